/*
 * Places a flat, raised pool of water on sulfur. It finds ground below the feature origin and
 * builds a random lake outline from overlapping ellipses. Each outline column with air above gets
 * two blocks of water over a sulfur support whose depth shrinks away from the centre. Horizontal
 * neighbours of the water get sulfur walls, and a random rim is scattered around the outline
 * afterwards. The wall and rim steps both read the outline set, so neither covers a lake column.
 */
package net.minovel.sulfurcubed.worldgen.feature;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;

import net.minovel.sulfurcubed.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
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
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        BlockState water = Blocks.WATER.defaultBlockState();
        BlockState potentSulfur = ModBlocks.POTENT_SULFUR.get().defaultBlockState();
        BlockState normalSulfur = ModBlocks.SULFUR.get().defaultBlockState();

        // Find solid ground with air above, searching downward from the origin
        BlockPos ground = findGroundWithAirAbove(level, origin, 32);
        if (ground == null) {
            return false;
        }

        // Generate irregular shape
        Set<BlockPos> lakePositions = generateIrregularShape(ground, random);
        if (lakePositions.isEmpty()) {
            return false;
        }

        // Every outline position carries the ground's Y, so the lake surface is flat. Water
        // replaces the ground block itself and the block below it.
        int lakeY = ground.getY();
        boolean placedAny = false;
        int waterDepth = 2; // How deep the "lake" looks above the pillar

        for (BlockPos posXZ : lakePositions) {
            BlockPos airCheck = new BlockPos(posXZ.getX(), lakeY + 1, posXZ.getZ());
            // A column whose block just above lake level is not air gets no water and no pillar.
            if (!level.getBlockState(airCheck).isAir()) continue;

            // Support thickness shrinks with distance to the center, giving a mushroom-like underside
            double distToCenter = Math.sqrt(posXZ.distToCenterSqr(ground.getX(), lakeY, ground.getZ()));
            double maxRadius = 8.0;
            double mushroomCurve = Math.pow(Math.max(0, 1.0 - (distToCenter / maxRadius)), 0.5);
            // Example: a column 4 blocks from the centre gives 1 - 4/8 = 0.5, square root 0.707,
            // times 5 is 3.5. That truncates to 3, plus 1, for a 4-block support. At 8 or more
            // blocks the support is 1, and it is never more than 6.
            int supportThickness = (int)(mushroomCurve * 5) + 1;

            // Start from the surface (lakeY) and go down
            // Total blocks to place = waterDepth + supportThickness
            for (int dy = 0; dy < waterDepth + supportThickness; dy++) {
                BlockPos fillPos = new BlockPos(posXZ.getX(), lakeY - dy, posXZ.getZ());

                if (dy < waterDepth) {
                    // 1. Place Water Body
                    level.setBlock(fillPos, water, Block.UPDATE_CLIENTS);

                    // 2. Check surrounding XZ for air to place walls
                    checkAndPlaceWallBlock(level, fillPos.west(), random, normalSulfur, potentSulfur, lakePositions, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.east(), random, normalSulfur, potentSulfur, lakePositions, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.north(), random, normalSulfur, potentSulfur, lakePositions, lakeY);
                    checkAndPlaceWallBlock(level, fillPos.south(), random, normalSulfur, potentSulfur, lakePositions, lakeY);
                } else {
                    // 3. Place Support Pillar (dy >= waterDepth)
                    BlockState sulfurToPlace;

                    // This branch is tested first, so when supportThickness is 1 the only pillar
                    // block gets the 30% normal / 70% potent mix.
                    if (dy == waterDepth) {
                        // Transition from water body to pillar
                        sulfurToPlace = (random.nextFloat() < 0.3f) ? normalSulfur : potentSulfur;
                    } else if (dy == waterDepth + supportThickness - 1) {
                        // Bottom of the pillar is always potent
                        sulfurToPlace = potentSulfur;
                    } else {
                        sulfurToPlace = normalSulfur;
                    }

                    // Stop placing the pillar if we hit existing terrain
                    if (!level.getBlockState(fillPos).isAir() && !level.getBlockState(fillPos).is(Blocks.WATER)) {
                        // Overwrites the terrain block met here and ends the column, so the pillar
                        // never reaches past the first block that is neither air nor water.
                        level.setBlock(fillPos, sulfurToPlace, Block.UPDATE_CLIENTS); // Place a "cap" then break
                        break;
                    }
                    level.setBlock(fillPos, sulfurToPlace, Block.UPDATE_CLIENTS);
                }
            }
            placedAny = true;
        }

        // The rim only follows a filled column. Each outline cell rolls its eight neighbours at
        // 40%, so a cell bordering several lake cells gets several chances. Only air is replaced.
        if (placedAny) {
            // Faint rim placement at the current lake level
            for (BlockPos lakePos : lakePositions) {
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos neighbor = new BlockPos(lakePos.getX() + dx, lakeY, lakePos.getZ() + dz);
                        if (!lakePositions.contains(neighbor) && random.nextFloat() < 0.4F) {
                            if (level.getBlockState(neighbor).isAir()) {
                                level.setBlock(neighbor, random.nextBoolean() ? potentSulfur : normalSulfur, Block.UPDATE_CLIENTS);
                            }
                        }
                    }
                }
            }
        }

        return placedAny;
    }

    /**
     * Looks up the neighbour's column at lake level in the outline. Only a column outside the lake
     * whose block is air gets sulfur, 30% normal and 70% potent.
     */
    private void checkAndPlaceWallBlock(WorldGenLevel level, BlockPos neighborPos, RandomSource random,
                                        BlockState normal, BlockState potent, Set<BlockPos> lakeXZs, int lakeY) {
        BlockPos neighborXZ = new BlockPos(neighborPos.getX(), lakeY, neighborPos.getZ());
        if (!lakeXZs.contains(neighborXZ) && level.getBlockState(neighborPos).isAir()) {
            level.setBlock(neighborPos, random.nextFloat() < 0.3F ? normal : potent, Block.UPDATE_CLIENTS);
        }
    }

    /**
     * Unions 3 to 5 ellipses at the centre's Y. Each is shifted by -3..3 on both axes, with radii
     * from 2.5 to 5.5, and the set merges overlapping cells.
     */
    private Set<BlockPos> generateIrregularShape(BlockPos center, RandomSource random) {
        Set<BlockPos> positions = new HashSet<>();
        int diskCount = 3 + random.nextInt(3);

        for (int d = 0; d < diskCount; d++) {
            int offsetX = random.nextInt(7) - 3;
            int offsetZ = random.nextInt(7) - 3;
            double rx = 2.5 + random.nextDouble() * 3.0;
            double rz = 2.5 + random.nextDouble() * 3.0;
            // Square loop bound around the ellipse: rx 3.2 and rz 4.9 give (int)4.9 + 1 = 5, so x
            // and z run from -5 to 5.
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

    /**
     * Scans from start down to start - range inclusive, 33 levels for range 32. Returns the first
     * solid block with air directly above, or null.
     */
    private BlockPos findGroundWithAirAbove(WorldGenLevel level, BlockPos start, int range) {
        for (int dy = 0; dy <= range; dy++) {
            BlockPos check = start.below(dy);
            if (level.getBlockState(check).isSolid() && level.getBlockState(check.above()).isAir()) {
                return check;
            }
        }
        return null;
    }
}
