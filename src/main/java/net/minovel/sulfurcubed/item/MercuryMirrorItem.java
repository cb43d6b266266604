package net.minovel.sulfurcubed.item;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Gives every nearby living entity except the user an effect, then uses durability and sets a
 * cooldown.
 */
public class MercuryMirrorItem extends Item {
    public MercuryMirrorItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Swing and sound run on both sides; everything else runs only while f_46443_ is false.
        player.m_6674_(hand);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11700_, SoundSource.PLAYERS, 1.0F, 1.0F);

        if (!level.f_46443_) {
            AABB boundingBox = player.m_20191_().m_82400_(30.0);

            // LivingEntity includes other players, so they are affected too.
            List<LivingEntity> entities = level.m_45976_(LivingEntity.class, boundingBox);

            for (LivingEntity entity : entities) {
                if (entity != player) {
                    // 200 ticks (10 seconds) at amplifier 0, with both the ambient and visible
                    // flags false.
                    entity.m_7292_(new MobEffectInstance(
                            MobEffects.f_19619_,
                            200,
                            0,
                            false,
                            false
                    ));
                }
            }

            stack.m_41622_(1, player, p -> p.m_21190_(hand));
            // The cooldown is keyed on this item, so it covers every stack of it.
            player.m_36335_().m_41524_(this, 20);
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
