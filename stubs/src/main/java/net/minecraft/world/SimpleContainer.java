// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final NonNullList<ItemStack> items;

	public SimpleContainer(int size) {
		items = NonNullList.withSize(size, ItemStack.EMPTY);
	}

	@Override public int getContainerSize() { return items.size(); }

	@Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }

	/**
	 * Stores the stack as given, unlike Minecraft, which also caps its count and calls setChanged.
	 */
	@Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }

	public void clearContent() { items.clear(); }
}
