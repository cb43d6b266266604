// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	/**
	 * The flag is dropped here, while Minecraft stores it.
	 */
	protected ParticleType(boolean overrideLimiter) {
	}
}
