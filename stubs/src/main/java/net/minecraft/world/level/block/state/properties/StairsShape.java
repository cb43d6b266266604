// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state.properties;

/**
 * Lacks Minecraft's serialized names.
 */
public enum StairsShape { STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT }
