// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
	/**
	 * Both arguments are dropped here, while Minecraft keeps them.
	 */
	public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
	}
}
