// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	@Override public byte getId() { return TAG_COMPOUND; }

	private static byte idOf(Object v) {
		if (v instanceof Tag t) return t.getId();
		if (v instanceof Byte) return 1;
		if (v instanceof Integer) return 3;
		if (v instanceof Long) return 4;
		if (v instanceof Float) return 5;
		if (v instanceof Double) return 6;
		return 8;
	}

	public Set<String> getAllKeys() { return values.keySet(); }

	public boolean contains(String key) { return values.containsKey(key); }

	public boolean contains(String key, int type) {
		Object v = values.get(key);
		if (v == null) return false;
		byte id = idOf(v);
		return id == type || (type == 99 && id >= 1 && id <= 6);
	}

	public CompoundTag merge(CompoundTag other) {
		// A nested compound replaces the old one whole here, where Minecraft merges it into a
		// compound already under the same key.
		other.values.forEach((k, v) -> values.put(k, v instanceof Tag t ? t.copy() : v));
		return this;
	}

	public void remove(String key) { values.remove(key); }

	public Tag put(String key, Tag tag) {
		values.put(key, tag);
		return tag;
	}

	public void putBoolean(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }

	public void putByte(String key, byte v) { values.put(key, v); }

	public void putInt(String key, int v) { values.put(key, v); }

	public void putLong(String key, long v) { values.put(key, v); }

	public void putFloat(String key, float v) { values.put(key, v); }

	public void putDouble(String key, double v) { values.put(key, v); }

	public void putString(String key, String v) { values.put(key, v); }

	private Number number(String key) {
		return values.get(key) instanceof Number n ? n : 0;
	}

	public boolean getBoolean(String key) { return number(key).byteValue() != 0; }

	public byte getByte(String key) { return number(key).byteValue(); }

	public int getInt(String key) { return number(key).intValue(); }

	public long getLong(String key) { return number(key).longValue(); }

	public float getFloat(String key) { return number(key).floatValue(); }

	public double getDouble(String key) { return number(key).doubleValue(); }

	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag getList(String key, int type) {
		// The type argument is ignored here, where Minecraft gives an empty list when a non-empty
		// list holds another element type.
		return values.get(key) instanceof ListTag l ? l : new ListTag();
	}


	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v));
		return copy;
	}

	@Override
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.values.equals(values); }

	@Override
	public int hashCode() { return values.hashCode(); }

	@Override
	public String toString() { return values.toString(); }
}
