// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.particle;

import net.minecraft.core.particles.SimpleParticleType;

public class LargeSmokeParticle {
	public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
	}
}
