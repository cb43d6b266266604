// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

/**
 * Holds only three of Minecraft's biome keys.
 */
public final class Biomes {
	public static final ResourceKey<Biome> PLAINS = key("plains");
	public static final ResourceKey<Biome> OCEAN = key("ocean");
	public static final ResourceKey<Biome> DEEP_OCEAN = key("deep_ocean");

	private Biomes() {}

	private static ResourceKey<Biome> key(String id) {
		return ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id));
	}
}
