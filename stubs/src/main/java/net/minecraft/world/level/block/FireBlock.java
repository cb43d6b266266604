// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class FireBlock extends BaseFireBlock {
	public static final MapCodec<FireBlock> CODEC = simpleCodec(FireBlock::new);

	public FireBlock(Properties properties) {
		super(properties, 1.0F);
	}

	@Override
	protected MapCodec<? extends BaseFireBlock> codec() { return CODEC; }

	/**
	 * Always false in this stub, whatever the block; Minecraft's checks the block's flammability.
	 */
	@Override
	protected boolean canBurn(BlockState state) { return false; }

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return level.getBlockState(pos.below()).isSolid();
	}
}
