// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
	public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
	public static final ResourceKey<CreativeModeTab> INGREDIENTS = key("ingredients");
	public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = key("spawn_eggs");

	/** Stand-in: the tabs the host builds. */
	public static List<ResourceKey<CreativeModeTab>> allTabs() {
		// Gives four keys. Minecraft's allTabs gives the registered tab objects.
		return List.of(BUILDING_BLOCKS, TOOLS_AND_UTILITIES, INGREDIENTS, SPAWN_EGGS);
	}

	private static ResourceKey<CreativeModeTab> key(String id) {
		return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(id));
	}
}
