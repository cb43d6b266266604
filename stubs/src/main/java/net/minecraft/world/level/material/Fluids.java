// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class Fluids {
	public static final Fluid EMPTY = register("empty", new Fluid() {});
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", new Water(false));
	public static final FlowingFluid WATER = register("water", new Water(true));

	private Fluids() {}

	private static <T extends Fluid> T register(String id, T fluid) {
		return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(id), fluid);
	}

	private static final class Water extends FlowingFluid {
		private final boolean source;

		Water(boolean source) {
			this.source = source;
		}

		@Override public Fluid getFlowing() { return FLOWING_WATER; }

		@Override public Fluid getSource() { return WATER; }

		@Override public boolean isSource(FluidState state) { return source; }

		@Override public Item getBucket() { return Items.WATER_BUCKET; }

		@Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.WATER.defaultBlockState(); }
	}
}
