// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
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
		Vec3 v = getDeltaMovement(), p = position();
		BlockPos last = blockPosition();
		for (int i = 0; i <= 100; i++, p = p.add(v.scale(0.01))) {
			BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
			BlockState s = level().getBlockState(pos);
			if (!s.isAir() && !(s.getBlock() instanceof LiquidBlock)) {
				Direction face = Direction.UP;
				for (Direction d : Direction.values()) if (pos.relative(d).equals(last)) face = d;
				onHit(new BlockHitResult(p, face, pos, false));
				return;
			}
			last = pos;
			for (LivingEntity e : level().getEntitiesOfClass(LivingEntity.class, new AABB(p.x, p.y, p.z, p.x, p.y, p.z).inflate(0.3))) {
				if (e != getOwner()) {
					onHit(new EntityHitResult(e));
					return;
				}
			}
		}
		setPos(position().add(v));
		setDeltaMovement(v.scale(0.99).add(0, -0.03, 0));
	}
}
