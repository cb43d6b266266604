// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.piston;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class PistonBaseBlock extends Block {
	public PistonBaseBlock(boolean isSticky, Properties properties) {
		// Ignores isSticky, which Minecraft's pistons use for pulling.
		super(properties);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(BlockStateProperties.EXTENDED, BlockStateProperties.FACING);
	}
}
