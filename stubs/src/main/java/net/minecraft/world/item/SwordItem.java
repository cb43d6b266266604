// Stand-in for Minecraft 1.21.1: a sword (tiers are left out).
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }
}
