// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class LightBlock extends Block {
	public static final int MAX_LEVEL = 15;
	public static final net.minecraft.world.level.block.state.properties.IntegerProperty LEVEL = BlockStateProperties.LEVEL;

	public LightBlock(Properties properties) {
		// Registers no default level, whereas Minecraft's light block starts at 15.
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LEVEL, BlockStateProperties.WATERLOGGED);
	}
}
