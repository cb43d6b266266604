// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.world.inventory.MenuConstructor;

/**
 * There is no getDisplayName here, unlike Minecraft's interface.
 */
public interface MenuProvider extends MenuConstructor {
}
