package net.minovel.sulfurcubed.block;

import net.minovel.sulfurcubed.ModParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A vent on a geyser lake's floor. Each scheduled tick sends sulfur smoke up from it and schedules
 * the next tick, so it keeps smoking once the lake feature has scheduled the first one.
 */
public class GeyserBlock extends Block {

    public GeyserBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // The big smoke rises from just above the block's top face; the small smoke spreads wider.
        level.sendParticles(ModParticles.SULFUR_SMOKE_BIG.get(),
                pos.getX() + 0.5, pos.getY() + 1.1, pos.getZ() + 0.5,
                2, 0.1, 0.2, 0.1, 0.02);
        level.sendParticles(ModParticles.SULFUR_SMOKE_SMALL.get(),
                pos.getX() + 0.5, pos.getY() + 1.1, pos.getZ() + 0.5,
                4, 0.3, 0.3, 0.3, 0.01);
        // 20 to 39 ticks until the next burst.
        level.scheduleTick(pos, this, 20 + random.nextInt(20));
    }
}
