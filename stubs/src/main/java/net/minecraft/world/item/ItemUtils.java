// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
	public static ItemStack createFilledResult(ItemStack emptyStack, Player player, ItemStack filledStack, boolean limitCreativeStackSize) {
		if (player.getAbilities().instabuild) {
			if (!limitCreativeStackSize || player.getInventory().countItem(filledStack.getItem()) == 0) {
				player.getInventory().add(filledStack);
			}
			return emptyStack;
		}
		emptyStack.shrink(1);
		if (emptyStack.isEmpty()) return filledStack;
		if (!player.getInventory().add(filledStack)) player.drop(filledStack, false);
		return emptyStack;
	}
}
