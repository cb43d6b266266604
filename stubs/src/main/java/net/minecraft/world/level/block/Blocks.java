// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().air().noCollission().replaceable()));
	public static final Block STONE = register("stone", solid());
	public static final Block GRASS_BLOCK = register("grass_block", solid());
	public static final Block SAND = register("sand", solid());
	public static final Block SANDSTONE = register("sandstone", solid());
	public static final Block COBBLESTONE = register("cobblestone", solid());
	public static final Block MOSSY_COBBLESTONE = register("mossy_cobblestone", solid());
	public static final Block DEEPSLATE = register("deepslate", solid());
	public static final Block COBBLED_DEEPSLATE = register("cobbled_deepslate", solid());
	public static final Block OAK_LOG = register("oak_log", solid());
	public static final Block OAK_PLANKS = register("oak_planks", solid());
	/**
	 * A plain block here, without the distance and persistent states of Minecraft's leaves, and
	 * one that counts as solid by this stub's isSolid.
	 */
	public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of().noOcclusion()));
	public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().noOcclusion()));
	public static final Block WHITE_WOOL = register("white_wool", solid());
	/**
	 * A plain block here, without the flower shape or the survival check on the block below that
	 * Minecraft's dandelion has.
	 */
	public static final Block DANDELION = register("dandelion", new Block(Properties.of().noCollission()));
	public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().replaceable()));
	public static final Block FIRE = register("fire", new FireBlock(Properties.of().noCollission().replaceable().instabreak().lightLevel(state -> 15)));
	public static final Block CAMPFIRE = register("campfire", new CampfireBlock(true, 1, Properties.of().noOcclusion()));
	public static final Block SOUL_CAMPFIRE = register("soul_campfire", new CampfireBlock(false, 2, Properties.of().noOcclusion()));
	public static final Block LIGHT = register("light", new LightBlock(Properties.of().noCollission().replaceable().lightLevel(state -> state.getValue(LightBlock.LEVEL))));
	public static final Block STRUCTURE_VOID = register("structure_void", new Block(Properties.of().noCollission().replaceable()));
	public static final Block NETHER_WART_BLOCK = register("nether_wart_block", solid());
	public static final Block AMETHYST_BLOCK = register("amethyst_block", solid());
	public static final Block ANVIL = register("anvil", solid());
	public static final Block CHIPPED_ANVIL = register("chipped_anvil", solid());
	public static final Block DAMAGED_ANVIL = register("damaged_anvil", solid());
	public static final Block BARREL = register("barrel", solid());
	public static final Block BLAST_FURNACE = register("blast_furnace", solid());
	public static final Block FURNACE = register("furnace", solid());
	public static final Block SMOKER = register("smoker", solid());
	public static final Block BLUE_ICE = register("blue_ice", solid());
	public static final Block ICE = register("ice", solid());
	public static final Block PACKED_ICE = register("packed_ice", solid());
	public static final Block CACTUS = register("cactus", solid());
	public static final Block CARTOGRAPHY_TABLE = register("cartography_table", solid());
	public static final Block CHEST = register("chest", solid());
	public static final Block TRAPPED_CHEST = register("trapped_chest", solid());
	public static final Block ENDER_CHEST = register("ender_chest", solid());
	public static final Block COAL_BLOCK = register("coal_block", solid());
	public static final Block COPPER_BLOCK = register("copper_block", solid());
	public static final Block WAXED_COPPER_BLOCK = register("waxed_copper_block", solid());
	public static final Block OXIDIZED_COPPER = register("oxidized_copper", solid());
	public static final Block WAXED_OXIDIZED_COPPER = register("waxed_oxidized_copper", solid());
	public static final Block COPPER_BULB = register("copper_bulb", new CopperBulbBlock(Properties.of()));
	public static final Block CRAFTER = register("crafter", solid());
	public static final Block CRAFTING_TABLE = register("crafting_table", solid());
	public static final Block CRYING_OBSIDIAN = register("crying_obsidian", solid());
	public static final Block OBSIDIAN = register("obsidian", solid());
	public static final Block DISPENSER = register("dispenser", solid());
	public static final Block DROPPER = register("dropper", solid());
	public static final Block EMERALD_BLOCK = register("emerald_block", solid());
	public static final Block GOLD_BLOCK = register("gold_block", solid());
	public static final Block IRON_BLOCK = register("iron_block", solid());
	public static final Block GLASS = register("glass", solid());
	public static final Block GLASS_PANE = register("glass_pane", solid());
	public static final Block GLOWSTONE = register("glowstone", solid());
	public static final Block GRINDSTONE = register("grindstone", solid());
	public static final Block HONEY_BLOCK = register("honey_block", solid());
	public static final Block JACK_O_LANTERN = register("jack_o_lantern", solid());
	public static final Block JUKEBOX = register("jukebox", solid());
	public static final Block LOOM = register("loom", solid());
	public static final Block MAGMA_BLOCK = register("magma_block", solid());
	public static final Block NOTE_BLOCK = register("note_block", new NoteBlock(Properties.of()));
	public static final Block OCHRE_FROGLIGHT = register("ochre_froglight", solid());
	public static final Block PEARLESCENT_FROGLIGHT = register("pearlescent_froglight", solid());
	public static final Block VERDANT_FROGLIGHT = register("verdant_froglight", solid());
	public static final Block POINTED_DRIPSTONE = register("pointed_dripstone", solid());
	public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of()));
	public static final Block REDSTONE_WIRE = register("redstone_wire", new RedStoneWireBlock(Properties.of().noCollission()));
	public static final Block SCULK_SENSOR = register("sculk_sensor", solid());
	public static final Block SEA_LANTERN = register("sea_lantern", solid());
	public static final Block SHROOMLIGHT = register("shroomlight", solid());
	public static final Block SLIME_BLOCK = register("slime_block", solid());
	public static final Block SMITHING_TABLE = register("smithing_table", solid());
	public static final Block SPONGE = register("sponge", solid());
	public static final Block WET_SPONGE = register("wet_sponge", solid());
	public static final Block STONECUTTER = register("stonecutter", solid());
	public static final Block TARGET = register("target", solid());
	public static final Block TNT = register("tnt", solid());
	public static final Block PISTON = register("piston", new PistonBaseBlock(false, Properties.of()));
	public static final Block BONE_BLOCK = register("bone_block", solid());
	public static final Block CLAY = register("clay", solid());
	public static final Block HAY_BLOCK = register("hay_block", solid());
	public static final Block PUMPKIN = register("pumpkin", solid());
	public static final Block SOUL_SAND = register("soul_sand", solid());

	private Blocks() {}

	/**
	 * Gives a plain Block with no states and default properties, so FURNACE has no facing or lit
	 * state and GLASS_PANE keeps a full-cube shape, unlike Minecraft's own block classes for
	 * these.
	 */
	private static Block solid() {
		return new Block(Properties.of());
	}

	private static Block register(String id, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block);
	}
}
