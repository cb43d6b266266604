// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;
	/**
	 * The value is set only through bind, whereas NeoForge's holder looks itself up in the
	 * registry on first use.
	 */
	private T value;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registry, ResourceLocation id) {
		return new DeferredHolder<>(ResourceKey.create(registry, id));
	}

	/** Stand-in: the registry event binds the value. */
	@SuppressWarnings("unchecked")
	void bind(Object value) {
		this.value = (T) value;
	}

	@Override
	public T get() {
		if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
		return value;
	}

	@Override
	public R value() { return get(); }

	public boolean isBound() { return value != null; }

	public ResourceLocation getId() { return key.location(); }

	@Override
	public boolean is(ResourceKey<R> other) { return other == key; }

	@Override
	public boolean is(TagKey<R> tag) { return tag.contains(value) || tag.contains(key); }

	@Override
	public String toString() { return "DeferredHolder{" + key + "}"; }
}
