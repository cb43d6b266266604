// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;

public class ChestMenu extends AbstractContainerMenu {
	private final Container container;

	public ChestMenu(int containerId, Inventory playerInventory, Container container, int rows) {
		super(containerId);
		this.container = container;
	}

	public static ChestMenu threeRows(int containerId, Inventory playerInventory, Container container) {
		return new ChestMenu(containerId, playerInventory, container, 3);
	}

	public Container getContainer() { return container; }

	/**
	 * Always true here. Minecraft asks the container's stillValid.
	 */
	@Override
	public boolean stillValid(Player player) { return true; }
}
