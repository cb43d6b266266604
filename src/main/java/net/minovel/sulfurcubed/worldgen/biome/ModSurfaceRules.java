/*
 * Builds the surface rule that covers floor surfaces inside the boiling caves biome with the
 * sulfur block.
 */
package net.minovel.sulfurcubed.worldgen.biome;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class ModSurfaceRules {
    public static SurfaceRules.RuleSource makeRules() {
        // The block is fetched from the registry by id when makeRules runs, so it depends on the
        // sulfur block already being registered by then.
        Block sulfurBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "sulfur"));
        SurfaceRules.RuleSource sulfur = SurfaceRules.state(sulfurBlock.defaultBlockState());

        // The ON_FLOOR test is nested inside the biome test, so other biomes and other surfaces
        // are left to later rules.
        return SurfaceRules.sequence(
                SurfaceRules.ifTrue(
                        SurfaceRules.isBiome(ModBiomes.BOILING_CAVES),
                        SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, sulfur)
                )
        );
    }
}
