// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected Property(String name, List<T> values) {
		this.name = name;
		this.values = values;
	}

	public String getName() { return name; }

	public Collection<T> getPossibleValues() { return values; }

	public Optional<T> getValue(String text) {
		return values.stream().filter(v -> getName(v).equals(text)).findFirst();
	}

	public String getName(T value) {
		// The game uses an enum's serialized name, not its lowercased constant.
		return value instanceof Enum<?> e ? e.name().toLowerCase() : String.valueOf(value);
	}

	@Override
	public String toString() { return name; }
}
