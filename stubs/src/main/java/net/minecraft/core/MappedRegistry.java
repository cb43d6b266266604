// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new HashMap<>();

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public Holder.Reference<T> register(ResourceLocation id, T value) {
		if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.location());
		byId.put(id, value);
		// A value registered under a second id just overwrites its reverse mapping here, where
		// Minecraft rejects a duplicate value.
		byValue.put(value, id);
		return new Holder.Reference<>(ResourceKey.create(key, id), value);
	}

	@Override public ResourceKey<? extends Registry<T>> key() { return key; }

	@Override public T get(ResourceLocation id) { return byId.get(id); }

	@Override public ResourceLocation getKey(T value) { return byValue.get(value); }

	@Override public Set<ResourceLocation> keySet() { return byId.keySet(); }

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entry) {
		return Optional.ofNullable(byId.get(entry.location())).map(v -> new Holder.Reference<>(entry, v));
	}

	@Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
