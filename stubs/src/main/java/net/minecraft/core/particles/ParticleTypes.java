// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
	public static final ParticleType<BlockParticleOption> BLOCK = register("block", new ParticleType<>(false) {});
	public static final SimpleParticleType CAMPFIRE_COSY_SMOKE = simple("campfire_cosy_smoke");
	public static final SimpleParticleType CRIT = simple("crit");
	public static final SimpleParticleType ELECTRIC_SPARK = simple("electric_spark");
	public static final SimpleParticleType FLAME = simple("flame");
	public static final SimpleParticleType HAPPY_VILLAGER = simple("happy_villager");
	public static final SimpleParticleType ITEM_SLIME = simple("item_slime");
	public static final SimpleParticleType LARGE_SMOKE = simple("large_smoke");
	public static final SimpleParticleType LAVA = simple("lava");
	public static final SimpleParticleType NOTE = simple("note");
	public static final SimpleParticleType SCULK_SOUL = simple("sculk_soul");
	public static final SimpleParticleType SMOKE = simple("smoke");
	public static final SimpleParticleType SNOWFLAKE = simple("snowflake");

	private ParticleTypes() {}

	/**
	 * Every simple type here gets overrideLimiter false, while vanilla registers campfire cosy
	 * smoke with true.
	 */
	private static SimpleParticleType simple(String id) {
		return register(id, new SimpleParticleType(false));
	}

	private static <T extends ParticleType<?>> T register(String id, T type) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(id), type);
	}
}
