// Stand-in for Minecraft 1.21.1.
package net.minecraft.stats;

import java.util.*;

import net.minecraft.world.entity.player.Player;

public class StatsCounter {
	private final Map<Stat<?>, Integer> values = new HashMap<>();

	public void setValue(Player player, Stat<?> stat, int value) { values.put(stat, value); }

	public int getValue(Stat<?> stat) { return values.getOrDefault(stat, 0); }
}
