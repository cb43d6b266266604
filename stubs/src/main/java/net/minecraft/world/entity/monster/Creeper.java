// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's Creeper, this one does not implement PowerableMob.
 */
public class Creeper extends Monster {
	public Creeper(EntityType<? extends Creeper> entityType, Level level) {
		super(entityType, level);
	}
}
