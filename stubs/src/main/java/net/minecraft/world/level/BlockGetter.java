// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;

public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);

	default FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	/** Stand-in: steps along the line to the first block that is not air (nor a liquid, unless fluids count). */
	default BlockHitResult clip(ClipContext context) {
		Vec3 p = context.getFrom(), step = context.getTo().subtract(p).scale(0.01);
		BlockPos last = BlockPos.containing(p.x, p.y, p.z);
		// Checks 101 evenly spaced points and ignores block shapes, unlike Minecraft, which walks
		// every crossed block and tests its shape.
		for (int i = 0; i <= 100; i++, p = p.add(step)) {
			BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
			BlockState s = getBlockState(pos);
			if (!s.isAir() && (context.hitsFluids() || !(s.getBlock() instanceof LiquidBlock))) {
				Direction face = Direction.UP;
				for (Direction d : Direction.values()) if (pos.relative(d).equals(last)) face = d;
				return new BlockHitResult(p, face, pos, false);
			}
			last = pos;
		}
		return BlockHitResult.miss(context.getTo(), Direction.UP, last);
	}
}
