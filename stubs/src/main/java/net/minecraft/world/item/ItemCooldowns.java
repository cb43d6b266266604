// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
	private final Map<Item, Integer> cooldowns = new HashMap<>();

	public void addCooldown(Item item, int ticks) { cooldowns.put(item, ticks); }

	/** Stand-in: the ticks set for an item. */
	public int getCooldownTicks(Item item) { return cooldowns.getOrDefault(item, 0); }
}
