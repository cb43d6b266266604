// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
	private final List<MobEffectInstance> effects = new ArrayList<>();
	private float radius = 3.0F;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
	}

	public AreaEffectCloud(Level level, double x, double y, double z) {
		this(EntityType.AREA_EFFECT_CLOUD, level);
		setPos(x, y, z);
	}

	public void setRadius(float radius) { this.radius = Math.max(0.0F, Math.min(radius, 32.0F)); }

	public float getRadius() { return radius; }

	/**
	 * These four setters ignore their values here, unlike Minecraft, which stores them and uses
	 * them as the cloud ticks.
	 */
	public void setRadiusOnUse(float radiusOnUse) {}

	public void setDuration(int duration) {}

	public void setWaitTime(int waitTime) {}

	public void setParticle(ParticleOptions particle) {}

	public void addEffect(MobEffectInstance effect) { effects.add(effect); }

	/** Stand-in: the effects added (1.21.1 keeps them in its potion contents). */
	public List<MobEffectInstance> getEffects() { return effects; }

	@Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}

	@Override protected void readAdditionalSaveData(CompoundTag tag) {}

	@Override protected void addAdditionalSaveData(CompoundTag tag) {}
}
