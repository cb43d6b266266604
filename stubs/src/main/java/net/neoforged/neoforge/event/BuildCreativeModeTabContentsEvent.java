// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final List<ItemStack> contents = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
		this.tabKey = tabKey;
	}

	public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

	/**
	 * Visibility is ignored and every stack is appended; NeoForge's event uses visibility to keep
	 * parent-tab and search-tab entries apart.
	 */
	@Override
	public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) { contents.add(stack); }

	public void accept(Supplier<? extends ItemLike> item) { accept(item.get()); }

	/** Stand-in: what the tab was given. */
	public List<ItemStack> getContents() { return contents; }
}
