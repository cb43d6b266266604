/*
 * Holds the registry key for the boiling caves biome, which the render mixins and the surface
 * rules use to test an entity's or block's biome.
 */
package net.minovel.sulfurcubed.worldgen.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class ModBiomes {
    public static final ResourceKey<Biome> BOILING_CAVES =
            ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("sulfurcubed", "boiling_caves"));
}
