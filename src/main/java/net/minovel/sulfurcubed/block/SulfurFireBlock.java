/*
 * A fire block that can burn on any block state but can stay in place only above one of five
 * sulfur blocks. Its codec rebuilds instances from block properties alone, with damage fixed at
 * 2.0.
 */
package net.minovel.sulfurcubed.block;

import com.mojang.serialization.MapCodec;

import net.minovel.sulfurcubed.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SulfurFireBlock extends BaseFireBlock {
    /**
     * The codec always supplies 2.0F as the damage, so decoding does not keep a different damage
     * value that was passed to the constructor.
     */
    public static final MapCodec<SulfurFireBlock> CODEC = simpleCodec((properties) ->
            new SulfurFireBlock(properties, 2.0F));

    private final float damage;

    public SulfurFireBlock(BlockBehaviour.Properties properties, float damage) {
        super(properties, damage);
        this.damage = damage;
    }

    @Override
    protected MapCodec<? extends BaseFireBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean canBurn(BlockState state) {
        // Returning true for every state means the base fire logic treats every block as burnable.
        return true;
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Only the block directly below is checked, so air or any non-sulfur block below makes the
        // fire unable to survive.
        BlockState blockBelow = level.getBlockState(pos.below());

        return blockBelow.is(ModBlocks.SULFUR.get()) ||
                blockBelow.is(ModBlocks.SULFUR_BRICKS.get()) ||
                blockBelow.is(ModBlocks.POLISHED_SULFUR_BLOCK.get()) ||
                blockBelow.is(ModBlocks.CHISELED_SULFUR_BLOCK.get()) ||
                blockBelow.is(ModBlocks.POTENT_SULFUR.get());
    }
}
