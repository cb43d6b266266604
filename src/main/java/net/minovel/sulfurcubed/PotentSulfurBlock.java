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
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {

        BlockPos above = pos.m_7494_();

        // Nothing appears unless the block above is Blocks.f_49990_.
        if (!level.m_8055_(above).m_60713_(Blocks.f_49990_)) return;

        // YELLOW PIXIE DUST (just above the block)
        if (random.m_188499_()) {
            // The offset is (draw - 0.5) * 0.5. For example, a draw of 0.9 gives 0.2, so x is 0.7
            // into the block.
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.5; // spread out
            // 1.1 puts the dust 0.1 above the block's top face.
            double y = pos.m_123342_() + 1.1;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.5;

            level.m_7106_(
                    new DustParticleOptions(new Vector3f(1F, 1F, 0F), 1.0F),
                    x, y, z,
                    0, 0.2, 0
            );
        }

        // CHANCE SYSTEM
        if (random.m_188503_(15) == 0) {

            // find water surface
            BlockPos surface = above;
            // The loop climbs while the next block up is still f_49990_, for at most 12 steps.
            // With three stacked above pos, surface ends at pos+3 and depth is 2.
            int depth = 0;

            while (depth < 12 && level.m_8055_(surface.m_7494_()).m_60713_(Blocks.f_49990_)) {
                surface = surface.m_7494_();
                depth++;
            }

            // --- SMOKE COLUMN ---
            if (random.m_188503_(3) == 0) {
                double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 0.5;
                // Adding 1.0 starts the smoke on top of the highest block reached, which is at
                // most pos+13.
                double y = surface.m_123342_() + 1.0;
                double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 0.5;

                level.m_7106_(
                        ParticleTypes.f_123777_,
                        x, y, z,
                        0, 0.04, 0
                );
            }

            // --- SPORE EFFECT ---
            if (random.m_188499_()) {
                // Spread particles in a 3x3 area around the column
                double x = pos.m_123341_() + 0.5 + (random.m_188500_() - 0.5) * 3.0; // spread ±1.5 blocks
                double y = surface.m_123342_() + 1.0 + random.m_188500_() * 2.5;      // rise between 1.0 and 3.5 blocks
                double z = pos.m_123343_() + 0.5 + (random.m_188500_() - 0.5) * 3.0;

                level.m_7106_(
                        new DustParticleOptions(new Vector3f(1F, 1F, 0.2F), 0.7F),
                        x, y, z,
                        0, -0.01, 0 // very slow drift downward
                );
            }
        }
    }
}
