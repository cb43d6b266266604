// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;

public record EitherHolder<T>(Optional<Holder<T>> holder, ResourceKey<T> key) {
	public EitherHolder(ResourceKey<T> key) {
		this(Optional.empty(), key);
	}

	@SuppressWarnings("unchecked")
	public Optional<Holder<T>> unwrap(HolderLookup.Provider registries) {
		if (holder.isPresent()) return holder;
		ResourceKey<? extends Registry<T>> registry = ResourceKey.createRegistryKey(key.registry());
		return registries.<T>lookup(registry).flatMap(lookup -> lookup.get(key)).map(h -> (Holder<T>) h);
	}
}
