// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();

	boolean is(ResourceKey<T> key);

	boolean is(TagKey<T> tag);

	static <T> Holder<T> direct(T value) {
		// Here direct wraps the value in a keyless Reference, where Minecraft returns a separate
		// Direct holder.
		return new Reference<>(null, value);
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override public T value() { return value; }

		@Override public boolean is(ResourceKey<T> other) { return key == other; }

		@Override public boolean is(TagKey<T> tag) { return tag.contains(value) || (key != null && tag.contains(key)); }
	}
}
