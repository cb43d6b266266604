/*
 * Thrown projectile that, on hitting anything, leaves a blinding smoke cloud where it landed and
 * then removes itself on the server. The first constructor builds it from its registered entity
 * type, the second launches it from a shooter, and getDefaultItem supplies the item it shows in
 * flight.
 */
package net.minovel.sulfurcubed.entity;

import net.minovel.sulfurcubed.SulfurCubedMod;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class SulfurBombEntity extends ThrowableItemProjectile {
    public SulfurBombEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public SulfurBombEntity(Level level, LivingEntity shooter) {
        super(SulfurCubedMod.SULFUR_BOMB_ENTITY.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        return SulfurCubedMod.SULFUR_BOMB_ITEM.get();
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Cloud creation and discard run only while isClientSide is false; otherwise only the
        // superclass hit handling runs.
        if (!this.level().isClientSide) {
            AreaEffectCloud cloud = new AreaEffectCloud(this.level(), this.getX(), this.getY(), this.getZ());
            // Each time the cloud applies its effect to an entity, its radius drops by 0.5, so
            // from 3.0 it shrinks as more entities are caught.
            cloud.setRadius(3.0F);
            cloud.setRadiusOnUse(-0.5F);
            cloud.setWaitTime(10);
            // Wait time and duration are in ticks: the cloud becomes active after 10 ticks and
            // lasts 300, about 15 seconds at 20 ticks per second.
            cloud.setDuration(300);
            cloud.setParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE);
            // Blindness lasts 100 ticks, about 5 seconds, at amplifier 0.
            cloud.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));

            // The cloud is added to the level before discard is called on the bomb.
            this.level().addFreshEntity(cloud);
            this.discard();
        }
    }
}
