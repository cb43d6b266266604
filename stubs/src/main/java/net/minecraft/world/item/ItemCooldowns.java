// Stand-in for Minecraft 1.21.1: item cooldowns (ticking them down is the host's).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();

    public void addCooldown(Item item, int ticks) { cooldowns.put(item, ticks); }

    public boolean isOnCooldown(Item item) { return cooldowns.getOrDefault(item, 0) > 0; }

    /** Stand-in: the ticks set for an item. */
    public int getCooldownTicks(Item item) { return cooldowns.getOrDefault(item, 0); }
}
