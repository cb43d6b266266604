// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.fluids;

public class FluidType {
	/**
	 * The properties are discarded, whereas NeoForge's type keeps values such as density.
	 */
	public FluidType(Properties properties) {
	}

	public static final class Properties {
		private Properties() {}

		public static Properties create() { return new Properties(); }

		public Properties density(int density) { return this; }

		public Properties viscosity(int viscosity) { return this; }

		public Properties canSwim(boolean canSwim) { return this; }

		public Properties canDrown(boolean canDrown) { return this; }
	}
}
