// Stand-in for DataFixerUpper 8 (Minecraft 1.21.1).
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
	private final Function<Object, A> decoder;

	private MapCodec(Function<Object, A> decoder) {
		this.decoder = decoder;
	}

	/** Stand-in: wraps a function from the decoded input to the value. */
	@SuppressWarnings("unchecked")
	public static <I, A> MapCodec<A> of(Function<I, A> decoder) {
		return new MapCodec<>((Function<Object, A>) decoder);
	}

	public A decode(Object input) {
		return decoder.apply(input);
	}
}
