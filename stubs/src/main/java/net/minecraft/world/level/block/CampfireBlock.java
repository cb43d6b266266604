// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CampfireBlock extends Block {
	public static final net.minecraft.world.level.block.state.properties.BooleanProperty LIT = BlockStateProperties.LIT;

	/**
	 * Ignores spawnParticles and fireDamage, so nothing here hurts entities inside, unlike
	 * Minecraft's campfire.
	 */
	public CampfireBlock(boolean spawnParticles, int fireDamage, Properties properties) {
		super(properties);
		registerDefaultState(defaultBlockState().setValue(LIT, true));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LIT, BlockStateProperties.SIGNAL_FIRE, BlockStateProperties.WATERLOGGED, BlockStateProperties.HORIZONTAL_FACING);
	}
}
