// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
		this(type, level);
		setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
		setOwner(shooter);
	}

	@Override
	public void tick() {
		super.tick();
		Vec3 v = getDeltaMovement(), from = position(), to = from.add(v);
		BlockHitResult block = level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		Vec3 end = block.getType() == HitResult.Type.MISS ? to : block.getLocation();
		for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, new AABB(from.x, from.y, from.z, end.x, end.y, end.z).inflate(0.3))) {
			if (e != getOwner()) {
				onHit(new EntityHitResult(e));
				return;
			}
		}
		if (block.getType() != HitResult.Type.MISS) {
			onHit(block);
			return;
		}
		setPos(to);
		// Drag is always 0.99 here; Minecraft uses 0.8 in water.
		setDeltaMovement(v.scale(0.99).add(0, -0.03, 0));
	}
}
