// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
	/**
	 * Unlike Minecraft's, this stub accepts an empty value list without throwing.
	 */
	protected EnumProperty(String name, List<T> values) {
		super(name, values);
	}

	public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
		return new EnumProperty<>(name, Arrays.asList(type.getEnumConstants()));
	}
}
