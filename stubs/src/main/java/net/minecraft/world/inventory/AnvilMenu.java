// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

public class AnvilMenu extends AbstractContainerMenu {
	private final ContainerLevelAccess access;
	protected final Container inputSlots = new SimpleContainer(2);

	public AnvilMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
		super(containerId);
		this.access = access;
	}

	@Override
	public boolean stillValid(Player player) {
		return stillValid(access, player, Blocks.ANVIL);
	}

	/**
	 * Writes into the input slots directly and ignores stateId. Minecraft indexes every slot of
	 * the menu.
	 */
	public void setItem(int slotId, int stateId, ItemStack stack) { inputSlots.setItem(slotId, stack); }

	@Override
	public void removed(Player player) {
		access.execute((level, pos) -> clearContainer(player, inputSlots));
	}
}
