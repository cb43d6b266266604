// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();
	private final RecipeManager recipeManager = new RecipeManager();

	public PlayerList getPlayerList() { return playerList; }

	public RecipeManager getRecipeManager() { return recipeManager; }
}
