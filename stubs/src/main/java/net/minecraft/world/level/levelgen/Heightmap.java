// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	/**
	 * Three of Minecraft's six types, so ordinals differ.
	 */
	public enum Types { WORLD_SURFACE, OCEAN_FLOOR, MOTION_BLOCKING_NO_LEAVES }
}
