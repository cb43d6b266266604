// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
	private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = new LinkedHashMap<>();
	public static final Registry<Block> BLOCK = add(Registries.BLOCK);
	public static final Registry<Fluid> FLUID = add(Registries.FLUID);
	public static final Registry<Item> ITEM = add(Registries.ITEM);
	public static final Registry<EntityType<?>> ENTITY_TYPE = add(Registries.ENTITY_TYPE);
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = add(Registries.PARTICLE_TYPE);
	public static final Registry<Feature<?>> FEATURE = add(Registries.FEATURE);
	public static final Registry<JukeboxSong> JUKEBOX_SONG = add(Registries.JUKEBOX_SONG);

	private BuiltInRegistries() {}

	/** Stand-in: creates and lists a registry (NeoForge adds its own here). */
	public static <T> Registry<T> add(ResourceKey<? extends Registry<T>> key) {
		// Each registry is a plain MappedRegistry, so an unknown id gives null. Minecraft's block,
		// item, fluid and entity type registries return a default entry instead.
		Registry<T> registry = new MappedRegistry<>(key);
		BY_KEY.put(key, registry);
		return registry;
	}

	/** Stand-in: the registry under a key, or null. */
	public static Registry<?> byKey(ResourceKey<?> key) {
		return BY_KEY.get(key);
	}
}
