/*
 * Sulfur slimes are created in each test's level, handed a block through a player interaction, and
 * then ticked, landed, struck, saved or removed, so each test can assert what the held block does
 * to the slime, to nearby entities and to the blocks around it. slime(...) puts each slime at (x,
 * 64, 0.5), so x 0.5 centres it over block column x 0. step(...) writes the motion and collision
 * flags a physics pass would leave and then runs one tick. drops() lists the items lying in the
 * level, so later asserts depend on every earlier step having run on the same level.
 */
package net.minovel.sulfurcubed;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.minovel.sulfurcubed.entity.SulfurSlimeEntity;
import net.neoforged.fml.loading.StandInHost;

/** S13–S25: the sulfur slime's block powers, driven as the host drives it. */
class SlimeBlocksTest {
    /**
     * JUnit's default lifecycle builds a new instance for each test method, so every test starts
     * with its own empty level; storm(...) goes further and takes a fresh level per call.
     */
    private final ServerLevel level = new ServerLevel();

    /**
     * Static, as BeforeAll requires under the default per-method lifecycle, and run once before
     * any test reads a registry supplier such as SULFUR_SLIME.get().
     */
    @BeforeAll static void load() { StandInHost.start(); }

    /**
     * Static so storm(...) can build slimes in its own levels; the slime is added to lv before
     * use(...) hands it the block, and that player is built from the slime's own level, so both
     * share lv.
     */
    private static SulfurSlimeEntity slime(ServerLevel lv, Block block, double x) {
        var s = SulfurCubedMod.SULFUR_SLIME.get().create(lv);
        s.setPos(x, 64, 0.5);
        lv.addFreshEntity(s);
        use(s, block);
        return s;
    }

    private SulfurSlimeEntity slime(Block block, double x) { return slime(level, block, x); }

    /**
     * The player is only constructed, never added to the level, so it is not among the entities
     * the level lists; it offers a fresh one-item stack.
     */
    private static void use(SulfurSlimeEntity s, ItemLike item) {
        var p = new ServerPlayer((ServerLevel) s.level());
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        s.interact(p, InteractionHand.MAIN_HAND);
    }

    /**
     * Unlike use(...)'s player, this one is added to the level at height 64 on the same z line as
     * every slime, so its distance to a slime is just the x difference; tests take its starting
     * health to be 20.
     */
    private ServerPlayer player(double x) {
        var p = new ServerPlayer(level);
        p.setPos(x, 64, 0.5);
        level.addFreshEntity(p);
        return p;
    }

    private void put(int x, int y, int z, Block b) { level.setBlock(new BlockPos(x, y, z), b.defaultBlockState(), Block.UPDATE_ALL); }

    private boolean at(int x, int y, int z, Block b) { return level.getBlockState(new BlockPos(x, y, z)).is(b); }

    private static void tick(Entity e, int n) { for (int i = 0; i < n; i++) e.tick(); }

    /** The host's physics left motion (x, y, 0), onGround and horizontalCollision so; then a tick. */
    private static void step(Entity e, double x, double y, boolean ground, boolean wall) {
        // Z motion is always zeroed, so every scenario runs along the x axis; the flags are set
        // before the tick so the tick reads them as this tick's collision result.
        e.setDeltaMovement(x, y, 0);
        e.setOnGround(ground);
        e.horizontalCollision = wall;
        e.tick();
    }

    /**
     * Two ticks: one airborne falling at vy, then one grounded with motion zeroed, so any landing
     * effect has to use the speed from the tick before contact; s14 shows -0.8 sets off the TNT
     * slime and -0.5 does not.
     */
    private static void land(Entity e, double vy) { step(e, 0, vy, false, false); step(e, 0, 0, true, false); }

    /**
     * Keeps only each item entity's item, dropping counts, in the level's listing order, which the
     * tests compare against fixed lists.
     */
    private List<Item> drops() {
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    @Test
    void s13MagmaBurnsLivingWithinOneNeverItselfAndMaySetFire() {
        var s = slime(MAGMA_BLOCK, 0.5);
        ServerPlayer near = player(1.7), far = player(3.5);
        s.igniteForSeconds(5);
        s.tick();
        assertEquals(0, s.getRemainingFireTicks());
        // Near stands 1.2 from the slime's centre and far 3.0: after one tick near has lost 2
        // health to HOT_FLOOR damage and holds 60 fire ticks, far is untouched, and the slime's
        // own fire is gone.
        assertTrue(near.getHealth() == 18 && near.getLastDamageSource().is(DamageTypes.HOT_FLOOR) && near.getRemainingFireTicks() == 60 && far.getHealth() == 20);
        SulfurSlimeEntity slow = slime(MAGMA_BLOCK, 10.5); // only a fast one may set fire
        put(0, 63, 0, STONE);
        put(10, 63, 0, STONE);
        // Each iteration writes grounded motion of 0.3 for s and 0.2 for slow; after 300 ticks
        // fire must stand at s's feet, above the stone at (0, 63, 0), and never at slow's, so 0.3
        // is fast enough and 0.2 is not.
        for (int i = 0; i < 300; i++) { step(s, 0.3, 0, true, false); step(slow, 0.2, 0, true, false); }
        assertTrue(at(0, 64, 0, FIRE) && at(10, 64, 0, AIR));
        // Standing in its own fire still leaves the magma slime with no fire ticks.
        assertEquals(0, s.getRemainingFireTicks());
    }

    @Test
    void s14OnlyAHardLandingExplodesTheTntSlime() {
        SulfurSlimeEntity hard = slime(TNT, 0.5), soft = slime(TNT, 5.5);
        land(hard, -0.8);
        land(soft, -0.5);
        // Only the hard landing is recorded: one explosion owned by that slime at its position,
        // power 4 with TNT interaction; the soft slime, landing at 0.5 against 0.8, stays alive
        // and keeps its block.
        assertEquals(List.of(new Level.ExplosionRecord(hard, 0.5, 64, 0.5, 4.0F, Level.ExplosionInteraction.TNT)), level.explosions);
        assertTrue(!hard.isAlive() && soft.isAlive() && soft.getInnerBlock().is(TNT));
    }

    @Test
    void s15CactusHurtsLivingWithinTwoEveryTenTicks() {
        var s = slime(CACTUS, 0.5);
        // Near is 2.3 from the slime and far 3.5.
        ServerPlayer near = player(2.8), far = player(4.0);
        tick(s, 9);
        assertEquals(20, near.getHealth());
        // Damage lands on the tenth tick, not the ninth, and again ten ticks later: near goes 20,
        // 18, 16 while far stays at 20.
        s.tick();
        assertTrue(near.getHealth() == 18 && near.getLastDamageSource().is(DamageTypes.CACTUS));
        tick(s, 10);
        assertTrue(near.getHealth() == 16 && far.getHealth() == 20);
    }

    @Test
    void s16HoneySticksToABumpedWallUntilItIsGone() {
        SulfurSlimeEntity s = slime(HONEY_BLOCK, 0.5), loose = slime(HONEY_BLOCK, 20.5);
        put(3, 64, 0, STONE);
        put(21, 64, 0, WATER);
        // Half the slime's width is subtracted so its +x face lies on x 3, the stone's west face.
        s.setPos(3 - s.getBbWidth() / 2.0, 64, 0.5); // touching the wall
        step(s, 0, -0.3, false, true);
        // Loose reports the same wall collision, but the block beside it is water, so it must not
        // stick.
        step(loose, 0, -0.3, false, true);
        assertTrue(s.isNoGravity() && !loose.isNoGravity());
        // Once stuck, a tick with downward motion 0.5 and no wall flag still ends with zero
        // motion: the hold does not need the collision flag every tick.
        step(s, 0, -0.5, false, false);
        assertEquals(Vec3.ZERO, s.getDeltaMovement());
        level.removeBlock(new BlockPos(3, 64, 0), false);
        // With the stone gone, one tick is enough to restore gravity.
        s.tick();
        assertFalse(s.isNoGravity());
    }

    @Test
    void s17SculkChasesTheNearestMovingNonSneakingLiving() {
        var s = slime(SCULK_SENSOR, 0.5);
        player(1.5);
        // The player at 1.5 never moves; sneaking is 2.0 away, mover 5.5, farther 9.5 and outside
        // 13.5 from the slime.
        ServerPlayer sneaking = player(2.5), mover = player(6), farther = player(10), outside = player(14);
        sneaking.setShiftKeyDown(true);
        for (ServerPlayer p : List.of(sneaking, mover, farther, outside)) p.setDeltaMovement(0.2, 0, 0);
        assertSame(mover, chase(s));
        // Stopping each chosen target hands the chase to the next moving player; once only the one
        // at 13.5 moves there is no target, so the reach lies between 9.5 and 13.5.
        mover.setDeltaMovement(Vec3.ZERO);
        assertSame(farther, chase(s));
        farther.setDeltaMovement(Vec3.ZERO);
        assertNull(chase(s));
    }

    /**
     * Ten ticks between checks give the slime time to pick a new target before the navigation's
     * target is read.
     */
    private static Entity chase(SulfurSlimeEntity s) { tick(s, 10); return s.getNavigation().getTargetEntity(); }

    @Test
    void s18LightningCleansChargesAndLaunchesCopperAndStormsCallIt() {
        SulfurSlimeEntity waxed = slime(WAXED_OXIDIZED_COPPER, 0.5), stone = slime(STONE, 5.5);
        var bolt = EntityType.LIGHTNING_BOLT.create(level);
        waxed.thunderHit(level, bolt);
        stone.thunderHit(level, bolt);
        // Lightning turns waxed oxidized copper into a plain copper block, powers the slime and
        // sets its motion straight up at 1.2; the stone slime gets none of that and its health
        // stays 16.
        assertTrue(waxed.getInnerBlock().is(COPPER_BLOCK) && waxed.isPowered());
        assertEquals(new Vec3(0, 1.2, 0), waxed.getDeltaMovement());
        assertTrue(!stone.isPowered() && stone.getDeltaMovement().equals(Vec3.ZERO) && stone.getHealth() == 16);
        // oxidized copper in a storm calls lightning 1 in 800 ticks: none in 20000 is ~e^-25
        assertEquals(new Vec3(0.5, 64, 0.5), storm(new ServerLevel(), true, false).position());
        // A level without thunder yields no bolt in 20000 ticks, and so does a stormy one with
        // stone at y 80 over the slime's column, so the call needs both thunder and open sky.
        assertNull(storm(new ServerLevel(), false, false));
        assertNull(storm(new ServerLevel(), true, true));
    }

    /**
     * Ticks the copper slime up to 20000 times and returns the first LightningBolt found in the
     * level after any tick, or null; each call takes its own level, so bolts from an earlier call
     * are never found.
     */
    private static LightningBolt storm(ServerLevel lv, boolean thunder, boolean roof) {
        var s = slime(lv, OXIDIZED_COPPER, 0.5);
        lv.setThundering(thunder);
        if (roof) lv.setBlock(new BlockPos(0, 80, 0), STONE.defaultBlockState(), Block.UPDATE_ALL);
        for (int i = 0; i < 20000; i++) {
            s.tick();
            for (Entity e : lv.getAllEntities()) if (e instanceof LightningBolt b) return b;
        }
        return null;
    }

    @Test
    void s19HeavyBlocksFallFasterAndHurtWhatTheyLandOn() {
        SulfurSlimeEntity s = slime(OBSIDIAN, 0.5), soft = slime(ANVIL, 10.5);
        ServerPlayer under = player(0.7), beside = player(2.5), underSoft = player(10.5);
        // Obsidian landing at 0.72 per tick on the player at 0.7, inside its footprint, takes that
        // player from 20 to 8 health, a 12-point hit.
        land(s, -0.72);
        assertEquals(8, under.getHealth(), 1e-4);
        soft.tick();
        // From rest, one airborne tick must leave the anvil slime falling at exactly 0.08.
        assertEquals(-0.08, soft.getDeltaMovement().y, 1e-9);
        land(soft, -0.3);
        // A landing at 0.3 hurts nobody, and the player at 2.5 was never under the obsidian slime.
        assertTrue(beside.getHealth() == 20 && underSoft.getHealth() == 20);
    }

    private Entity bomb(double x, double y) {
        Entity b = SulfurCubedMod.SULFUR_BOMB_ENTITY.get().create(level);
        b.setPos(x, y, 0.5);
        level.addFreshEntity(b);
        return b;
    }

    @Test
    void s20TargetPullsProjectilesWithinTwelve() {
        var s = slime(TARGET, 0.5);
        // Near sits 6 from the slime at the height of the slime's middle; far sits 20 away at its
        // feet.
        Entity near = bomb(6.5, 64 + s.getBbHeight() / 2.0), far = bomb(20.5, 64);
        near.setDeltaMovement(0.3, 0, 0);
        s.tick();
        // Near was flying away at 0.3 along x and is at 0.15 after one slime tick, while far, past
        // twelve, keeps zero motion.
        assertEquals(0.15, near.getDeltaMovement().x, 1e-9);
        assertEquals(Vec3.ZERO, far.getDeltaMovement());
    }

    @Test
    void s21SlimeBlockBouncesOffWallsAndFloorsAt70Percent() {
        var s = slime(SLIME_BLOCK, 0.5);
        step(s, 0.5, 0, false, false);
        // The wall tick has zero motion written, so the bounce uses the 0.5 from the tick before:
        // 0.5 times 0.7, reversed, is -0.35.
        step(s, 0, 0, false, true);
        assertEquals(-0.35, s.getDeltaMovement().x, 1e-9);
        land(s, -0.5);
        assertEquals(0.35, s.getDeltaMovement().y, 1e-9);
        // Wall and floor in the same tick bounce both axes from the last motion: 0.4 gives -0.28
        // and -0.6 gives 0.42.
        step(s, 0.4, -0.6, false, false);
        step(s, 0, 0, true, true);
        assertEquals(-0.28, s.getDeltaMovement().x, 1e-9, "wall and floor in one tick");
        assertEquals(0.42, s.getDeltaMovement().y, 1e-9);
        step(s, 0.05, -0.1, false, false); // too slow to bounce
        step(s, 0, 0, true, true);
        // Motion of 0.05 and -0.1 ends at zero rather than -0.035 and 0.07.
        assertEquals(Vec3.ZERO, s.getDeltaMovement());
    }

    @Test
    void s22SpongeSoaksUpWaterWithinTwo() {
        SulfurSlimeEntity s = slime(SPONGE, 0.5), dry = slime(SPONGE, 20.5);
        // Two below the slime's feet block and two blocks toward -z.
        var slab = new BlockPos(0, 62, -2);
        put(2, 64, 0, WATER);
        put(3, 64, 0, WATER);
        level.setBlock(slab, ModBlocks.SULFUR_SLAB.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, true), Block.UPDATE_ALL);
        s.tick();
        dry.tick();
        // Water at (2, 64, 0), 1.5 from the slime's centre, is soaked up and the sponge turns wet;
        // water at (3, 64, 0), 2.5 away, stays; the slime at 20.5 has no water near and keeps its
        // dry sponge.
        assertTrue(s.getInnerBlock().is(WET_SPONGE) && dry.getInnerBlock().is(SPONGE) && at(2, 64, 0, AIR) && at(3, 64, 0, WATER));
        // Waterlogged blocks in reach count too: the slab loses its water.
        assertFalse(level.getBlockState(slab).getValue(BlockStateProperties.WATERLOGGED));
    }

    @Test
    void s23SaveAndLoadRoundTripEverythingItHolds() {
        var s = slime(FURNACE, 0.5);
        use(s, Items.COAL);
        use(s, ModBlocks.SULFUR.get());
        // Coal and then sulfur load the furnace, and this tick counts as one tick of smelting
        // before the block is swapped.
        s.tick();
        s.setInnerBlock(JUKEBOX.defaultBlockState());
        use(s, Items.MUSIC_DISC_CAT);
        s.setInnerBlock(COPPER_BLOCK.defaultBlockState());
        s.thunderHit(level, EntityType.LIGHTNING_BOLT.create(level));
        s.setInnerBlock(HONEY_BLOCK.defaultBlockState());
        put(1, 64, 0, STONE);
        // Stone at x 1 and a wall-collision tick stick the honey slime, so noGravity is part of
        // the saved state too.
        step(s, 0, 0, false, true);
        s.inventory.setItem(4, new ItemStack(Items.GUNPOWDER, 7));
        var saved = s.saveWithoutId(new CompoundTag());
        var copy = SulfurCubedMod.SULFUR_SLIME.get().create(level);
        copy.load(saved);
        // Saving the loaded copy must give back the same tag, so every saved field is read back.
        assertEquals(saved, copy.saveWithoutId(new CompoundTag()));
        assertTrue(copy.getInnerBlock().is(HONEY_BLOCK) && copy.isNoGravity() && copy.inventory.getItem(4).getCount() == 7);
        copy.setInnerBlock(FURNACE.defaultBlockState());
        // One tick before saving plus 99 here make the 100 ticks a furnace slime needs in s4, so
        // the single gunpowder shows that the progress was saved.
        tick(copy, 99); // the loaded fuel, sulfur and time
        assertEquals(List.of(Items.GUNPOWDER), drops());
        var stairs = ModBlocks.HEATED_SULFUR_STAIRS.get().defaultBlockState()
                .setValue(BlockStateProperties.HORIZONTAL_FACING, net.minecraft.core.Direction.EAST)
                .setValue(BlockStateProperties.HALF, net.minecraft.world.level.block.state.properties.Half.TOP);
        copy.setInnerBlock(stairs);
        // Loading into the first slime checks that stairs facing east with the top half keep both
        // enum values.
        s.load(copy.saveWithoutId(new CompoundTag()));
        assertEquals(stairs, s.getInnerBlock(), "enum properties");
    }

    @Test
    void s24SpawnsOnlyOnSulfurAndNeverInPeaceful() {
        var pos = new BlockPos(0, 64, 0);
        var type = SulfurCubedMod.SULFUR_SLIME.get();
        for (Block below : List.of(ModBlocks.SULFUR.get(), ModBlocks.HEATED_SULFUR.get(), ModBlocks.POTENT_SULFUR.get(), STONE)) {
            put(0, 63, 0, below);
            // Sulfur, heated sulfur and potent sulfur allow a natural spawn at (0, 64, 0); stone
            // does not.
            assertEquals(below != STONE, SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
        }
        put(0, 63, 0, ModBlocks.SULFUR.get());
        level.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random));
    }

    @Test
    void s25RemovalClearsAuraAndLightAndDropsWhatItHolds() {
        SulfurSlimeEntity aura = slime(REDSTONE_BLOCK, 0.5), light = slime(GLOWSTONE, 10.5), disc = slime(JUKEBOX, 20.5);
        use(disc, Items.MUSIC_DISC_CAT);
        aura.tick();
        light.tick();
        // One tick places the redstone aura block and a light block in each slime's own block
        // space.
        assertTrue(at(0, 64, 0, SulfurCubedMod.REDSTONE_AURA_BLOCK.get()) && at(10, 64, 0, LIGHT));
        aura.remove(Entity.RemovalReason.KILLED);
        light.discard();
        disc.remove(Entity.RemovalReason.KILLED);
        // Killing and discarding both clear the placed blocks, and each slime drops its block, the
        // jukebox slime its disc first.
        assertTrue(at(0, 64, 0, AIR) && at(10, 64, 0, AIR));
        assertEquals(List.of(Items.REDSTONE_BLOCK, Items.GLOWSTONE, Items.MUSIC_DISC_CAT, Items.JUKEBOX), drops());
        var chest = slime(CHEST, 30.5);
        chest.inventory.setItem(3, new ItemStack(Items.GUNPOWDER));
        chest.checkDespawn();
        assertTrue(chest.isAlive(), "no player near: a slime holding a block stays");
        level.setDifficulty(Difficulty.PEACEFUL);
        chest.checkDespawn();
        // In peaceful the chest slime despawns and drops its chest, then the held gunpowder, after
        // the four items already on the ground.
        assertEquals(List.of(Items.CHEST, Items.GUNPOWDER), drops().subList(4, 6), "despawned in peaceful");
    }
}
