// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public AbstractContainerMenu containerMenu;
	private int containerCounter;

	protected Player(EntityType<? extends Player> type, Level level) {
		super(type, level);
	}

	public Inventory getInventory() { return inventory; }

	public Abilities getAbilities() { return abilities; }

	public PlayerEnderChestContainer getEnderChestInventory() { return enderChestInventory; }

	public ItemCooldowns getCooldowns() { return cooldowns; }

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		// Only the main hand lives in the inventory here; Minecraft's player keeps offhand and
		// armor there too.
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.selected, stack);
		else super.setItemSlot(slot, stack);
	}

	public void awardStat(Stat<?> stat) { awardStat(stat, 1); }

	public void awardStat(Stat<?> stat, int amount) {
	}

	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty()) return null;
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		level().addFreshEntity(item);
		return item;
	}

	public OptionalInt openMenu(MenuProvider provider) {
		if (provider == null) return OptionalInt.empty();
		// Ids cycle 1 to 100, then back to 1, as in Minecraft's server player, which also sends
		// the menu to the client.
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
		if (menu == null) return OptionalInt.empty();
		containerMenu = menu;
		return OptionalInt.of(containerCounter);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
	}
}
