// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
	private Entity target;
	private double speed;

	public boolean moveTo(Entity entity, double speed) {
		this.target = entity;
		this.speed = speed;
		return true;
	}

	public void stop() { target = null; }

	public boolean isDone() { return target == null; }

	/** Stand-in: the entity the mob is walking to, or null. */
	public Entity getTargetEntity() { return target; }
}
