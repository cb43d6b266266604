// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.Blocks;

public class StonecutterMenu extends AbstractContainerMenu {
	private final ContainerLevelAccess access;

	public StonecutterMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
		// No slots are added here, unlike Minecraft's constructor.
		super(containerId);
		this.access = access;
	}

	@Override
	public boolean stillValid(Player player) {
		return stillValid(access, player, Blocks.STONECUTTER);
	}
}
