// Stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	/**
	 * These ids are the constant names in lower case rather than Minecraft's dotted sound ids
	 * (chest_open here, block.chest.open there), so getLocation differs from the real events.
	 */
	public static final SoundEvent AMETHYST_BLOCK_CHIME = of("amethyst_block_chime");
	public static final SoundEvent AMETHYST_BLOCK_STEP = of("amethyst_block_step");
	public static final SoundEvent ANVIL_HIT = of("anvil_hit");
	public static final SoundEvent ANVIL_LAND = of("anvil_land");
	public static final SoundEvent ARROW_HIT_PLAYER = of("arrow_hit_player");
	public static final SoundEvent BARREL_OPEN = of("barrel_open");
	public static final SoundEvent BELL_RESONATE = of("bell_resonate");
	public static final SoundEvent BOTTLE_EMPTY = of("bottle_empty");
	public static final SoundEvent BUCKET_FILL = of("bucket_fill");
	public static final SoundEvent CHEST_OPEN = of("chest_open");
	public static final SoundEvent COPPER_BULB_TURN_ON = of("copper_bulb_turn_on");
	public static final SoundEvent CRAFTER_CRAFT = of("crafter_craft");
	public static final SoundEvent ENDER_CHEST_OPEN = of("ender_chest_open");
	public static final SoundEvent FLINTANDSTEEL_USE = of("flintandsteel_use");
	public static final SoundEvent GENERIC_EAT = of("generic_eat");
	public static final SoundEvent GENERIC_EXTINGUISH_FIRE = of("generic_extinguish_fire");
	public static final SoundEvent GLASS_STEP = of("glass_step");
	public static final SoundEvent HONEY_BLOCK_BREAK = of("honey_block_break");
	public static final SoundEvent HONEY_BLOCK_PLACE = of("honey_block_place");
	public static final SoundEvent HONEY_BLOCK_STEP = of("honey_block_step");
	public static final SoundEvent LAVA_EXTINGUISH = of("lava_extinguish");
	public static final SoundEvent PLAYER_BURP = of("player_burp");
	public static final SoundEvent SHULKER_BOX_OPEN = of("shulker_box_open");
	public static final SoundEvent SLIME_ATTACK = of("slime_attack");
	public static final SoundEvent SLIME_BLOCK_STEP = of("slime_block_step");
	public static final SoundEvent SLIME_SQUISH = of("slime_squish");
	public static final SoundEvent SNOWBALL_THROW = of("snowball_throw");
	public static final SoundEvent SPONGE_ABSORB = of("sponge_absorb");
	public static final SoundEvent TNT_PRIMED = of("tnt_primed");
	public static final SoundEvent WOOD_HIT = of("wood_hit");
	public static final SoundEvent MUSIC_DISC_CAT = of("music_disc_cat");
	/**
	 * The note block holders carry no registry key here, unlike Minecraft's registered references,
	 * so matching one by a ResourceKey fails.
	 */
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BANJO = new Holder.Reference<>(null, of("block.note_block.banjo"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BASEDRUM = new Holder.Reference<>(null, of("block.note_block.basedrum"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BASS = new Holder.Reference<>(null, of("block.note_block.bass"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BELL = new Holder.Reference<>(null, of("block.note_block.bell"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BIT = new Holder.Reference<>(null, of("block.note_block.bit"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_CHIME = new Holder.Reference<>(null, of("block.note_block.chime"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_COW_BELL = new Holder.Reference<>(null, of("block.note_block.cow_bell"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_DIDGERIDOO = new Holder.Reference<>(null, of("block.note_block.didgeridoo"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_FLUTE = new Holder.Reference<>(null, of("block.note_block.flute"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_GUITAR = new Holder.Reference<>(null, of("block.note_block.guitar"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_HARP = new Holder.Reference<>(null, of("block.note_block.harp"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_HAT = new Holder.Reference<>(null, of("block.note_block.hat"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_IMITATE_CREEPER = new Holder.Reference<>(null, of("block.note_block.imitate_creeper"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_IMITATE_ENDER_DRAGON = new Holder.Reference<>(null, of("block.note_block.imitate_ender_dragon"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_IMITATE_PIGLIN = new Holder.Reference<>(null, of("block.note_block.imitate_piglin"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_IMITATE_SKELETON = new Holder.Reference<>(null, of("block.note_block.imitate_skeleton"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_IMITATE_WITHER_SKELETON = new Holder.Reference<>(null, of("block.note_block.imitate_wither_skeleton"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_IMITATE_ZOMBIE = new Holder.Reference<>(null, of("block.note_block.imitate_zombie"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_IRON_XYLOPHONE = new Holder.Reference<>(null, of("block.note_block.iron_xylophone"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_PLING = new Holder.Reference<>(null, of("block.note_block.pling"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_SNARE = new Holder.Reference<>(null, of("block.note_block.snare"));
	public static final Holder.Reference<SoundEvent> NOTE_BLOCK_XYLOPHONE = new Holder.Reference<>(null, of("block.note_block.xylophone"));

	private SoundEvents() {}

	private static SoundEvent of(String path) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(path));
	}
}
