/*
 * Carves a small irregular pool into the ground below the placement origin and builds a sulfur
 * basin around it. The place method first calls findGroundWithAirAbove to pick a surface block. It
 * then calls generateIrregularShape to get the set of lake columns, all stored at that block's Y,
 * so membership is tested by rebuilding a position at lakeY. Each column gets two water layers,
 * side walls from checkAndPlaceWallBlock, and a sulfur plug beneath whose thickness shrinks away
 * from the centre. A final pass scatters sulfur on the rim.
 */
package net.minovel.sulfurcubed.worldgen.biome.feature;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;

import net.minovel.sulfurcubed.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class IrregularAcidLakeFeature extends Feature<NoneFeatureConfiguration> {
    public IrregularAcidLakeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        BlockState water = Blocks.f_49990_.m_49966_();
        BlockState potentSulfur = ModBlocks.POTENT_SULFUR.get().m_49966_();
        BlockState normalSulfur = ModBlocks.SULFUR.get().m_49966_();

        // Returns null when no position in the scanned span qualifies, and the feature then
        // reports that nothing was placed.
        BlockPos ground = findGroundWithAirAbove(level, origin, 32);
        if (ground == null) return false;

        Set<BlockPos> lakePositions = generateIrregularShape(ground, random);
        if (lakePositions.isEmpty()) return false;

        // lakeY is the ground block's own Y: the top water layer replaces that block and the
        // second layer replaces the one below it.
        int lakeY = ground.m_123342_();
        boolean placedAny = false;

        int waterDepth = 2; // Constant water depth

        for (BlockPos posXZ : lakePositions) {
            // Columns whose block one above lake level fails m_60795_ are skipped entirely: they
            // get no water, support or walls, though they still count as lake in the wall and rim
            // membership tests.
            if (!level.m_8055_(new BlockPos(posXZ.m_123341_(), lakeY + 1, posXZ.m_123343_())).m_60795_()) continue;

            // posXZ already sits at lakeY, so this is the horizontal distance from the ground
            // column; m_203198_ gives the squared value, hence the square root.
            double distToCenter = Math.sqrt(posXZ.m_203198_(ground.m_123341_(), lakeY, ground.m_123343_()));
            double maxRadius = 8.0;

            // Calculate how much support material (sulfur) to have below water
            // Closer to center = more support, closer to edge = less support
            double mushroomCurve = Math.pow(Math.max(0, 1.0 - (distToCenter / maxRadius)), 0.5);
            // Worked values: at distance 0 the curve is 1 and thickness is 6; at distance 2 it is
            // sqrt(0.75) ≈ 0.866, giving (int)4.33 + 1 = 5; from distance 8 on, the max clamps it
            // to 0 and thickness is 1.
            int supportThickness = (int) (mushroomCurve * 5) + 1; // 1 to 6 blocks of support

            // dy 0 and 1 are the water layers at lakeY and lakeY - 1; the remaining
            // supportThickness steps go further down.
            for (int dy = 0; dy < waterDepth + supportThickness; dy++) {
                BlockPos fillPos = new BlockPos(posXZ.m_123341_(), lakeY - dy, posXZ.m_123343_());

                if (dy < waterDepth) {
                    level.m_7731_(fillPos, water, 2);

                    // Add cavern walls around water layers
                    checkAndPlaceWallBlock(level, fillPos.m_122024_(), random, normalSulfur, potentSulfur, lakePositions, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.m_122029_(), random, normalSulfur, potentSulfur, lakePositions, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.m_122012_(), random, normalSulfur, potentSulfur, lakePositions, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.m_122019_(), random, normalSulfur, potentSulfur, lakePositions, lakeY);
                } else {
                    // Support structure with variation
                    BlockState sulfurToPlace;

                    // When supportThickness is 1 this layer is also the bottom one; this branch is
                    // tested first, so it keeps the random 30% normal / 70% potent pick instead of
                    // forcing potent.
                    if (dy == waterDepth) {
                        // Top support layer - mostly potent sulfur
                        sulfurToPlace = random.m_188501_() < 0.3F ? normalSulfur : potentSulfur;
                    } else if (dy == waterDepth + supportThickness - 1) {
                        // Bottom layer - potent sulfur
                        sulfurToPlace = potentSulfur;
                    } else {
                        // Middle layers - normal sulfur
                        sulfurToPlace = normalSulfur;
                    }

                    // Stop once solid ground has been reached
                    if (level.m_8055_(fillPos).m_60795_() ||
                            level.m_8055_(fillPos).m_60713_(Blocks.f_49990_)) {
                        level.m_7731_(fillPos, sulfurToPlace, 2);
                    } else {
                        // The first block that is neither m_60795_ nor water is still overwritten
                        // with sulfur, then the column stops, so the support reaches at most one
                        // block into existing solid ground.
                        level.m_7731_(fillPos, sulfurToPlace, 2);
                        break;
                    }
                }
            }
            placedAny = true;
        }

        // Scatter sulfur around the lake rim
        if (placedAny) {
            // Each lake column looks at its 3x3 neighbourhood at lakeY. A neighbour shared by
            // several columns gets a fresh 40% roll on each visit, so corners and concave edges
            // are more likely to be rolled for sulfur.
            for (BlockPos lakePos : lakePositions) {
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos neighbor = new BlockPos(
                                lakePos.m_123341_() + dx,
                                lakeY,
                                lakePos.m_123343_() + dz
                        );

                        if (!lakePositions.contains(neighbor)) {
                            if (random.m_188501_() < 0.4F) {
                                if (level.m_8055_(neighbor).m_60795_()) {
                                    level.m_7731_(neighbor, random.m_188499_() ? potentSulfur : normalSulfur, 2);
                                }
                            }
                        }
                    }
                }
            }
        }

        return placedAny;
    }

    /**
     * The caller passes a neighbour at the water's own height, but membership is checked at lakeY
     * because lakeXZs stores every column at that Y. A neighbour inside the lake is left alone, so
     * adjacent water columns are not walled off. Otherwise, if the neighbour passes m_60795_, it
     * becomes normal sulfur 30% of the time and potent sulfur 70%.
     */
    private void checkAndPlaceWallBlock(WorldGenLevel level, BlockPos neighborPos, RandomSource random, BlockState normal, BlockState potent, Set<BlockPos> lakeXZs, int lakeY) {
        BlockPos neighborXZ = new BlockPos(neighborPos.m_123341_(), lakeY, neighborPos.m_123343_());
        if (!lakeXZs.contains(neighborXZ)) {
            if (level.m_8055_(neighborPos).m_60795_()) {
                level.m_7731_(neighborPos, random.m_188501_() < 0.3F ? normal : potent, 2);
            }
        }
    }

    /**
     * Unions 3 to 5 axis-aligned ellipses whose centres are shifted by -3..3 on each axis from
     * center; the HashSet merges overlaps and every position keeps center's Y. Example: rx = 2.5
     * admits x = 2 (4 / 6.25 = 0.64) but not x = 3 (9 / 6.25 = 1.44).
     */
    private Set<BlockPos> generateIrregularShape(BlockPos center, RandomSource random) {
        Set<BlockPos> positions = new HashSet<>();

        // Use multiple overlapping ellipses to create irregular shape
        int diskCount = 3 + random.m_188503_(3); // 3-5 disks

        for (int d = 0; d < diskCount; d++) {
            int offsetX = random.m_188503_(7) - 3;
            int offsetZ = random.m_188503_(7) - 3;
            double rx = 2.5 + random.m_188500_() * 3.0; // 2.5-5.5 radius
            double rz = 2.5 + random.m_188500_() * 3.0;

            // Half-width of the square scanned for the ellipse; the +1 covers the fractional part
            // dropped by the cast.
            int maxR = (int) Math.max(rx, rz) + 1;

            for (int x = -maxR; x <= maxR; x++) {
                for (int z = -maxR; z <= maxR; z++) {
                    if ((x * x) / (rx * rx) + (z * z) / (rz * rz) <= 1.0) {
                        positions.add(new BlockPos(
                                center.m_123341_() + offsetX + x,
                                center.m_123342_(),
                                center.m_123343_() + offsetZ + z
                        ));
                    }
                }
            }
        }
        return positions;
    }

    /**
     * Tests dy from 0 to range inclusive, so range 32 means 33 positions. It returns the first
     * whose state passes m_280296_ while the one at m_7494_ passes m_60795_.
     */
    private BlockPos findGroundWithAirAbove(WorldGenLevel level, BlockPos start, int range) {
        for (int dy = 0; dy <= range; dy++) {
            BlockPos check = start.m_6625_(dy);
            if (level.m_8055_(check).m_280296_() && level.m_8055_(check.m_7494_()).m_60795_()) {
                return check;
            }
        }
        return null;
    }
}
