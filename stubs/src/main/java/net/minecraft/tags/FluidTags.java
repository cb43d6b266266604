// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.*;

public final class FluidTags {
	/**
	 * Members are set here; Minecraft loads tag contents from data packs.
	 */
	public static final TagKey<Fluid> WATER = TagKey.create(Registries.FLUID, ResourceLocation.withDefaultNamespace("water"))
			.add(Fluids.WATER, Fluids.FLOWING_WATER);

	private FluidTags() {}
}
