/*
 * Defines mercury as a NeoForge fluid made of a FluidType, a source fluid and a flowing fluid,
 * bound together by one shared BaseFlowingFluid.Properties. That object also links the mercury
 * block and bucket. The fluid types and the fluids live in two separate registers under the
 * "sulfurcubed" namespace.
 */
package net.minovel.sulfurcubed;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "sulfurcubed");
    public static final DeferredRegister<Fluid> FLUIDS =
            DeferredRegister.create(Registries.FLUID, "sulfurcubed");

    /**
     * A density and viscosity of 3000 are three times the FluidType defaults of 1000, which makes
     * mercury heavier and slower than those defaults.
     */
    public static final DeferredHolder<FluidType, FluidType> MERCURY_FLUID_TYPE = FLUID_TYPES.register("mercury",
            () -> new FluidType(FluidType.Properties.create()
                    .density(3000)
                    .viscosity(3000)
            ));

    /**
     * The lambdas read MERCURY_PROPERTIES, declared below, only when the registry runs them, after
     * the static initializer has assigned it; building the fluids eagerly here would pass null.
     */
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Source> MERCURY_SOURCE = FLUIDS.register("mercury",
            () -> new BaseFlowingFluid.Source(ModFluids.MERCURY_PROPERTIES));
    public static final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> MERCURY_FLOWING = FLUIDS.register("flowing_mercury",
            () -> new BaseFlowingFluid.Flowing(ModFluids.MERCURY_PROPERTIES));

    /**
     * Holds holders rather than values, so the fluids, block and bucket are resolved lazily. With
     * a drop of 2 levels per block, a source's 8 levels fall to 6, 4 and 2 and then stop, so flow
     * spreads three blocks. slopeFindDistance 2 limits how far it looks for a downhill edge.
     */
    public static final BaseFlowingFluid.Properties MERCURY_PROPERTIES = new BaseFlowingFluid.Properties(
            ModFluids.MERCURY_FLUID_TYPE, ModFluids.MERCURY_SOURCE, ModFluids.MERCURY_FLOWING)
            .slopeFindDistance(2)
            .levelDecreasePerBlock(2)
            .block(ModBlocks.MERCURY_BLOCK)
            .bucket(SulfurCubedMod.MERCURY_BUCKET);
}
