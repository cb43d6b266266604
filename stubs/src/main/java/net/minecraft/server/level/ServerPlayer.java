// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	private final StatsCounter stats = new StatsCounter();

	public ServerPlayer(ServerLevel level) {
		super(EntityType.PLAYER, level);
	}

	public StatsCounter getStats() { return stats; }

	@Override
	public void awardStat(Stat<?> stat, int amount) {
		// Unlike Minecraft, only the counter rises; no scoreboard objective is updated.
		stats.setValue(this, stat, stats.getValue(stat) + amount);
	}
}
