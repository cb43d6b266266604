// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.fluids;

public class FluidType {
	/** Stand-in: the type of fluids that have none of their own. */
	public static final FluidType NONE = new FluidType(Properties.create());
	private final int density;
	private final int viscosity;
	private final boolean canSwim;
	private final boolean canDrown;

	public FluidType(Properties properties) {
		density = properties.density;
		viscosity = properties.viscosity;
		canSwim = properties.canSwim;
		canDrown = properties.canDrown;
	}

	public boolean canSwim(net.minecraft.world.entity.Entity entity) { return canSwim; }

	public static final class Properties {
		private int density = 1000;
		private int viscosity = 1000;
		private boolean canSwim = true;
		private boolean canDrown;

		private Properties() {}

		public static Properties create() { return new Properties(); }

		public Properties density(int density) {
			this.density = density;
			return this;
		}

		public Properties viscosity(int viscosity) {
			this.viscosity = viscosity;
			return this;
		}

		public Properties canSwim(boolean canSwim) {
			this.canSwim = canSwim;
			return this;
		}

		public Properties canDrown(boolean canDrown) {
			this.canDrown = canDrown;
			return this;
		}
	}
}
