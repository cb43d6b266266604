// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
	private static final Map<Item, Integer> BURN_TIMES = new HashMap<>();
	private final Item item;
	private int count;
	private int damage;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
		if (this.item != null) components.putAll(this.item.components);
	}

	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }

	public Item getItem() { return isEmpty() ? Items.AIR : item; }

	public boolean is(Item other) { return getItem() == other; }

	public boolean is(TagKey<Item> tag) { return tag.contains(getItem()); }

	public int getCount() { return isEmpty() ? 0 : count; }

	public void setCount(int count) { this.count = count; }

	public void grow(int n) { setCount(count + n); }

	public void shrink(int n) { grow(-n); }

	public int getMaxStackSize() { return getItem().getMaxStackSize(); }

	public ItemStack copy() { return copyWithCount(count); }

	public ItemStack copyWithCount(int n) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, n);
		copy.damage = damage;
		copy.components.putAll(components);
		return copy;
	}

	public boolean isDamageableItem() { return getItem().getMaxDamage() > 0; }

	public int getDamageValue() { return damage; }

	/**
	 * Clamps only at zero. Minecraft also caps damage at the item's max damage.
	 */
	public void setDamageValue(int damage) { this.damage = Math.max(0, damage); }

	public int getMaxDamage() { return getItem().getMaxDamage(); }

	/**
	 * This stub applies no Unbreaking reduction and no client-side skip, and Minecraft applies
	 * both.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		if (!isDamageableItem() || (entity instanceof Player p && p.getAbilities().instabuild)) return;
		setDamageValue(damage + amount);
		if (damage >= getMaxDamage()) {
			Item broken = getItem();
			shrink(1);
			entity.onEquippedItemBroken(broken, slot);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

	public <T> T set(DataComponentType<? super T> type, T value) {
		@SuppressWarnings("unchecked") T old = (T) components.put(type, value);
		return old;
	}

	/** NeoForge: how long this burns as fuel (the stand-in's fuel table). */
	public int getBurnTime(RecipeType<?> type) {
		if (BURN_TIMES.isEmpty()) {
			BURN_TIMES.put(Items.COAL, 1600);
			BURN_TIMES.put(Items.CHARCOAL, 1600);
			BURN_TIMES.put(Items.STICK, 100);
			BURN_TIMES.put(Items.LAVA_BUCKET, 20000);
		}
		return BURN_TIMES.getOrDefault(getItem(), 0);
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components) && a.damage == b.damage);
	}

	public Tag save(HolderLookup.Provider registries) { return save(registries, new CompoundTag()); }

	public Tag save(HolderLookup.Provider registries, Tag prefix) {
		// Writes only the id, count, damage and entity data, and also writes empty stacks.
		// Minecraft throws on an empty stack and encodes every component under a components tag.
		CompoundTag tag = (CompoundTag) prefix;
		tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
		tag.putInt("count", count);
		if (damage > 0) tag.putInt("damage", damage);
		CustomData data = get(DataComponents.ENTITY_DATA);
		if (data != null) tag.put("entity_data", data.copyTag());
		return tag;
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
		if (item == null) return EMPTY;
		ItemStack stack = new ItemStack(item, tag.contains("count") ? tag.getInt("count") : 1);
		stack.damage = tag.getInt("damage");
		if (tag.contains("entity_data")) stack.set(DataComponents.ENTITY_DATA, CustomData.of(tag.getCompound("entity_data")));
		return stack;
	}

	@Override
	public String toString() { return getCount() + " " + getItem(); }

	@Override
	public int hashCode() { return Objects.hash(item, count); }
}
