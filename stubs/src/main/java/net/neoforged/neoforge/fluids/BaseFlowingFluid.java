// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.fluids;

import java.util.function.Supplier;

import net.minecraft.world.item.*;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public abstract class BaseFlowingFluid extends FlowingFluid {
	private final Supplier<? extends FluidType> fluidType;
	private final Supplier<? extends Fluid> flowing;
	private final Supplier<? extends Fluid> still;
	private final Supplier<? extends Item> bucket;
	private final Supplier<? extends LiquidBlock> block;
	private final int slopeFindDistance;
	private final int levelDecreasePerBlock;
	private final int tickRate;

	protected BaseFlowingFluid(Properties properties) {
		fluidType = properties.fluidType;
		still = properties.still;
		flowing = properties.flowing;
		bucket = properties.bucket;
		block = properties.block;
		slopeFindDistance = properties.slopeFindDistance;
		levelDecreasePerBlock = properties.levelDecreasePerBlock;
		tickRate = properties.tickRate;
	}

	@Override
	public FluidType getFluidType() { return fluidType.get(); }

	@Override
	public Fluid getFlowing() { return flowing.get(); }

	@Override
	public Fluid getSource() { return still.get(); }

	@Override
	public Item getBucket() { return bucket != null ? bucket.get() : Items.AIR; }

	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		return block != null ? block.get().defaultBlockState() : Blocks.AIR.defaultBlockState();
	}

	public static class Source extends BaseFlowingFluid {
		public Source(Properties properties) {
			super(properties);
		}

		@Override
		public boolean isSource(FluidState state) { return true; }
	}

	public static class Flowing extends BaseFlowingFluid {
		public Flowing(Properties properties) {
			super(properties);
		}
	}

	public static class Properties {
		private final Supplier<? extends FluidType> fluidType;
		private final Supplier<? extends Fluid> still;
		private final Supplier<? extends Fluid> flowing;
		private Supplier<? extends Item> bucket;
		private Supplier<? extends LiquidBlock> block;
		private int slopeFindDistance = 4;
		private int levelDecreasePerBlock = 1;
		private int tickRate = 5;

		public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> still, Supplier<? extends Fluid> flowing) {
			this.fluidType = fluidType;
			this.still = still;
			this.flowing = flowing;
		}

		public Properties bucket(Supplier<? extends Item> bucket) {
			this.bucket = bucket;
			return this;
		}

		public Properties block(Supplier<? extends LiquidBlock> block) {
			this.block = block;
			return this;
		}

		public Properties slopeFindDistance(int distance) {
			slopeFindDistance = distance;
			return this;
		}

		public Properties levelDecreasePerBlock(int decrease) {
			levelDecreasePerBlock = decrease;
			return this;
		}

		public Properties tickRate(int rate) {
			tickRate = rate;
			return this;
		}
	}
}
