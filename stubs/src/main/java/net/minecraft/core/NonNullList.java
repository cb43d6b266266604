// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;

	private NonNullList(List<E> list, E defaultValue) {
		this.list = list;
		this.defaultValue = defaultValue;
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		Object[] values = new Object[size];
		Arrays.fill(values, defaultValue);
		return new NonNullList<>(Arrays.asList((E[]) values), defaultValue);
	}

	@Override public E get(int i) { return list.get(i); }

	/**
	 * A null is stored as the default value here, where Minecraft's NonNullList throws on null.
	 */
	@Override public E set(int i, E value) { return list.set(i, value == null ? defaultValue : value); }

	@Override public int size() { return list.size(); }

	@Override public void clear() { for (int i = 0; i < size(); i++) set(i, defaultValue); }
}
