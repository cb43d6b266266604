/*
 * Drives the mod's block and item code through the same calls the game makes: placing blocks,
 * random and scheduled ticks, item use, player ticks and events posted on NeoForge's event bus.
 * JUnit makes a new instance for each test method, so every test starts with its own empty
 * ServerLevel and one ServerPlayer standing at (0.5, 1, 0.5). The helpers lay everything out along
 * the x axis at z = 0 and address blocks as (x, y). Each test then reads back block states,
 * particle records, scheduled ticks, effects, stats and item counts.
 */
package net.minovel.sulfurcubed;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.minovel.sulfurcubed.ModBlocks.*;
import static net.minovel.sulfurcubed.SulfurCubedMod.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.stats.Stats;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minovel.sulfurcubed.entity.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.*;

/** B1-B11 from where the host calls the mod. */
class BlocksTest {
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() { StandInHost.start(); }

    /**
     * Puts the player at y = 1 over block (0, 0), the spot most tests fill with stone or another
     * base block.
     */
    BlocksTest() { place(player, 0.5, 0.5); }

    static BlockPos at(int x, int y) { return new BlockPos(x, y, 0); }

    BlockState get(int x, int y) { return level.getBlockState(at(x, y)); }

    /**
     * Returns the placed default state so a test can call block methods such as tick or
     * animateTick on it directly.
     */
    static BlockState set(Level l, int x, int y, Block b) { l.setBlock(at(x, y), b.defaultBlockState(), Block.UPDATE_ALL); return b.defaultBlockState(); }

    <T extends Entity> T place(T e, double x, double z) { e.setPos(x, 1, z); e.level().addFreshEntity(e); return e; }

    /**
     * Returns the stack read back from the hand, so later assertions see the same stack the item
     * code changes.
     */
    ItemStack hold(Item item, int n) { player.setItemInHand(MAIN_HAND, new ItemStack(item, n)); return player.getMainHandItem(); }

    /**
     * Writes the result stack back into the hand, as the game does, so an item that hands back a
     * different stack replaces the one that was used.
     */
    void use() { player.setItemInHand(MAIN_HAND, player.getMainHandItem().getItem().use(level, player, MAIN_HAND).getObject()); }

    /**
     * The hit location stays at the origin; only the block (x, 0) and the face change between
     * calls.
     */
    BlockHitResult hit(int x, Direction face) { return new BlockHitResult(Vec3.ZERO, face, at(x, 0), false); }

    /**
     * Always clicks the top face of block (x, 0), so anything the item places should land at (x,
     * 1).
     */
    InteractionResult useOn(int x) { return player.getMainHandItem().getItem().useOn(new UseOnContext(player, MAIN_HAND, hit(x, Direction.UP))); }

    <T> List<T> all(Class<T> c) { return level.getAllEntities().stream().filter(c::isInstance).map(c::cast).toList(); }

    /**
     * For each of four sulfur shapes, builds three heat cells side by side: a lit fire or
     * campfire, an unlit campfire and plain stone, with the raw block on top of each. Only the
     * block over the lit source may cook. For i = 1 that is a campfire at x = 3, an unlit campfire
     * at x = 4 and stone at x = 5, with stairs at y = 1 on all three.
     */
    @Test
    void b1Cooking() {
        BlockState[] raw = { SULFUR.get().defaultBlockState(),
                SULFUR_STAIRS.get().defaultBlockState().setValue(HORIZONTAL_FACING, Direction.EAST).setValue(HALF, Half.TOP),
                SULFUR_BRICK_SLAB.get().defaultBlockState().setValue(SLAB_TYPE, SlabType.TOP).setValue(WATERLOGGED, true),
                POLISHED_SULFUR_WALL.get().defaultBlockState().setValue(UP, false).setValue(NORTH_WALL, WallSide.TALL) };
        Block[] heated = { HEATED_SULFUR.get(), HEATED_SULFUR_STAIRS.get(), HEATED_SULFUR_BRICK_SLAB.get(), POLISHED_HEATED_SULFUR_WALL.get() };
        // i % 2 alternates between plain fire (i = 0, 2) and a lit campfire (i = 1, 3), so both
        // heat sources are covered.
        for (int i = 0; i < 4; i++) {
            set(level, 3 * i, 0, i % 2 == 0 ? FIRE : CAMPFIRE);
            // CAMPFIRE's default state is lit, so this column needs LIT set to false by hand to
            // test a cold campfire.
            level.setBlock(at(3 * i + 1, 0), CAMPFIRE.defaultBlockState().setValue(LIT, false), Block.UPDATE_ALL);
            set(level, 3 * i + 2, 0, STONE);
            for (int x = 3 * i; x < 3 * i + 3; x++) {
                level.setBlock(at(x, 1), raw[i], Block.UPDATE_ALL);
                // A raw block that does not report random ticking is never ticked, and the
                // assertion below then fails because it never cooks.
                if (raw[i].isRandomlyTicking()) raw[i].randomTick(level, at(x, 1), level.random);
            }
            var cooked = get(3 * i, 1);
            assertEquals(heated[i], cooked.getBlock());
            // Every property of the raw state, such as facing, half, slab type, waterlogging and
            // wall sides, must carry over unchanged to the heated block.
            for (Property<?> p : raw[i].getProperties()) assertEquals(raw[i].getValue(p), cooked.getValue(p));
            // Compares with == because each combination of block state properties is a single
            // shared object.
            assertTrue(get(3 * i + 1, 1) == raw[i] && get(3 * i + 2, 1) == raw[i]);
        }
    }

    /**
     * A canceled event counts as the click being handled by the mod.
     */
    boolean click(int x, Direction face) { return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, at(x, 0), hit(x, face))).isCanceled(); }

    @Test
    void b2FlintAndSteel() {
        // flint is the live stack in the hand, so its damage value can be checked at the end.
        var flint = hold(Items.FLINT_AND_STEEL, 1);
        set(level, 0, 0, SULFUR.get());
        set(level, 4, 0, CHISELED_SULFUR_BLOCK.get());
        // Fire goes on the neighbour of the clicked face: up from (0, 0) gives (0, 1), and west
        // from (4, 0) gives (3, 0).
        assertTrue(click(0, Direction.UP) && click(4, Direction.WEST));
        assertTrue(get(0, 1).is(SULFUR_FIRE.get()) && get(3, 0).is(SULFUR_FIRE.get()));
        set(level, 8, 0, STONE);
        set(level, 4, 1, STONE);
        // Stone does not light, and the top of the chiselled block at (4, 0) is now blocked by
        // stone at (4, 1).
        assertFalse(click(8, Direction.UP) || click(4, Direction.UP));
        hold(Items.STICK, 1);
        // Holding a stick, the east face of sulfur at (0, 0) would put fire at (1, 0), which must
        // stay empty.
        assertFalse(click(0, Direction.EAST));
        assertTrue(level.isEmptyBlock(at(8, 1)) && level.isEmptyBlock(at(1, 0)) && get(4, 1).is(STONE));
        // Two points of damage, one for each of the two lights; the refused clicks add none.
        assertEquals(2, flint.getDamageValue());
    }

    @Test
    void b3SulfurFire() {
        var fire = SULFUR_FIRE.get().defaultBlockState();
        var below = List.of(SULFUR.get(), SULFUR_BRICKS.get(), POLISHED_SULFUR_BLOCK.get(), CHISELED_SULFUR_BLOCK.get(), POTENT_SULFUR.get(), STONE);
        for (int i = 0; i < below.size(); i++) {
            set(level, 0, 0, below.get(i));
            // Each loop swaps the base block; the first five entries carry sulfur fire and stone,
            // at index 5, must not.
            assertEquals(i < 5, fire.canSurvive(level, at(0, 1)));
        }
    }

    @Test
    void b4PotentSulfur() {
        var client = new ClientLevel();
        var potent = set(client, 0, 0, POTENT_SULFUR.get());
        // BlockPos.ZERO is at(0, 0), the potent sulfur; a thousand calls give any random choice in
        // animateTick many tries.
        Runnable frames = () -> { for (int i = 0; i < 1000; i++) potent.getBlock().animateTick(potent, client, BlockPos.ZERO, client.random); };
        frames.run();
        // With nothing but air above, no particle may appear at all.
        assertTrue(client.particles.isEmpty());
        for (int y = 1; y <= 3; y++) set(client, 0, y, WATER);
        frames.run();
        // The dust must start exactly at y = 1.1 and the cosy smoke at y = 4, just above the top
        // water block at y = 3.
        assertTrue(client.particles.stream().anyMatch(p -> p.particle() instanceof DustParticleOptions && p.y() == 1.1));
        assertTrue(client.particles.stream().anyMatch(p -> p.particle() == ParticleTypes.CAMPFIRE_COSY_SMOKE && p.y() == 4));
    }

    @Test
    void b5Geyser() {
        var geyser = set(level, 0, 0, GEYSER_BLOCK.get());
        // Calls tick directly, as the server does when a scheduled tick comes due.
        geyser.tick(level, BlockPos.ZERO, level.random);
        // The list must match in order: big smoke first, then small.
        assertEquals(List.of(ModParticles.SULFUR_SMOKE_BIG.get(), ModParticles.SULFUR_SMOKE_SMALL.get()), level.particles.stream().map(Level.ParticleRecord::particle).toList());
        var next = level.scheduledTicks.get(0);
        // The delay must fall between 20 and 39 ticks.
        assertTrue(next.pos().equals(BlockPos.ZERO) && next.block() == geyser.getBlock() && next.delay() >= 20 && next.delay() < 40);
    }

    @Test
    void b6Mercury() {
        set(level, 0, 0, STONE);
        // Pitch 90 looks straight down, so the bucket aims at the top of the stone and places
        // mercury at (0, 1).
        player.setXRot(90);
        hold(MERCURY_BUCKET.get(), 1);
        use();
        assertTrue(get(0, 1).is(SulfurCubedMod.MERCURY_BLOCK.get()));
        // Falling speed and fall distance are set before the tick; in mercury the vertical speed
        // must drop to zero and the fall distance reset, while the 0.2 sideways speed stays.
        player.setDeltaMovement(0.2, -0.5, 0);
        player.fallDistance = 3;
        player.tick();
        // Amplifier 4 is level five for both poison and nausea.
        assertTrue(player.getEffect(POISON).getAmplifier() == 4 && player.getEffect(CONFUSION).getAmplifier() == 4 && player.hasEffect(BLINDNESS));
        assertTrue(player.getDeltaMovement().equals(new Vec3(0.2, 0, 0)) && player.fallDistance == 0);
        var ext = ClientStart.fluidExtensions().get(MERCURY_FLUID_TYPE.get());
        // The mercury fluid reuses the water still and flowing textures, tinted by the colour
        // checked next.
        assertEquals("minecraft:block/water_still minecraft:block/water_flow", ext.getStillTexture() + " " + ext.getFlowingTexture());
        assertEquals(0xFF5A5A5A, ext.getTintColor());
    }

    /**
     * Puts potent sulfur at y = potent and water from y = 1 up to top in column x; blocks in
     * between are left as they are.
     */
    static void column(Level l, int x, int potent, int top) {
        set(l, x, potent, POTENT_SULFUR.get());
        for (int y = 1; y <= top; y++) set(l, x, y, WATER);
    }

    static void tick(Player p, int t) {
        // Sets the count to t - 1 before ticking the player and posting the post-tick event, so
        // each test chooses the tick count the handlers see.
        p.tickCount = t - 1;
        p.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
    }

    @Test
    void b7PotentSulfurWater() {
        // Potent sulfur 11 blocks below a single water block under the player.
        column(level, 0, -11, 1);
        tick(player, 11);
        // At tick 11 the player is in water, yet nothing applies.
        assertTrue(player.isInWater() && player.getActiveEffects().isEmpty());
        tick(player, 10);
        // At tick 10 nausea applies but not blindness.
        assertTrue(player.hasEffect(CONFUSION) && !player.hasEffect(BLINDNESS));
        column(level, 0, -11, 2);
        tick(player, 20);
        // Raising the water to y = 2 puts the player under water; at tick 20 blindness follows,
        // and poison at amplifier 1.
        assertTrue(player.hasEffect(BLINDNESS) && player.getEffect(POISON).getAmplifier() == 1);
        var far = place(new ServerPlayer(level), 5.5, 0.5);
        // A second server player five blocks east, with its potent sulfur one block deeper, at
        // -12.
        column(level, 5, -12, 2);
        // A client-side player with its own ClientLevel, and potent sulfur right below its water
        // at -1.
        var client = place(new LocalPlayer(new ClientLevel()), 0.5, 0.5);
        column(client.level(), 0, -1, 2);
        for (var p : List.of(far, client)) {
            tick(p, 10);
            // Both players are under water, yet neither gets an effect.
            assertTrue(p.isUnderWater() && p.getActiveEffects().isEmpty());
        }
    }

    @Test
    void b8MercuryBottle() {
        var bottles = hold(MERCURY_BOTTLE.get(), 3);
        set(level, 0, 0, REDSTONE_WIRE);
        set(level, 2, 0, STONE);
        set(level, 4, 0, REDSTONE_WIRE);
        set(level, 4, 1, STONE);
        // Redstone wire with air above takes the aura (CONSUME), bare stone is refused (PASS), and
        // wire under stone at x = 4 also returns CONSUME.
        assertEquals(List.of(CONSUME, PASS, CONSUME), List.of(useOn(0), useOn(2), useOn(4)));
        var aura = get(0, 1);
        assertTrue(aura.is(REDSTONE_AURA_BLOCK.get()) && aura.getRenderShape() == RenderShape.INVISIBLE && aura.getCollisionShape(level, at(0, 1)).isEmpty());
        assertTrue(aura.getBlock() instanceof PoweredBlock && level.isEmptyBlock(at(2, 1)) && get(4, 1).is(STONE));
        // Three uses spend only one bottle and give back one glass bottle.
        assertTrue(bottles.getCount() == 2 && player.getInventory().countItem(Items.GLASS_BOTTLE) == 1);
    }

    @Test
    void b9SulfurBomb() {
        set(level, 0, 0, STONE);
        // A villager four blocks east, in line with the second throw.
        place(EntityType.VILLAGER.create(level), 4.5, 0.5);
        player.setXRot(90);
        hold(SULFUR_BOMB_ITEM.get(), 4);
        // The first throw is in survival looking straight down; the second is in creative with yaw
        // -90, which faces +x, toward the villager.
        for (int n = 1; n <= 2; n++) {
            use();
            var bomb = all(SulfurBombEntity.class).get(0);
            // Up to 20 ticks; the assertion below requires that the bomb has been removed by then.
            for (int t = 0; t < 20 && !bomb.isRemoved(); t++) bomb.tick();
            // Each throw leaves its own cloud, so throw n reads the cloud at index n - 1.
            var cloud = all(AreaEffectCloud.class).get(n - 1);
            var effect = cloud.getEffects().get(0);
            assertTrue(bomb.isRemoved() && cloud.getRadius() == 3 && effect.getEffect() == BLINDNESS && effect.getDuration() == 100);
            // The used stat counts both throws, but only the survival throw takes an item: 4
            // becomes 3 and stays 3.
            assertTrue(player.getStats().getValue(Stats.ITEM_USED.get(SULFUR_BOMB_ITEM.get())) == n && player.getMainHandItem().getCount() == 3);
            player.getAbilities().instabuild = true;
            player.setXRot(0);
            player.setYRot(-90);
        }
    }

    @Test
    void b10MercuryMirror() {
        // From the player at x = 0.5 this villager is 20 blocks away, the other player at z = 25.5
        // is 25 away, and the far villager is 40 away.
        var near = place(EntityType.VILLAGER.create(level), 20.5, 0.5);
        var far = place(EntityType.VILLAGER.create(level), 40.5, 0.5);
        var other = place(new ServerPlayer(level), 0.5, 25.5);
        var mirror = hold(MERCURY_MIRROR.get(), 1);
        use();
        assertTrue(near.getEffect(GLOWING).getDuration() == 200 && other.hasEffect(GLOWING));
        assertFalse(far.hasEffect(GLOWING) || player.hasEffect(GLOWING));
        // One use costs one point of durability and starts a 20-tick cooldown.
        assertTrue(mirror.getDamageValue() == 1 && player.getCooldowns().getCooldownTicks(mirror.getItem()) == 20);
    }

    @Test
    void b11SulfurCubeBucket() {
        set(level, 0, 0, STONE);
        var data = new CompoundTag();
        // A stored Size of 2 must spawn a slime whose getSize() is 3.
        data.putInt("Size", 2);
        var bucket = hold(SULFUR_CUBE_BUCKET.get(), 1);
        bucket.set(DataComponents.ENTITY_DATA, CustomData.of(data));
        assertEquals(CONSUME, useOn(0));
        var slime = all(SulfurSlimeEntity.class).get(0);
        // The slime sits on the block centre above the stone; in survival the filled bucket
        // empties and one plain bucket is given back.
        assertTrue(slime.position().equals(new Vec3(0.5, 1, 0.5)) && slime.getSize() == 3 && bucket.isEmpty() && player.getInventory().countItem(Items.BUCKET) == 1);
        // In creative the filled bucket stays in the hand and no extra empty bucket is added.
        player.getAbilities().instabuild = true;
        bucket = hold(SULFUR_CUBE_BUCKET.get(), 1);
        assertEquals(CONSUME, useOn(0));
        assertTrue(all(SulfurSlimeEntity.class).size() == 2 && bucket.getCount() == 1 && player.getInventory().countItem(Items.BUCKET) == 0);
    }
}
