// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	T get(ResourceLocation id);

	ResourceLocation getKey(T value);

	Set<ResourceLocation> keySet();

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	static <T, V extends T> V register(Registry<? super T> registry, ResourceLocation id, V value) {
		((MappedRegistry<T>) registry).register(id, value);
		return value;
	}
}
