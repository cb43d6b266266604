// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
	private final Mob mob;
	private Entity lookAt;

	public LookControl(Mob mob) { this.mob = mob; }

	/** Stand-in: turns the head straight to the entity looked at. */
	public void tick() { if (lookAt != null) mob.yHeadRot = (float) Math.toDegrees(Math.atan2(lookAt.getZ() - mob.getZ(), lookAt.getX() - mob.getX())) - 90.0F; }

	public void setLookAt(Entity entity, float yMax, float xMax) { lookAt = entity; }

	/** Stand-in: the entity looked at, or null. */
	public Entity getLookAtEntity() { return lookAt; }
}
