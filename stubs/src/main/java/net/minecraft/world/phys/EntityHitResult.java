// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
	public EntityHitResult(Entity entity) {
		// Unlike the game, the entity isn't kept.
		super(entity.position());
	}
}
