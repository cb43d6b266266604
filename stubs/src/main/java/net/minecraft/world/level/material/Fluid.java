// Stand-in for Minecraft 1.21.1 (with NeoForge's fluid type link).
package net.minecraft.world.level.material;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
	private final FluidState defaultState = new FluidState(this);

	public final FluidState defaultFluidState() { return defaultState; }

	public boolean isSame(Fluid other) { return other == this; }

	public boolean isSource(FluidState state) { return false; }

	public Item getBucket() { return Items.AIR; }

	protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }

	public FluidType getFluidType() { return FluidType.NONE; }
}
