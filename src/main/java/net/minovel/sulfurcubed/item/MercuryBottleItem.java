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
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);

        // Any other target falls through to the default Item handling.
        if (state.m_60734_() instanceof RedStoneWireBlock) {
            if (!level.f_46443_) {
                BlockPos above = pos.m_7494_();
                // Nothing is placed, played or consumed unless m_46859_ is true for the position
                // above the wire.
                if (level.m_46859_(above)) {
                    level.m_7731_(above, SulfurCubedMod.REDSTONE_AURA_BLOCK.get().m_49966_(), 3);
                    level.m_5594_(null, pos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1.0F, 1.0F);

                    // The player can be null, so it is checked before use; when f_35937_ is set,
                    // no stack is used up.
                    if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                        context.m_43722_().m_41774_(1);
                        // When m_36054_ returns false, the item goes through m_36176_ instead.
                        if (!context.m_43723_().m_150109_().m_36054_(new ItemStack(Items.f_42590_))) {
                            context.m_43723_().m_36176_(new ItemStack(Items.f_42590_), false);
                        }
                    }
                }
            }
            // Reached for any wire target, even when nothing was placed, so the click is never
            // passed on.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return super.m_6225_(context);
    }
}
