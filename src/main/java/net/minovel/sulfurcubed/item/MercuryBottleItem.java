package net.minovel.sulfurcubed.item;

import net.minovel.sulfurcubed.SulfurCubedMod;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Used on redstone wire, places REDSTONE_AURA_BLOCK above it and returns a replacement item.
 */
public class MercuryBottleItem extends Item {
    public MercuryBottleItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);

        // Any other target falls through to the default Item handling.
        if (state.getBlock() instanceof RedStoneWireBlock) {
            if (!level.isClientSide) {
                BlockPos above = pos.above();
                // Nothing is placed, played or consumed unless isEmptyBlock is true for the position
                // above the wire.
                if (level.isEmptyBlock(above)) {
                    level.setBlock(above, SulfurCubedMod.REDSTONE_AURA_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
                    level.playSound(null, pos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);

                    // The player can be null, so it is checked before use; when instabuild is set,
                    // no stack is used up.
                    if (context.getPlayer() != null && !context.getPlayer().getAbilities().instabuild) {
                        context.getItemInHand().shrink(1);
                        // When add returns false, the item goes through drop instead.
                        if (!context.getPlayer().getInventory().add(new ItemStack(Items.GLASS_BOTTLE))) {
                            context.getPlayer().drop(new ItemStack(Items.GLASS_BOTTLE), false);
                        }
                    }
                }
            }
            // Reached for any wire target, even when nothing was placed, so the click is never
            // passed on.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        return super.useOn(context);
    }
}
