/*
 * Generates a surface lake with central geysers and a ringed sulfur shore. After rejecting oceans,
 * water at the origin and uneven ground, it builds a random blob outline. The first pass clears
 * space above each blob column, fills it with water over a bottom block and walls in its
 * horizontal neighbours. The second pass recolours the terrain around the blob by distance. Blob
 * and geyser sets each fix Y, so lookups compare X and Z only.
 */
package net.minovel.sulfurcubed.worldgen.feature;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;

import net.minovel.sulfurcubed.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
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
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        // An ocean or deep ocean biome, or water at the origin, stops placement before anything is
        // written.
        if (level.getBiome(origin).is(BiomeTags.IS_OCEAN) ||
                level.getBiome(origin).is(BiomeTags.IS_DEEP_OCEAN) ||
                level.getBlockState(origin).is(Blocks.WATER)) {
            return false;
        }

        // Check for slope/height difference in 13x13 area
        int minHeight = 999;
        int maxHeight = -999;
        for (int dx = -6; dx <= 6; dx++) {
            for (int dz = -6; dz <= 6; dz++) {
                int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, origin.getX() + dx, origin.getZ() + dz);
                if (y < minHeight) minHeight = y;
                if (y > maxHeight) maxHeight = y;
            }
        }
        // Rejects when heightmap heights over the 13x13 area around the origin differ by more than
        // 4. For example, heights 64 to 68 pass and 64 to 69 fail.
        if (maxHeight - minHeight > 4) return false;

        Set<BlockPos> waterBlob = generateBlob(origin, random);
        if (waterBlob.isEmpty()) return false;

        // Geyser points in a 3x3 cluster
        Set<BlockPos> geyserPoints = new HashSet<>();
        // The nine points use Y 0 so any column can be matched by X and Z. Only blob columns reach
        // the bottom step, so a geyser appears only where a point also lies in the blob.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                geyserPoints.add(new BlockPos(origin.getX() + dx, 0, origin.getZ() + dz));
            }
        }

        int lakeY = origin.getY();
        boolean placedAny = false;

        // Pass 1: Lake Water Volume (with clearing above)
        for (BlockPos posXZ : waterBlob) {
            // Clear a 4-block column directly above the lake water, keeping logs
            for (int y = lakeY + 1; y <= lakeY + 4; y++) {
                BlockPos airPos = new BlockPos(posXZ.getX(), y, posXZ.getZ());
                BlockState state = level.getBlockState(airPos);
                // Everything but air and logs in the four blocks above is removed, so tree trunks
                // survive while leaves and plants over the lake are cleared.
                if (!state.isAir() && !state.is(BlockTags.LOGS)) {
                    level.setBlock(airPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }

            // Underwater depth logic
            int depth = 2 + random.nextInt(2);
            // depth is 2 or 3, and dy runs to depth inclusive. With depth 3, water fills lakeY
            // down to lakeY - 2 and the bottom block goes at lakeY - 3.
            for (int dy = 0; dy <= depth; dy++) {
                BlockPos fillPos = new BlockPos(posXZ.getX(), lakeY - dy, posXZ.getZ());
                if (dy < depth) {
                    level.setBlock(fillPos, Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);

                    // Adjacent wall placement based on XZ shape
                    checkAndPlaceWallBlock(level, fillPos.west(), random, waterBlob, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.east(), random, waterBlob, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.north(), random, waterBlob, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.south(), random, waterBlob, lakeY);
                } else {
                    // Bottom of the lake: Geyser placement
                    BlockPos checkGeyserPos = new BlockPos(posXZ.getX(), 0, posXZ.getZ());
                    BlockState bottomState = geyserPoints.contains(checkGeyserPos)
                            ? ModBlocks.GEYSER_BLOCK.get().defaultBlockState()
                            : ModBlocks.POTENT_SULFUR.get().defaultBlockState();

                    level.setBlock(fillPos, bottomState, Block.UPDATE_CLIENTS);
                    if (bottomState.is(ModBlocks.GEYSER_BLOCK.get())) {
                        // Each placed geyser gets a block tick scheduled 2 ticks ahead.
                        level.scheduleTick(fillPos, bottomState.getBlock(), 2);
                    }
                }
            }
            placedAny = true;
        }

        // Pass 2: Shoreline Decoration
        int maxDist = 5;
        // Scans a 31x31 square around the origin. Each cell loops the whole blob to find the
        // Chebyshev distance to its nearest cell, so cost grows with blob size. Cells inside the
        // blob (distance 0) or more than 5 away are skipped, and cells beyond 15 from the origin
        // are never visited.
        for (int dx = -15; dx <= 15; dx++) {
            for (int dz = -15; dz <= 15; dz++) {
                BlockPos scanPos = new BlockPos(origin.getX() + dx, 0, origin.getZ() + dz);

                // Find distance to the water blob in XZ
                int distToWater = 999;
                for (BlockPos w : waterBlob) {
                    int dist = Math.max(Math.abs(w.getX() - scanPos.getX()), Math.abs(w.getZ() - scanPos.getZ()));
                    if (dist < distToWater) distToWater = dist;
                }

                if (distToWater == 0 || distToWater > maxDist) continue;

                // Use terrain height to decorate surface
                int topY = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, scanPos.getX(), scanPos.getZ());
                // The heightmap gives the first free Y above the terrain, so topY - 1 is the top
                // terrain block.
                BlockPos surfacePos = new BlockPos(scanPos.getX(), topY - 1, scanPos.getZ());
                BlockState targetState = level.getBlockState(surfacePos);

                if (targetState.is(Blocks.WATER) || targetState.is(ModBlocks.GEYSER_BLOCK.get())) continue;

                BlockState shoreBlock;
                // Rings by distance: 1 sulfur, 2 potent sulfur, 3 heated sulfur, 4 and 5 cinnabar.
                if (distToWater == 1) shoreBlock = ModBlocks.SULFUR.get().defaultBlockState();
                else if (distToWater == 2) shoreBlock = ModBlocks.POTENT_SULFUR.get().defaultBlockState();
                else if (distToWater == 3) shoreBlock = ModBlocks.HEATED_SULFUR.get().defaultBlockState();
                else shoreBlock = ModBlocks.CINNABAR.get().defaultBlockState();

                if (targetState.is(BlockTags.LOGS) || targetState.is(BlockTags.LEAVES)) continue;

                // Place the block and clear vegetation above it
                level.setBlock(surfacePos, shoreBlock, Block.UPDATE_CLIENTS);
                // Writing the block below as well makes the shore band two blocks deep.
                level.setBlock(surfacePos.below(), shoreBlock, Block.UPDATE_CLIENTS);

                BlockPos above1 = surfacePos.above();
                BlockPos above2 = above1.above();
                // A block above is cleared only when it is replaceable or a flower, which removes
                // plants but keeps solid blocks.
                if (!level.getBlockState(above1).isAir() && (level.getBlockState(above1).canBeReplaced() || level.getBlockState(above1).is(BlockTags.FLOWERS))) {
                    level.setBlock(above1, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
                if (!level.getBlockState(above2).isAir() && (level.getBlockState(above2).canBeReplaced() || level.getBlockState(above2).is(BlockTags.FLOWERS))) {
                    level.setBlock(above2, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }

        return placedAny;
    }

    /**
     * Only a neighbour outside the blob that is air or replaceable becomes a wall, sulfur or
     * potent sulfur with equal odds. The lookup uses lake-level Y to match the stored positions.
     */
    private void checkAndPlaceWallBlock(WorldGenLevel level, BlockPos neighborPos, RandomSource random, Set<BlockPos> waterBlob, int lakeY) {
        BlockPos checkXZ = new BlockPos(neighborPos.getX(), lakeY, neighborPos.getZ());
        if (!waterBlob.contains(checkXZ)) {
            if (level.getBlockState(neighborPos).isAir() || level.getBlockState(neighborPos).canBeReplaced()) {
                BlockState wall = random.nextBoolean() ? ModBlocks.SULFUR.get().defaultBlockState() : ModBlocks.POTENT_SULFUR.get().defaultBlockState();
                level.setBlock(neighborPos, wall, Block.UPDATE_CLIENTS);
            }
        }
    }

    /**
     * Unions 4 to 6 ellipses at the centre's Y. Each is shifted by -4..4 on both axes, with radii
     * from 3.5 up to 7.5, so cells can lie up to 11 blocks from the centre on an axis.
     */
    private Set<BlockPos> generateBlob(BlockPos center, RandomSource random) {
        Set<BlockPos> positions = new HashSet<>();
        int diskCount = 4 + random.nextInt(3);
        for (int d = 0; d < diskCount; d++) {
            int offsetX = random.nextInt(9) - 4;
            int offsetZ = random.nextInt(9) - 4;
            double rx = 3.5 + random.nextDouble() * 4.0;
            double rz = 3.5 + random.nextDouble() * 4.0;
            int maxR = (int)Math.max(rx, rz) + 1;
            for (int x = -maxR; x <= maxR; x++) {
                for (int z = -maxR; z <= maxR; z++) {
                    if ((x * x) / (rx * rx) + (z * z) / (rz * rz) <= 1.0) {
                        positions.add(new BlockPos(center.getX() + offsetX + x, center.getY(), center.getZ() + offsetZ + z));
                    }
                }
            }
        }
        return positions;
    }
}
