// Stand-in for Minecraft 1.21.1: a biome (data-driven; the stand-in keeps no settings).
package net.minecraft.world.level.biome;

public class Biome {
}
