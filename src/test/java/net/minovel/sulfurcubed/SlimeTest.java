/*
 * Sulfur slimes are given blocks and items by one shared player and then hit, ticked and emptied,
 * while the tests read the slime, the player's hand and open menu, and the level's recorded
 * sounds, particles, block events and drops. Every interaction goes through use(...), which puts
 * the stack in that player's main hand, so hand() afterwards shows what the slime took. Blocks for
 * the redstone tests go on a row at z 3 through put(...), and at(x, z) reads y 64, the height
 * every slime and player stands at.
 */
package net.minovel.sulfurcubed;

import static net.minecraft.world.level.block.Blocks.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minovel.sulfurcubed.entity.SulfurSlimeEntity;
import net.neoforged.fml.loading.StandInHost;

/** S1–S12: the sulfur slime and the block it holds, as the host calls it. */
class SlimeTest {
    @BeforeAll
    static void load() { StandInHost.start(); }

    static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    final ServerLevel level = new ServerLevel();
    /**
     * Field initialisers run in order, so level already exists when player(-2.5) adds this player
     * to it; each test starts with it 3 toward -x from a slime at 0.5.
     */
    final ServerPlayer player = player(-2.5);

    ServerPlayer player(double x) { var p = new ServerPlayer(level); p.setPos(x, 64, 0.5); level.addFreshEntity(p); return p; }
    <T extends Entity> T add(EntityType<T> type, double x) { T e = type.create(level); e.setPos(x, 64, 0.5); level.addFreshEntity(e); return e; }
    /**
     * Every slime stands at (0.5, 64, 0.5), inside block (0, 64, 0).
     */
    SulfurSlimeEntity slime() { return add(SulfurCubedMod.SULFUR_SLIME.get(), 0.5); }

    /**
     * s4 reads counts on the stack it passed in, so what the slime takes has to show on that same
     * stack.
     */
    void use(Mob mob, ItemStack stack) { player.setItemInHand(MAIN, stack); mob.interact(player, MAIN); }
    /**
     * An empty hand opens a block's menu, or ejects the block when the player sneaks.
     */
    void empty(Mob mob) { use(mob, ItemStack.EMPTY); }
    /**
     * A one-item stack of the block, so the hand is empty afterwards.
     */
    SulfurSlimeEntity holding(Block block) { var s = slime(); use(s, of(block)); return s; }
    ItemStack hand() { return player.getMainHandItem(); }
    static ItemStack of(ItemLike item) { return new ItemStack(item); }
    static ItemStack glob(int n) { return new ItemStack(SulfurCubedMod.GLOB_OF_MERCURY.get(), n); }
    static void ticks(Entity e, int n) { for (int i = 0; i < n; i++) e.tick(); }

    boolean hit(Entity e, float amount) { return e.hurt(level.damageSources().playerAttack(player), amount); }
    <T> List<T> all(Class<T> c) { return level.getAllEntities().stream().filter(c::isInstance).map(c::cast).toList(); }
    /**
     * ItemStack text is the count then the id, as in "1 stone"; only the minecraft namespace is
     * stripped, so mod items read like "1 sulfurcubed:cinnabar".
     */
    List<String> drops() { return all(ItemEntity.class).stream().map(e -> e.getItem().toString().replace("minecraft:", "")).toList(); }
    boolean played(SoundEvent sound) { return level.sounds.stream().anyMatch(r -> r.sound() == sound); }
    BlockState at(int x, int z) { return level.getBlockState(new BlockPos(x, 64, z)); }
    /**
     * Row z 3 lies 2.5 from a slime at z 0.5, at the same height.
     */
    void put(int x, BlockState state) { level.setBlock(new BlockPos(x, 64, 3), state, Block.UPDATE_ALL); }
    /**
     * Resolves the cat disc's song through the level's registries to its sound event; orElseThrow
     * fails if the song is not registered.
     */
    SoundEvent catSong() { return of(Items.MUSIC_DISC_CAT).get(DataComponents.JUKEBOX_PLAYABLE).song().unwrap(level.registryAccess()).orElseThrow().value().soundEvent().value(); }

    @Test
    void s1CarryAndSneakOut() {
        var stone = slime();
        use(stone, new ItemStack(Items.STONE, 2));
        // Two stones offered, one taken; the gold block offered next is refused and the hand count
        // stays 1.
        assertTrue(stone.getInnerBlock().is(STONE) && hand().getCount() == 1);
        use(stone, of(Items.GOLD_BLOCK));
        assertTrue(stone.getInnerBlock().is(STONE) && hand().getCount() == 1, "second block");
        SulfurSlimeEntity furnace = holding(FURNACE), jukebox = holding(JUKEBOX), chest = holding(CHEST);
        use(furnace, of(Items.CHARCOAL));
        use(furnace, of(ModBlocks.CINNABAR.get()));
        use(jukebox, of(Items.MUSIC_DISC_CAT));
        empty(chest);
        ((ChestMenu) player.containerMenu).getContainer().setItem(4, new ItemStack(Items.STICK, 5));
        player.setShiftKeyDown(true);
        for (var s : List.of(stone, furnace, jukebox, chest)) {
            empty(s);
            assertNull(s.getInnerBlock());
        }
        // Sneaking with an empty hand ejects each block followed by its contents, in slime order:
        // stone; furnace with fuel and cinnabar; jukebox with disc; chest with sticks.
        assertEquals(List.of("1 stone", "1 furnace", "1 coal", "1 sulfurcubed:cinnabar",
                "1 jukebox", "1 music_disc_cat", "1 chest", "5 stick"), drops());
        player.getAbilities().instabuild = true;
        use(slime(), new ItemStack(Items.STONE, 3));
        // In creative the stack of 3 is left untouched.
        assertEquals(3, hand().getCount(), "creative");
    }

    @Test
    void s1CarryPassiveAndStill() {
        var s = slime();
        use(s, glob(1));
        s.setTarget(player);
        player.setPos(1.5, 64, 0.5);
        s.playerTouch(player); // size 4: a vanilla slime would hit
        // Touching clears the slime's target and deals no damage.
        assertTrue(s.getTarget() == null && player.getHealth() == player.getMaxHealth());
        s.setOnGround(true);
        for (boolean block : new boolean[] {false, true}) {
            if (block) use(s, of(Items.STONE));
            s.setDeltaMovement(Vec3.ZERO);
            s.jumpFromGround();
            s.yHeadRot = 0;
            s.getLookControl().setLookAt(player, 30, 30);
            s.tick();
            // Empty, the slime's jump and look both take effect in one tick; holding stone,
            // vertical motion and head yaw stay 0 and the move, jump and look goal flags are off.
            assertEquals(List.of(block, block), List.of(s.getDeltaMovement().y == 0, s.yHeadRot == 0), "jumps, turns");
            for (var flag : List.of(Goal.Flag.MOVE, Goal.Flag.JUMP, Goal.Flag.LOOK)) assertEquals(!block, s.getGoalSelector().isControlFlagEnabled(flag));
        }
    }

    @Test
    void s2Glob() {
        var s = slime();
        s.setHealth(1);
        use(s, glob(2));
        // Two globs offered to a slime at 1 health: one is taken, size becomes 4 and health is
        // back to 16.
        assertTrue(s.getSize() == 4 && s.getHealth() == 16 && hand().getCount() == 1);
        use(s, hand());
        var b = holding(STONE);
        use(b, glob(1));
        assertTrue(b.getSize() == 1 && hand().getCount() == 1);
        // Exactly two smoke particles are expected across the glob offered at size 4 and the one
        // offered to the stone slime, which stays size 1.
        assertEquals(2, level.particles.stream().filter(p -> p.particle() == ParticleTypes.SMOKE).count());
    }

    @Test
    void s3Bucket() {
        var s = slime();
        use(s, glob(1));
        use(s, of(Items.BUCKET));
        // A bucket used on a grown slime removes it and leaves a sulfur cube bucket in the hand.
        assertTrue(s.isRemoved() && hand().is(SulfurCubedMod.SULFUR_CUBE_BUCKET.get()));
        var data = hand().get(DataComponents.ENTITY_DATA).copyTag();
        // The stored entity data keeps neither Pos nor UUID.
        assertFalse(data.contains("Pos") || data.contains("UUID"));
    }

    @Test
    void s4Ovens() {
        // Cooking time 100 matches the 100 ticks the blast furnace slime is given below.
        level.getRecipeManager().add(new RecipeHolder<>(ResourceLocation.withDefaultNamespace("raw_iron_blasting"),
                new BlastingRecipe("", CookingBookCategory.MISC, Ingredient.of(Items.RAW_IRON), of(Items.IRON_INGOT), 0.7F, 100)));
        var furnace = holding(FURNACE);
        ItemStack cinnabar = new ItemStack(ModBlocks.CINNABAR.get(), 5), stick = of(Items.STICK);
        use(furnace, cinnabar);
        // Before fuel is in, the cinnabar is not taken.
        assertEquals(5, cinnabar.getCount(), "before fuel");
        use(furnace, of(Items.COAL));
        use(furnace, stick);
        // A stick has no smelting result and is refused even with fuel in.
        assertEquals(1, stick.getCount(), "no smelt result");
        for (int i = 0; i < 2; i++) use(furnace, cinnabar);
        // Of two offers only one cinnabar goes in.
        assertEquals(4, cinnabar.getCount(), "one in a furnace");
        ticks(furnace, 99);
        // Nothing drops at 99 ticks; the 100th yields the glob of mercury.
        assertTrue(drops().isEmpty());
        furnace.tick();
        assertEquals(List.of("1 sulfurcubed:glob_of_mercury"), drops());
        var blast = holding(BLAST_FURNACE);
        var iron = new ItemStack(Items.RAW_IRON, 5);
        use(blast, of(Items.COAL));
        for (int i = 0; i < 4; i++) use(blast, iron);
        // Four offers of raw iron take three, leaving 2 of 5; the fourth is refused.
        assertEquals(2, iron.getCount(), "a fourth");
        ticks(blast, 100);
        // All three ingots drop as one stack after 100 ticks.
        assertEquals(List.of("1 sulfurcubed:glob_of_mercury", "3 iron_ingot"), drops());
    }

    @Test
    void s5Menus() {
        var chest = holding(CHEST);
        empty(chest);
        // The chest menu works on the slime's own inventory, the ender chest one on the player's
        // ender inventory.
        assertSame(chest.inventory, ((ChestMenu) player.containerMenu).getContainer());
        empty(holding(ENDER_CHEST));
        assertSame(player.getEnderChestInventory(), ((ChestMenu) player.containerMenu).getContainer());
        // Moved 500 away, the player still gets menus that report stillValid, so they do not
        // depend on distance to the slime.
        player.setPos(500, 64, 500);
        for (var b : List.of(CRAFTING_TABLE, STONECUTTER, GRINDSTONE, CARTOGRAPHY_TABLE, LOOM, SMITHING_TABLE, ANVIL)) {
            var before = player.containerMenu;
            empty(holding(b));
            assertTrue(before != player.containerMenu && player.containerMenu.stillValid(player), b.toString());
        }
        ((AnvilMenu) player.containerMenu).setItem(0, 0, of(Items.IRON_INGOT));
        // Closing the anvil menu returns the ingot from its input slot to the player.
        player.containerMenu.removed(player);
        assertEquals(1, player.getInventory().countItem(Items.IRON_INGOT), "the anvil hands its input back on close");
    }

    @Test
    void s6Jukebox() {
        var s = holding(JUKEBOX);
        var stick = of(Items.STICK);
        use(s, stick);
        use(s, of(Items.MUSIC_DISC_CAT));
        assertTrue(stick.getCount() == 1 && hand().isEmpty(), "only a disc goes in");
        // The disc's song plays under the RECORDS source.
        assertTrue(level.sounds.stream().anyMatch(r -> r.sound() == catSong() && r.source() == SoundSource.RECORDS));
        var far = player(100);
        // Far, at 100, exists before ejecting; only the fixture player, 3 away, gets the
        // stop-sound packet for the cat song.
        empty(s);
        assertEquals(List.of("1 music_disc_cat"), drops());
        assertEquals(catSong().getLocation(), ((ClientboundStopSoundPacket) player.connection.sent.get(0)).getName());
        assertTrue(far.connection.sent.isEmpty());
    }

    @Test
    void s7Hits() {
        // Each row holds a block, then the x and y knockback a 5-point hit gives; the player
        // stands toward -x, so the push goes toward +x.
        Object[][] groups = {{STONE, 0.8, 0.2}, {WHITE_WOOL, 2.2, 0.6}, {JUKEBOX, 1.3, 0.4}};
        for (var g : groups) {
            var s = holding((Block) g[0]);
            // Block-holding slimes report the hit as failed and keep 16 health.
            assertFalse(hit(s, 5) || s.getHealth() < 16);
            assertEquals(new Vec3((double) g[1], (double) g[2], 0), s.getDeltaMovement());
        }
        var note = holding(NOTE_BLOCK);
        player.setItemInHand(MAIN, of(Items.GOLD_BLOCK));
        // Each hit steps the note by one and wraps after 24: hit 1 gives 2^(-11/12), hit 12 gives
        // 1.0, hit 25 is back at note 0 with pitch 0.5; with a gold block in hand the bell sound
        // is used.
        for (int i = 0; i < 25; i++) hit(note, 1);
        var pitches = level.sounds.stream().filter(r -> r.sound() == SoundEvents.NOTE_BLOCK_BELL.value()).map(r -> r.pitch()).toList();
        assertEquals(List.of((float) Math.pow(2, -11 / 12.0), 1F, 0.5F), List.of(pitches.get(0), pitches.get(11), pitches.get(24)));
        SulfurSlimeEntity copper = holding(COPPER_BLOCK), tnt = holding(TNT);
        // Copper ignores lightning damage and TNT ignores explosion damage, with no knockback
        // either.
        assertFalse(copper.hurt(level.damageSources().lightningBolt(), 5) || tnt.hurt(level.damageSources().explosion(null, player), 5));
        for (var s : List.of(copper, tnt)) assertTrue(s.getHealth() == 16 && s.getDeltaMovement().equals(Vec3.ZERO));
        var empty = slime();
        // An empty slime does take the hit: 16 minus 5 is 11.
        assertTrue(hit(empty, 5) && empty.getHealth() == 11);
    }

    @Test
    void s8Ram() {
        for (var b : List.of(STONE, POINTED_DRIPSTONE)) {
            var s = holding(b);
            player.setItemInHand(MAIN, of(Items.IRON_SWORD));
            // Only the dripstone slime is hit first, once for 7 with the iron sword in hand.
            if (b == POINTED_DRIPSTONE) hit(s, 7);
            var villager = add(EntityType.VILLAGER, 1.2);
            float full = villager.getHealth();
            s.setDeltaMovement(0.2, 0, 0);
            s.tick();
            // At 0.2 along x the slime hurts nothing; at 0.5 it deals 4 (stone) or 14 (the hit
            // dripstone) and pushes the villager toward +x.
            assertEquals(full, villager.getHealth(), "too slow");
            s.setDeltaMovement(0.5, 0, 0);
            s.tick();
            assertTrue(villager.getHealth() == full - (b == STONE ? 4 : 14) && villager.getDeltaMovement().x > 0);
            // Both are discarded so the next block's run starts without them.
            for (var e : List.of(s, villager)) e.discard();
        }
    }

    @Test
    void s9RedstoneAura() {
        // Placed at x -4 to 5 on row z 3; x -3 is then replaced by an unlit campfire and x 5 by an
        // extended piston.
        Block[] row = {OAK_DOOR, CAMPFIRE, TNT, NOTE_BLOCK, COPPER_BULB, DISPENSER, DROPPER, CRAFTER, PISTON, PISTON};
        for (int i = 0; i < row.length; i++) put(i - 4, row[i].defaultBlockState());
        put(-3, CAMPFIRE.defaultBlockState().setValue(LIT, false));
        put(5, PISTON.defaultBlockState().setValue(EXTENDED, true));
        var s = holding(REDSTONE_BLOCK);
        var aura = SulfurCubedMod.REDSTONE_AURA_BLOCK.get();
        s.tick();
        // The aura block fills the slime's own block space at (0, 64, 0).
        assertTrue(at(0, 0).is(aura));
        // The door opens, the campfire lights and the TNT becomes a primed entity owned by the
        // slime.
        assertTrue(at(-4, 3).getValue(OPEN) && at(-3, 3).getValue(LIT) && at(-2, 3).isAir());
        assertSame(s, all(PrimedTnt.class).get(0).getOwner());
        // Dispenser, dropper, crafter and the retracted piston at x 1 to 4 get neighbour updates;
        // the extended piston at x 5 does not.
        for (int x = 1; x <= 5; x++) assertEquals(x < 5, level.neighborChanges.contains(new BlockPos(x, 64, 3)), "pulsed " + x);
        for (int i = 1; i <= 150; i++) {
            // Alternating between x 0.5 and 1.5, the aura moves with the slime each tick and the
            // block it left becomes air.
            s.setPos(0.5 + i % 2, 64, 0.5);
            s.tick();
            assertTrue(at(i % 2, 0).is(aura) && at(1 - i % 2, 0).isAir());
        }
        // By the end the note block at x -1 has a block event and the copper bulb has played its
        // turn-on sound.
        assertTrue(level.blockEvents.stream().anyMatch(e -> e.pos().getX() == -1) && played(SoundEvents.COPPER_BULB_TURN_ON));
        player.setShiftKeyDown(true);
        empty(s);
        // Sneaking the redstone block out clears the aura too.
        assertTrue(at(0, 0).isAir());
    }

    @Test
    void s10Light() {
        var s = holding(SEA_LANTERN);
        s.tick();
        // A sea lantern gives a level 15 light block in the slime's block space.
        assertEquals(LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, 15), at(0, 0));
        s.setPos(3.5, 64, 0.5);
        s.tick();
        // After moving to x 3.5 the old light is gone and a new one stands at x 3.
        assertTrue(at(0, 0).isAir() && at(3, 0).getValue(LightBlock.LEVEL) == 15);
    }

    @Test
    void s11Lures() {
        List<EntityType<? extends Mob>> types = List.of(EntityType.PIGLIN, EntityType.VILLAGER);
        for (int i = 0; i < 2; i++) {
            var s = holding(i == 0 ? GOLD_BLOCK : EMERALD_BLOCK);
            // Far, 6 away, is lured; stranger is the other mob type at the same distance and is
            // ignored; near, 1 away, was walking to the player.
            Mob far = add(types.get(i), 6.5), near = add(types.get(i), 1.5), stranger = add(types.get(1 - i), 6.5);
            near.getNavigation().moveTo(player, 1);
            ticks(s, 10);
            assertTrue(far.getNavigation().getTargetEntity() == s && stranger.getNavigation().isDone());
            // Near stops its path and looks at the slime.
            assertTrue(near.getNavigation().isDone() && near.getLookControl().getLookAtEntity() == s);
            for (var e : List.of(s, far, near, stranger)) e.discard();
        }
    }

    @Test
    void s12Ice() {
        var s = holding(ICE);
        s.setDeltaMovement(0.1, 0, 0.2);
        s.tick();
        // In the air, ice changes nothing.
        assertEquals(new Vec3(0.1, 0, 0.2), s.getDeltaMovement());
        s.setOnGround(true);
        s.tick();
        // On ground each horizontal component grows by a factor of 1.35: 0.1 to 0.135 and 0.2 to
        // 0.27.
        assertEquals(new Vec3(0.135, 0, 0.27), s.getDeltaMovement());
    }
}
