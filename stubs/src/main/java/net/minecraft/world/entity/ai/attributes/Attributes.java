// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
	public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20.0);
	public static final Holder<Attribute> MOVEMENT_SPEED = of("movement_speed", 0.7);
	public static final Holder<Attribute> ATTACK_DAMAGE = of("attack_damage", 2.0);
	public static final Holder<Attribute> FOLLOW_RANGE = of("follow_range", 32.0);

	private static Holder<Attribute> of(String id, double defaultValue) {
		// Direct holders here, not registry references as in Minecraft.
		return Holder.direct(new Attribute("attribute.name.generic." + id, defaultValue) {});
	}
}
