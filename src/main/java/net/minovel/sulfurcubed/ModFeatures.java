/*
 * Registers two world-generation features under the "sulfurcubed" namespace in the vanilla feature
 * registry; each is constructed only when that registry's event runs the suppliers.
 */
package net.minovel.sulfurcubed;

import net.minovel.sulfurcubed.worldgen.feature.IrregularAcidLakeFeature;
import net.minovel.sulfurcubed.worldgen.feature.SurfaceGeyserLakeFeature;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, "sulfurcubed");

    /**
     * Both features take NoneFeatureConfiguration.CODEC, so their configured forms carry no
     * settings. The acid lake holder keeps its concrete type, while the geyser lake holder exposes
     * only Feature<NoneFeatureConfiguration>.
     */
    public static final DeferredHolder<Feature<?>, IrregularAcidLakeFeature> IRREGULAR_ACID_LAKE = FEATURES.register("irregular_acid_lake",
            () -> new IrregularAcidLakeFeature(NoneFeatureConfiguration.CODEC));

    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> SURFACE_GEYSER_LAKE = FEATURES.register("surface_geyser_lake",
            () -> new SurfaceGeyserLakeFeature(NoneFeatureConfiguration.CODEC));
}
