// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.Fluids;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));

	static {
		// Every registered non-air block except water, fire and redstone wire gets a BlockItem of
		// the same name. Minecraft registers each block item itself, and blocks such as lava get
		// none.
		for (Block block : java.util.List.copyOf(java.util.stream.StreamSupport.stream(BuiltInRegistries.BLOCK.spliterator(), false).toList())) {
			ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
			if (!block.defaultBlockState().isAir() && block != Blocks.WATER && block != Blocks.FIRE && block != Blocks.REDSTONE_WIRE) {
				register(id.getPath(), new BlockItem(block, new Item.Properties()));
			}
		}
	}

	public static final Item AMETHYST_BLOCK = Blocks.AMETHYST_BLOCK.asItem();
	public static final Item GOLD_BLOCK = Blocks.GOLD_BLOCK.asItem();
	public static final Item EMERALD_BLOCK = Blocks.EMERALD_BLOCK.asItem();
	public static final Item IRON_BLOCK = Blocks.IRON_BLOCK.asItem();
	public static final Item GLOWSTONE = Blocks.GLOWSTONE.asItem();
	public static final Item PACKED_ICE = Blocks.PACKED_ICE.asItem();
	public static final Item BONE_BLOCK = Blocks.BONE_BLOCK.asItem();
	public static final Item CLAY = Blocks.CLAY.asItem();
	public static final Item HAY_BLOCK = Blocks.HAY_BLOCK.asItem();
	public static final Item PUMPKIN = Blocks.PUMPKIN.asItem();
	public static final Item SOUL_SAND = Blocks.SOUL_SAND.asItem();
	public static final Item STONE = Blocks.STONE.asItem();
	public static final Item OAK_PLANKS = Blocks.OAK_PLANKS.asItem();
	public static final Item WHITE_WOOL = Blocks.WHITE_WOOL.asItem();
	public static final Item COPPER_BLOCK = Blocks.COPPER_BLOCK.asItem();
	public static final Item OXIDIZED_COPPER = Blocks.OXIDIZED_COPPER.asItem();
	public static final Item TNT = Blocks.TNT.asItem();
	public static final Item CHEST = Blocks.CHEST.asItem();
	public static final Item FURNACE = Blocks.FURNACE.asItem();
	public static final Item BLAST_FURNACE = Blocks.BLAST_FURNACE.asItem();
	public static final Item SMOKER = Blocks.SMOKER.asItem();
	public static final Item JUKEBOX = Blocks.JUKEBOX.asItem();
	public static final Item CRAFTING_TABLE = Blocks.CRAFTING_TABLE.asItem();
	public static final Item REDSTONE_BLOCK = Blocks.REDSTONE_BLOCK.asItem();
	public static final Item SPONGE = Blocks.SPONGE.asItem();
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item COAL = register("coal", new Item(new Item.Properties()));
	public static final Item CHARCOAL = register("charcoal", new Item(new Item.Properties()));
	public static final Item GUNPOWDER = register("gunpowder", new Item(new Item.Properties()));
	public static final Item GLASS_BOTTLE = register("glass_bottle", new Item(new Item.Properties()));
	/**
	 * A plain Item here, so useOn passes. Minecraft's flint and steel lights fires.
	 */
	public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item(new Item.Properties().durability(64)));
	public static final Item IRON_SWORD = register("iron_sword", new SwordItem(new Item.Properties().durability(250)));
	public static final Item BUCKET = register("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
	/**
	 * A plain Item here, so using it places nothing. Minecraft's lava bucket is a BucketItem that
	 * places lava.
	 */
	public static final Item LAVA_BUCKET = register("lava_bucket", new Item(new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
	public static final Item RAW_IRON = register("raw_iron", new Item(new Item.Properties()));
	public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
	/**
	 * These heads are plain Items here. Minecraft's are block items that place skulls.
	 */
	public static final Item CREEPER_HEAD = register("creeper_head", new Item(new Item.Properties()));
	public static final Item DRAGON_HEAD = register("dragon_head", new Item(new Item.Properties()));
	public static final Item PIGLIN_HEAD = register("piglin_head", new Item(new Item.Properties()));
	public static final Item SKELETON_SKULL = register("skeleton_skull", new Item(new Item.Properties()));
	public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull", new Item(new Item.Properties()));
	public static final Item ZOMBIE_HEAD = register("zombie_head", new Item(new Item.Properties()));
	public static final Item REDSTONE = register("redstone", new BlockItem(Blocks.REDSTONE_WIRE, new Item.Properties()));
	public static final Item MUSIC_DISC_CAT = register("music_disc_cat", new Item(new Item.Properties().stacksTo(1).component(DataComponents.JUKEBOX_PLAYABLE, new JukeboxPlayable(new EitherHolder<>(JukeboxSongs.CAT), true))));

	private static Item register(String id, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), item);
	}
}
