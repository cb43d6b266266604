// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.*;

public final class BiomeTags {
	/**
	 * Tag members are fixed here, unlike Minecraft, which loads them from data packs.
	 */
	public static final TagKey<Biome> IS_DEEP_OCEAN = create("is_deep_ocean").add(Biomes.DEEP_OCEAN);
	public static final TagKey<Biome> IS_OCEAN = create("is_ocean").add(Biomes.OCEAN, Biomes.DEEP_OCEAN);

	private BiomeTags() {}

	private static TagKey<Biome> create(String name) {
		return TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
	}
}
