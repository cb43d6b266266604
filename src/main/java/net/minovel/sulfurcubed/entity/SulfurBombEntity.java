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

/**
 * Thrown projectile whose impact spawns an AreaEffectCloud where it lands.
 */
public class SulfurBombEntity extends ThrowableItemProjectile {
    /**
     * Constructor taking only a type and a level, without a shooter.
     */
    public SulfurBombEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Constructor for a bomb thrown by a living entity, using the registered bomb entity type.
     */
    public SulfurBombEntity(Level level, LivingEntity shooter) {
        super(SulfurCubedMod.SULFUR_BOMB_ENTITY.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return SulfurCubedMod.SULFUR_BOMB_ITEM.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Cloud creation and m_146870_ run only while f_46443_ is false; otherwise only the
        // superclass hit handling runs.
        if (!this.m_9236_().f_46443_) {
            AreaEffectCloud cloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            cloud.m_19712_(3.0F);
            cloud.m_19732_(-0.5F);
            cloud.m_19740_(10);
            cloud.m_19734_(300);
            cloud.m_19724_(ParticleTypes.f_123777_);
            // Effect lasts 100 ticks (5 seconds) at amplifier 0.
            cloud.m_19716_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));

            // The cloud is added to the level before m_146870_ is called on the bomb.
            this.m_9236_().m_7967_(cloud);
            this.m_146870_();
        }
    }
}
