// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.particle;

import net.minecraft.core.particles.SimpleParticleType;

public class SmokeParticle {
	public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
	}
}
