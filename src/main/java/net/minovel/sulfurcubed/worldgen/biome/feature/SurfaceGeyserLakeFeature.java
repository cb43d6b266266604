/*
 * Digs a surface pool with a geyser floor and a ringed sulfur shore at the placement origin. The
 * place method rejects the spot by biome tag, by water already at the origin, or by the spread of
 * terrain heights. It then builds a water blob from generateBlob whose columns all share origin's
 * Y. For each column it clears up to four blocks above, fills two or three water layers walled by
 * checkAndPlaceWallBlock, and sets a floor block that is a geyser under the 3x3 around the origin.
 * A last pass paints shore blocks whose type depends on distance to the nearest blob column.
 */
package net.minovel.sulfurcubed.worldgen.biome.feature;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;

import net.minovel.sulfurcubed.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class SurfaceGeyserLakeFeature extends Feature<NoneFeatureConfiguration> {
    public SurfaceGeyserLakeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // 1. CHECK: Skip biomes with these water tags and existing water
        if (level.m_204166_(origin).m_203656_(BiomeTags.f_207603_) ||
                level.m_204166_(origin).m_203656_(BiomeTags.f_207602_) ||
                level.m_8055_(origin).m_60713_(Blocks.f_49990_)) { // Is Water Source
            // Any of the three conditions aborts before a single block is changed.
            return false;
        }

        // 2. CHECK: Ensure the area is reasonably flat
        int minHeight = 999;
        int maxHeight = -999;
        // Samples the heightmap over a 13x13 square (dx and dz from -6 to 6) and keeps the lowest
        // and highest values; the first sample replaces both 999 and -999. Example: heights from
        // 64 to 68 pass (spread 4), while 64 to 69 fail.
        for (int dx = -6; dx <= 6; dx++) {
            for (int dz = -6; dz <= 6; dz++) {
                int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, origin.m_123341_() + dx, origin.m_123343_() + dz);
                if (y < minHeight) minHeight = y;
                if (y > maxHeight) maxHeight = y;
            }
        }
        // If the terrain changes by more than 4 blocks within 6 blocks, it's too sloped.
        if (maxHeight - minHeight > 4) return false;

        Set<BlockPos> waterBlob = generateBlob(origin, random);
        if (waterBlob.isEmpty()) return false;

        // 3. Select 3x3 Geyser Center
        Set<BlockPos> geyserPoints = new HashSet<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // Stored with Y 0, and the lookup below also uses Y 0, so only X and Z decide
                // whether a column is a geyser column.
                geyserPoints.add(new BlockPos(origin.m_123341_() + dx, 0, origin.m_123343_() + dz));
            }
        }

        // The lake is built at origin's own Y, not at a heightmap value, so the flatness check is
        // its only tie to the surface.
        int lakeY = origin.m_123342_();
        boolean placedAny = false;

        // --- WATER & CLEARING PHASE ---
        for (BlockPos posXZ : waterBlob) {
            // Clear space above
            for (int y = lakeY + 1; y <= lakeY + 4; y++) {
                BlockPos airPos = new BlockPos(posXZ.m_123341_(), y, posXZ.m_123343_());
                BlockState state = level.m_8055_(airPos);

                // Clear non-air blocks, except those in the excluded tag
                if (!state.m_60795_() && !state.m_204336_(BlockTags.f_13106_)) {
                    level.m_7731_(airPos, Blocks.f_50016_.m_49966_(), 2);
                }
            }

            // Excavate floor (2-3 blocks down)
            int depth = 2 + random.m_188503_(2);
            // depth is drawn per column as 2 or 3, so dy 0..depth-1 are water and dy == depth is
            // the floor; with depth 3 the floor lies at lakeY - 3, which makes the bed uneven.
            for (int dy = 0; dy <= depth; dy++) {
                BlockPos fillPos = new BlockPos(posXZ.m_123341_(), lakeY - dy, posXZ.m_123343_());
                if (dy < depth) {
                    level.m_7731_(fillPos, Blocks.f_49990_.m_49966_(), 2);
                    // Walls go beside each water layer wherever the neighbouring column lies
                    // outside the blob.
                    checkAndPlaceWallBlock(level, fillPos.m_122024_(), random, waterBlob, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.m_122029_(), random, waterBlob, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.m_122012_(), random, waterBlob, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.m_122019_(), random, waterBlob, lakeY);

                } else {
                    // Rebuilt at Y 0 to match how geyserPoints was filled; geyser floors appear
                    // only where the 3x3 around origin overlaps the blob.
                    BlockPos checkGeyserPos = new BlockPos(posXZ.m_123341_(), 0, posXZ.m_123343_());
                    BlockState bottomState = geyserPoints.contains(checkGeyserPos)
                            ? ModBlocks.GEYSER_BLOCK.get().m_49966_()
                            : ModBlocks.POTENT_SULFUR.get().m_49966_();
                    level.m_7731_(fillPos, bottomState, 2);
                    // Only geyser floors are passed to m_186460_, with their block and a value of
                    // 2; potent sulfur floors get no such call.
                    if (bottomState.m_60713_(ModBlocks.GEYSER_BLOCK.get())) {
                        level.m_186460_(fillPos, bottomState.m_60734_(), 2);
                    }
                }
            }
            placedAny = true;
        }

        // --- 4. Shore Soil Generation ---
        int maxDist = 5;
        // Scans a 31x31 square around origin. For each column the inner loop takes the Chebyshev
        // distance (the larger of the X and Z gaps) to every blob column, so the cost grows as 961
        // times the blob size.
        for (int dx = -15; dx <= 15; dx++) {
            for (int dz = -15; dz <= 15; dz++) {
                BlockPos scanPos = new BlockPos(origin.m_123341_() + dx, 0, origin.m_123343_() + dz);

                int distToWater = 999;
                for (BlockPos w : waterBlob) {
                    int dist = Math.max(Math.abs(w.m_123341_() - scanPos.m_123341_()), Math.abs(w.m_123343_() - scanPos.m_123343_()));
                    if (dist < distToWater) distToWater = dist;
                }

                // Distance 0 means the column belongs to the lake, and beyond maxDist it is too
                // far for shore. Example: a column 2 blocks east and 1 north of the nearest water
                // has distance 2.
                if (distToWater == 0 || distToWater > maxDist) continue;

                int topY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, scanPos.m_123341_(), scanPos.m_123343_());
                // The block one below the heightmap value is taken as the current surface block.
                BlockPos surfacePos = new BlockPos(scanPos.m_123341_(), topY - 1, scanPos.m_123343_());

                BlockState targetState = level.m_8055_(surfacePos);
                // Skips water and geyser surfaces so the lake and its floor are never painted
                // over.
                if (targetState.m_60713_(Blocks.f_49990_) || targetState.m_60713_(ModBlocks.GEYSER_BLOCK.get())) continue;

                BlockState shoreBlock;
                // Rings by distance: 1 is sulfur, 2 potent sulfur, 3 heated sulfur, 4 and 5
                // cinnabar.
                if (distToWater == 1) shoreBlock = ModBlocks.SULFUR.get().m_49966_();
                else if (distToWater == 2) shoreBlock = ModBlocks.POTENT_SULFUR.get().m_49966_();
                else if (distToWater == 3) shoreBlock = ModBlocks.HEATED_SULFUR.get().m_49966_();
                else shoreBlock = ModBlocks.CINNABAR.get().m_49966_();

                // Only place soil if the current block isn't in either excluded tag
                if (!targetState.m_204336_(BlockTags.f_13106_) && !targetState.m_204336_(BlockTags.f_13035_)) {
                    level.m_7731_(surfacePos, shoreBlock, 2);
                    // The shore is two blocks deep: the surface block and the one under it.
                    level.m_7731_(surfacePos.m_7495_(), shoreBlock, 2);

                    // Clear replaceable or tagged blocks above the new soil block
                    BlockPos above1 = surfacePos.m_7494_();
                    BlockPos above2 = above1.m_7494_();

                    // Up to two blocks above the new soil are cleared when they fail m_60795_ and
                    // either pass m_247087_ or carry BlockTags.f_13041_, so nothing of that kind
                    // is left resting on the shore.
                    if (!level.m_8055_(above1).m_60795_() && (level.m_8055_(above1).m_247087_() || level.m_8055_(above1).m_204336_(BlockTags.f_13041_))) {
                        level.m_7731_(above1, Blocks.f_50016_.m_49966_(), 2);
                    }
                    if (!level.m_8055_(above2).m_60795_() && (level.m_8055_(above2).m_247087_() || level.m_8055_(above2).m_204336_(BlockTags.f_13041_))) {
                        level.m_7731_(above2, Blocks.f_50016_.m_49966_(), 2);
                    }
                }
            }
        }

        return placedAny;
    }

    // Places a sulfur wall next to a water block when the neighbour lies outside the lake.
    private void checkAndPlaceWallBlock(WorldGenLevel level, BlockPos neighborPos, RandomSource random, Set<BlockPos> waterBlob, int lakeY) {
        // Built at lakeY because every blob position shares that Y, so the test compares X and Z
        // only and water columns never wall each other off.
        BlockPos checkXZ = new BlockPos(neighborPos.m_123341_(), lakeY, neighborPos.m_123343_());
        if (!waterBlob.contains(checkXZ)) {
            // Only fill the neighbour if it is air or replaceable
            if (level.m_8055_(neighborPos).m_60795_() || level.m_8055_(neighborPos).m_247087_()) {
                // Sulfur and potent sulfur are picked with equal odds.
                BlockState wall = random.m_188499_()
                        ? ModBlocks.SULFUR.get().m_49966_()
                        : ModBlocks.POTENT_SULFUR.get().m_49966_();
                level.m_7731_(neighborPos, wall, 2);
            }
        }
    }

    /**
     * Unions 4 to 6 axis-aligned ellipses with centres shifted -4..4 from center and radii from
     * 3.5 up to but below 7.5, all at center's Y and merged in a HashSet. With rx = 3.5, x = 3
     * passes (9 / 12.25 ≈ 0.73) and x = 4 fails (16 / 12.25 ≈ 1.31).
     */
    private Set<BlockPos> generateBlob(BlockPos center, RandomSource random) {
        Set<BlockPos> positions = new HashSet<>();
        int diskCount = 4 + random.m_188503_(3);

        for (int d = 0; d < diskCount; d++) {
            int offsetX = random.m_188503_(9) - 4;
            int offsetZ = random.m_188503_(9) - 4;
            double rx = 3.5 + random.m_188500_() * 4.0;
            double rz = 3.5 + random.m_188500_() * 4.0;

            int maxR = (int) Math.max(rx, rz) + 1;
            for (int x = -maxR; x <= maxR; x++) {
                for (int z = -maxR; z <= maxR; z++) {
                    if ((x * x) / (rx * rx) + (z * z) / (rz * rz) <= 1.0) {
                        positions.add(new BlockPos(center.m_123341_() + offsetX + x, center.m_123342_(), center.m_123343_() + offsetZ + z));
                    }
                }
            }
        }
        return positions;
    }
}
