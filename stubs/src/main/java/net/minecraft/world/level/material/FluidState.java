// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
	/**
	 * Only the fluid, none of Minecraft's state properties.
	 */
	private final Fluid fluid;

	FluidState(Fluid fluid) {
		this.fluid = fluid;
	}

	public boolean is(TagKey<Fluid> tag) { return tag.contains(fluid); }

	public boolean isEmpty() { return fluid == Fluids.EMPTY; }

	public BlockState createLegacyBlock() { return fluid.createLegacyBlock(this); }
}
