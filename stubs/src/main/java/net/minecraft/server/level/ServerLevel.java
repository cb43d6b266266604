// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	/** Stand-in: a level on a server of its own. */
	public ServerLevel() {
		this(new MinecraftServer());
	}

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
														 double dx, double dy, double dz, double speed) {
		// The particle is only recorded here and 1 is returned, where Minecraft sends it to nearby
		// players and returns how many received it.
		particles.add(new ParticleRecord(particle, x, y, z, count));
		return 1;
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		if (entity instanceof ServerPlayer player) server.getPlayerList().getPlayers().add(player);
		return super.addFreshEntity(entity);
	}

	@Override
	public MinecraftServer getServer() { return server; }

	@Override
	public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
}
