// Stand-in for DataFixerUpper 8 (Minecraft 1.21.1).
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
	private MapCodec() {}

	/** Stand-in: a codec built from a function of the decoded input. */
	public static <I, A> MapCodec<A> of(Function<I, A> decoder) {
		return new MapCodec<>();
	}
}
