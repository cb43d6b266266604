/*
 * Held item that, when used, makes every other living entity near the user glow, then takes one
 * point of durability and starts a short cooldown. The scan, effect, damage and cooldown run only
 * on the server, while the client only gets the swing and the sound.
 */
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

public class MercuryMirrorItem extends Item {
    public MercuryMirrorItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Swing and sound run on both sides; everything else runs only while isClientSide is false.
        player.swing(hand);

        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.BELL_RESONATE, SoundSource.PLAYERS, 1.0F, 1.0F);

        if (!level.isClientSide) {
            // inflate grows the box by 30 blocks on every side, so the search area is a box rather
            // than a sphere, and its corners reach farther than 30 blocks.
            AABB boundingBox = player.getBoundingBox().inflate(30.0);

            List<LivingEntity> entities = level.getEntitiesOfClass(LivingEntity.class, boundingBox);

            for (LivingEntity entity : entities) {
                if (entity != player) {
                    // Glowing lasts 200 ticks, about 10 seconds, at amplifier 0, with the ambient
                    // and visible flags both false.
                    entity.addEffect(new MobEffectInstance(
                            MobEffects.GLOWING,
                            200,
                            0,
                            false,
                            false
                    ));
                }
            }

            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
            // The 20-tick cooldown is set on the item itself, so it covers every stack of this
            // item, not just the one used.
            player.getCooldowns().addCooldown(this, 20);
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
