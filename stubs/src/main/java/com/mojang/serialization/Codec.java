// Stand-in for DataFixerUpper 8 (Minecraft 1.21.1).
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A> {
	static <A> Codec<A> unit(A value) {
		return unit(() -> value);
	}

	static <A> Codec<A> unit(Supplier<A> value) {
		return () -> value.get();
	}

	/** Stand-in: the value a unit codec decodes to. */
	A defaultValue();
}
