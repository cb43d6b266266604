// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private final List<Property<?>> properties;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
	private final Block owner;

	private StateDefinition(Block owner, List<Property<?>> properties) {
		this.owner = owner;
		this.properties = properties;
	}

	/** The state with each property at its first value. */
	@SuppressWarnings("unchecked")
	public S any() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> p : properties) values.put(p, p.getPossibleValues().iterator().next());
		return (S) state(values);
	}

	/** Stand-in: the canonical state for these values. */
	BlockState state(Map<Property<?>, Comparable<?>> values) {
		// Made lazily per value map; the game builds all combinations up front.
		return states.computeIfAbsent(values, v -> new BlockState(owner, v, this));
	}

	public static class Builder<O, S> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> add(Property<?>... added) {
			// Unchecked; the game's builder rejects duplicate or badly named properties.
			properties.addAll(Arrays.asList(added));
			return this;
		}

		public StateDefinition<O, S> create() {
			return new StateDefinition<>((Block) owner, List.copyOf(properties));
		}
	}
}
