// Stand-in for Minecraft 1.21.1: top or bottom half.
package net.minecraft.world.level.block.state.properties;

public enum Half { TOP, BOTTOM }
