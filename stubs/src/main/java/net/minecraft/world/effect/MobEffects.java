// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
	public static final Holder<MobEffect> CONFUSION = of("nausea");
	public static final Holder<MobEffect> BLINDNESS = of("blindness");
	public static final Holder<MobEffect> POISON = of("poison");
	public static final Holder<MobEffect> GLOWING = of("glowing");

	private MobEffects() {}

	/**
	 * Gives direct holders, unlike Minecraft, whose effects are registry references.
	 */
	private static Holder<MobEffect> of(String name) {
		return Holder.direct(new MobEffect(name));
	}
}
