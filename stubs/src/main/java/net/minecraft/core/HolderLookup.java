// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
	interface Provider {
		@SuppressWarnings("unchecked")
		default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
			Registry<T> registry = (Registry<T>) BuiltInRegistries.byKey(key);
			return registry == null ? Optional.empty() : Optional.of(registry::getHolder);
		}

		default <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			// A missing registry throws NoSuchElementException here, while vanilla throws
			// IllegalStateException.
			return this.<T>lookup(key).orElseThrow();
		}
	}

	interface RegistryLookup<T> extends HolderLookup<T> {
	}
}
