// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;

public final class ItemTags {
	/**
	 * Only oak is listed here, unlike Minecraft, whose tag holds every kind of log.
	 */
	public static final TagKey<Item> LOGS = create("logs").add(Blocks.OAK_LOG.asItem());
	public static final TagKey<Item> PLANKS = create("planks").add(Items.OAK_PLANKS);
	public static final TagKey<Item> COALS = create("coals").add(Items.COAL, Items.CHARCOAL);

	private ItemTags() {}

	private static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
	}
}
