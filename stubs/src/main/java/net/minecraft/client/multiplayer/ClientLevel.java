// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final RecipeManager recipeManager = new RecipeManager();

	public ClientLevel() {
		super(true);
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	@Override
	public RecipeManager getRecipeManager() {
		return recipeManager;
	}
}
