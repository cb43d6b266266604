// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
	public abstract Fluid getFlowing();

	public abstract Fluid getSource();

	@Override
	public boolean isSame(Fluid other) { return other == getSource() || other == getFlowing(); }
}
