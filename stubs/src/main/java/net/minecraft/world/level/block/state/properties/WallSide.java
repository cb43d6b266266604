// Stand-in for Minecraft 1.21.1: wall side heights.
package net.minecraft.world.level.block.state.properties;

public enum WallSide { NONE, LOW, TALL }
