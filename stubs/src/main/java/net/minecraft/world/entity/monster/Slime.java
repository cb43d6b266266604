// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.monster;

import net.minecraft.core.particles.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
	private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.defineId(Slime.class, EntityDataSerializers.INT);
	public float targetSquish;
	public float squish;
	public float oSquish;
	private boolean wasOnGround;

	public Slime(EntityType<? extends Slime> type, Level level) {
		super(type, level);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(ID_SIZE, 1);
	}

	public void setSize(int size, boolean resetHealth) {
		// Minecraft clamps the size to 1 through 127; any value is taken here, so a size of 0
		// gives 0 max health.
		entityData.set(ID_SIZE, size);
		getAttribute(Attributes.MAX_HEALTH).setBaseValue(size * size);
		getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.2F + 0.1F * size);
		getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(size);
		if (resetHealth) setHealth(getMaxHealth());
	}

	public int getSize() { return entityData.get(ID_SIZE); }

	@Override
	protected float sizeScale() { return getSize(); }

	@Override
	protected boolean shouldDespawnInPeaceful() { return getSize() > 0; }

	protected ParticleOptions getParticleType() { return ParticleTypes.ITEM_SLIME; }

	@Override
	public void playerTouch(net.minecraft.world.entity.player.Player player) { if (getSize() > 1) dealDamage(player); }

	protected void dealDamage(LivingEntity target) {
		if (isAlive() && distanceToSqr(target) < 0.6 * getSize() * 0.6 * getSize()) {
			target.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
		}
	}

	@Override
	public void tick() {
		squish += (targetSquish - squish) * 0.5F;
		oSquish = squish;
		super.tick();
		// Landing only sets the squish target here; Minecraft also spawns slime particles and
		// plays a squish sound.
		if (onGround() && !wasOnGround) targetSquish = -0.5F;
		else if (!onGround() && wasOnGround) targetSquish = 1.0F;
		wasOnGround = onGround();
		targetSquish *= 0.6F;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("Size", getSize() - 1);
		tag.putBoolean("wasOnGround", wasOnGround);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		setSize(tag.getInt("Size") + 1, false);
		super.readAdditionalSaveData(tag);
		wasOnGround = tag.getBoolean("wasOnGround");
	}
}
