// Stand-in for Minecraft 1.21.1 (with the members of LevelAccessor and LevelWriter that the mod calls through it).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface WorldGenLevel extends ServerLevelAccessor {
	boolean setBlock(BlockPos pos, BlockState state, int flags);

	void scheduleTick(BlockPos pos, Block block, int delay);
}
