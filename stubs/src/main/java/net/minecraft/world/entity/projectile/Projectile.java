// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(Entity owner) { this.owner = owner; }

	public Entity getOwner() { return owner; }

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		// Ignores inaccuracy and leaves rotation as it was; Minecraft adds random spread and turns
		// the projectile to its motion.
		setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		float x = -(float) Math.sin(Math.toRadians(yRot)) * (float) Math.cos(Math.toRadians(xRot));
		float y = -(float) Math.sin(Math.toRadians(xRot + roll));
		float z = (float) Math.cos(Math.toRadians(yRot)) * (float) Math.cos(Math.toRadians(xRot));
		shoot(x, y, z, velocity, inaccuracy);
		setDeltaMovement(getDeltaMovement().add(shooter.getDeltaMovement().x, shooter.onGround() ? 0.0 : shooter.getDeltaMovement().y, shooter.getDeltaMovement().z));
	}

	protected void onHit(HitResult result) {
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {}
}
