// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class TagKey<T> {
	private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;
	private final Set<Object> members = ConcurrentHashMap.newKeySet();

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	@SuppressWarnings("unchecked")
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return (TagKey<T>) VALUES.computeIfAbsent(registry.location() + "#" + location, k -> new TagKey<>(registry, location));
	}

	/** Stand-in: the host fills the tag with values or their keys. */
	public TagKey<T> add(Object... values) {
		members.addAll(Arrays.asList(values));
		return this;
	}

	/** Stand-in: whether the value (or its key) is in the tag. */
	public boolean contains(Object value) { return members.contains(value); }

	@Override
	public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
