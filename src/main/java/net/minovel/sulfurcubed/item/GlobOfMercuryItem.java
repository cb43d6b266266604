package net.minovel.sulfurcubed.item;

import net.minecraft.world.item.Item;

/**
 * A glob of mercury, smelted from cinnabar. Fed to an empty sulfur slime it grows the slime.
 */
public class GlobOfMercuryItem extends Item {
    public GlobOfMercuryItem(Properties properties) {
        super(properties);
    }
}
