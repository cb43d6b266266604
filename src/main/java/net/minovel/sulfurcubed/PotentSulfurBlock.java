package net.minovel.sulfurcubed;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;

/**
 * Spawns particles only, never changes the world.
 */
public class PotentSulfurBlock extends Block {

    public PotentSulfurBlock(Properties properties) {
        super(properties);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {

        BlockPos above = pos.above();

        // Nothing appears unless the block above is Blocks.WATER.
        if (!level.getBlockState(above).is(Blocks.WATER)) return;

        // YELLOW PIXIE DUST (just above the block)
        if (random.nextBoolean()) {
            // The offset is (draw - 0.5) * 0.5. For example, a draw of 0.9 gives 0.2, so x is 0.7
            // into the block.
            double x = pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 0.5; // spread out
            // 1.1 puts the dust 0.1 above the block's top face.
            double y = pos.getY() + 1.1;
            double z = pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 0.5;

            level.addParticle(
                    new DustParticleOptions(new Vector3f(1F, 1F, 0F), 1.0F),
                    x, y, z,
                    0, 0.2, 0
            );
        }

        // CHANCE SYSTEM
        if (random.nextInt(15) == 0) {

            // find water surface
            BlockPos surface = above;
            // The loop climbs while the next block up is still WATER, for at most 12 steps.
            // With three stacked above pos, surface ends at pos+3 and depth is 2.
            int depth = 0;

            while (depth < 12 && level.getBlockState(surface.above()).is(Blocks.WATER)) {
                surface = surface.above();
                depth++;
            }

            // --- SMOKE COLUMN ---
            if (random.nextInt(3) == 0) {
                double x = pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 0.5;
                // Adding 1.0 starts the smoke on top of the highest block reached, which is at
                // most pos+13.
                double y = surface.getY() + 1.0;
                double z = pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 0.5;

                level.addParticle(
                        ParticleTypes.CAMPFIRE_COSY_SMOKE,
                        x, y, z,
                        0, 0.04, 0
                );
            }

            // --- SPORE EFFECT ---
            if (random.nextBoolean()) {
                // Spread particles in a 3x3 area around the column
                double x = pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 3.0; // spread ±1.5 blocks
                double y = surface.getY() + 1.0 + random.nextDouble() * 2.5;      // rise between 1.0 and 3.5 blocks
                double z = pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 3.0;

                level.addParticle(
                        new DustParticleOptions(new Vector3f(1F, 1F, 0.2F), 0.7F),
                        x, y, z,
                        0, -0.01, 0 // very slow drift downward
                );
            }
        }
    }
}
