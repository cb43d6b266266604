// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class Fluids {
	public static final Fluid EMPTY = register("empty", new Fluid() {});
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", new Water());
	public static final FlowingFluid WATER = register("water", new Water());

	private Fluids() {}

	private static <T extends Fluid> T register(String id, T fluid) {
		return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(id), fluid);
	}

	private static final class Water extends FlowingFluid {
		/**
		 * The game sets the water block's level from the state; here always the default.
		 */
		@Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.WATER.defaultBlockState(); }
	}
}
