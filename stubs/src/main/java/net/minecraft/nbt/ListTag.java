// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * No single element type is enforced here, unlike Minecraft's ListTag.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
	@Override public byte getId() { return TAG_LIST; }

	public CompoundTag getCompound(int i) {
		return get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		forEach(t -> copy.add(t.copy()));
		return copy;
	}
}
