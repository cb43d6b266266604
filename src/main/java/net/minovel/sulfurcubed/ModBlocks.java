/*
 * Registers the mod's sulfur, heated sulfur and cinnabar building blocks, plus mercury and sulfur
 * fire, in deferred registers for the "sulfurcubed" namespace, pairing most blocks with a
 * BlockItem through register. The cookable sulfur classes turn on random ticking and, on each
 * random tick, hand their own state and a linked heated block to tryCookSulfur. That method checks
 * for fire or a lit campfire directly below. If it finds one, it swaps in the heated block,
 * carries over every state property the two share, and plays a hiss with smoke and lava particles.
 */
package net.minovel.sulfurcubed;

import java.util.function.Supplier;

import net.minovel.sulfurcubed.block.GeyserBlock;
import net.minovel.sulfurcubed.block.MercuryLiquidBlock;
import net.minovel.sulfurcubed.block.SulfurFireBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FlowingFluid;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Nothing is built when these fields initialise: each supplier added to BLOCKS or ITEMS runs
     * only when its registry event fires, so a holder's get() has no value before then.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("sulfurcubed");

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sulfurcubed");

    /**
     * Registers the block and a BlockItem under the same name. Blocks added with BLOCKS.register
     * directly, namely mercury and sulfur fire, get no item and cannot be held in an inventory.
     */
    private static <T extends Block> DeferredBlock<T> register(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        // The item supplier calls toReturn.get() only when items are built, which works because
        // blocks are registered before items; default Item.Properties give a plain item that
        // stacks to 64.
        ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    // Non-cookable heated sulfur series
    public static final DeferredBlock<Block> HEATED_SULFUR = register("heated_sulfur", () ->
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).strength(1.5f, 2.0f).requiresCorrectToolForDrops()));
    /**
     * Copies the finished HEATED_SULFUR properties, so this supplier needs HEATED_SULFUR already
     * created; the register runs suppliers in the order they were added, which is why each derived
     * block is declared after its base.
     */
    public static final DeferredBlock<Block> HEATED_SULFUR_BRICKS = register("heated_sulfur_bricks", () ->
            new Block(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));
    public static final DeferredBlock<Block> POLISHED_HEATED_SULFUR_BLOCK = register("polished_heated_sulfur_block", () ->
            new Block(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));
    public static final DeferredBlock<Block> CHISELED_HEATED_SULFUR = register("chiseled_heated_sulfur", () ->
            new Block(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));

    // Stairs, slabs, and walls for basic heated sulfur
    public static final DeferredBlock<Block> HEATED_SULFUR_STAIRS = register("heated_sulfur_stairs", () ->
            new StairBlock(HEATED_SULFUR.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));
    public static final DeferredBlock<Block> HEATED_SULFUR_SLAB = register("heated_sulfur_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));
    public static final DeferredBlock<Block> HEATED_SULFUR_WALL = register("heated_sulfur_wall", () ->
            new WallBlock(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));

    // Stairs, slabs, and walls for heated sulfur bricks
    public static final DeferredBlock<Block> HEATED_SULFUR_BRICK_STAIRS = register("heated_sulfur_bricks_stairs", () ->
            new StairBlock(HEATED_SULFUR_BRICKS.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));
    public static final DeferredBlock<Block> HEATED_SULFUR_BRICK_SLAB = register("heated_sulfur_bricks_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));
    public static final DeferredBlock<Block> HEATED_SULFUR_BRICK_WALL = register("heated_sulfur_bricks_wall", () ->
            new WallBlock(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));

    // Stairs, slabs, and walls for polished heated sulfur
    public static final DeferredBlock<Block> POLISHED_HEATED_SULFUR_STAIRS = register("polished_heated_sulfur_stairs", () ->
            new StairBlock(POLISHED_HEATED_SULFUR_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));
    public static final DeferredBlock<Block> POLISHED_HEATED_SULFUR_SLAB = register("polished_heated_sulfur_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));
    public static final DeferredBlock<Block> POLISHED_HEATED_SULFUR_WALL = register("polished_heated_sulfur_wall", () ->
            new WallBlock(BlockBehaviour.Properties.ofFullCopy(HEATED_SULFUR.get())));

    // Cookable sulfur series
    public static final DeferredBlock<Block> SULFUR = register("sulfur", () ->
            new CookableSulfurBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_WART_BLOCK)
            .strength(1.0f, 1.0f), HEATED_SULFUR));
    /**
     * Each cookable block stores the DeferredBlock holder of its heated form rather than the block
     * itself, so the target is looked up at tick time; SULFUR cooks into HEATED_SULFUR, and these
     * into the matching bricks, polished and chiseled heated blocks.
     */
    public static final DeferredBlock<Block> SULFUR_BRICKS = register("sulfur_bricks", () ->
            new CookableSulfurBlock(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), HEATED_SULFUR_BRICKS));
    public static final DeferredBlock<Block> POLISHED_SULFUR_BLOCK = register("polished_sulfur_block", () ->
            new CookableSulfurBlock(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), POLISHED_HEATED_SULFUR_BLOCK));
    public static final DeferredBlock<Block> CHISELED_SULFUR_BLOCK = register("chiseled_sulfur_block", () ->
            new CookableSulfurBlock(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), CHISELED_HEATED_SULFUR));

    // Acid rock series
    public static final DeferredBlock<Block> POTENT_SULFUR = register("potent_sulfur", () ->
            new PotentSulfurBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SANDSTONE).strength(1.5f)));
    /**
     * Both acid rock blocks copy sandstone with strength(1.5f), which sets hardness and blast
     * resistance to the same value of 1.5.
     */
    public static final DeferredBlock<Block> GEYSER_BLOCK = register("geyser_block", () ->
            new GeyserBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.SANDSTONE).strength(1.5f)));

    // Stairs, slabs, and walls for cookable sulfur
    public static final DeferredBlock<Block> SULFUR_STAIRS = register("sulfur_stairs", () ->
            new CookableSulfurStair(SULFUR.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), HEATED_SULFUR_STAIRS));
    /**
     * Shaped cookable pieces point at the heated piece of the same shape, so the property copy in
     * tryCookSulfur keeps slab type, stair facing or wall connections when they cook.
     */
    public static final DeferredBlock<Block> SULFUR_SLAB = register("sulfur_slab", () ->
            new CookableSulfurSlab(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), HEATED_SULFUR_SLAB));
    public static final DeferredBlock<Block> SULFUR_WALL = register("sulfur_wall", () ->
            new CookableSulfurWall(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), HEATED_SULFUR_WALL));

    // Stairs, slabs, and walls for cookable sulfur bricks
    public static final DeferredBlock<Block> SULFUR_BRICK_STAIRS = register("sulfur_bricks_stairs", () ->
             new CookableSulfurStair(SULFUR_BRICKS.get().defaultBlockState(),
             BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), HEATED_SULFUR_BRICK_STAIRS));
    public static final DeferredBlock<Block> SULFUR_BRICK_SLAB = register("sulfur_bricks_slab", () ->
            new CookableSulfurSlab(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), HEATED_SULFUR_BRICK_SLAB));
    public static final DeferredBlock<Block> SULFUR_BRICK_WALL = register("sulfur_bricks_wall", () ->
            new CookableSulfurWall(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), HEATED_SULFUR_BRICK_WALL));

    // Stairs, slabs, and walls for cookable polished sulfur
    public static final DeferredBlock<Block> POLISHED_SULFUR_STAIRS = register("polished_sulfur_stairs", () ->
            new CookableSulfurStair(POLISHED_SULFUR_BLOCK.get().defaultBlockState(),
            BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), POLISHED_HEATED_SULFUR_STAIRS));
    public static final DeferredBlock<Block> POLISHED_SULFUR_SLAB = register("polished_sulfur_slab", () ->
            new CookableSulfurSlab(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), POLISHED_HEATED_SULFUR_SLAB));
    public static final DeferredBlock<Block> POLISHED_SULFUR_WALL = register("polished_sulfur_wall", () ->
            new CookableSulfurWall(BlockBehaviour.Properties.ofFullCopy(SULFUR.get()), POLISHED_HEATED_SULFUR_WALL));

    // Cinnabar series
    public static final DeferredBlock<Block> CINNABAR = register("cinnabar", () ->
            new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE).strength(2.0f, 3.0f).requiresCorrectToolForDrops()));
    /**
     * Cinnabar copies deepslate with hardness 2.0 and resistance 3.0 and has no cooking step; the
     * rest of the cinnabar set copies these properties.
     */
    public static final DeferredBlock<Block> CINNABAR_BRICKS = register("cinnabar_bricks", () ->
            new Block(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));
    public static final DeferredBlock<Block> POLISHED_CINNABAR_BLOCK = register("polished_cinnabar_block", () ->
            new Block(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));
    public static final DeferredBlock<Block> CHISELED_CINNABAR_BLOCK = register("chiseled_cinnabar_block", () ->
            new Block(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));

    // Stairs, slabs, and walls for cinnabar
    public static final DeferredBlock<Block> CINNABAR_STAIRS = register("cinnabar_stairs", () ->
            new StairBlock(CINNABAR.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));
    public static final DeferredBlock<Block> CINNABAR_SLAB = register("cinnabar_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));
    public static final DeferredBlock<Block> CINNABAR_WALL = register("cinnabar_wall", () ->
            new WallBlock(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));

    // Stairs, slabs, and walls for cinnabar bricks
    public static final DeferredBlock<Block> CINNABAR_BRICK_STAIRS = register("cinnabar_bricks_stairs", () ->
            new StairBlock(CINNABAR_BRICKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));
    public static final DeferredBlock<Block> CINNABAR_BRICK_SLAB = register("cinnabar_bricks_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));
    public static final DeferredBlock<Block> CINNABAR_BRICK_WALL = register("cinnabar_bricks_wall", () ->
            new WallBlock(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));

    // Stairs, slabs, and walls for polished cinnabar
    public static final DeferredBlock<Block> POLISHED_CINNABAR_STAIRS = register("polished_cinnabar_stairs", () ->
            new StairBlock(POLISHED_CINNABAR_BLOCK.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));
    public static final DeferredBlock<Block> POLISHED_CINNABAR_SLAB = register("polished_cinnabar_slab", () ->
            new SlabBlock(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));
    public static final DeferredBlock<Block> POLISHED_CINNABAR_WALL = register("polished_cinnabar_wall", () ->
            new WallBlock(BlockBehaviour.Properties.ofFullCopy(CINNABAR.get())));

    // Mercury
    public static final DeferredBlock<LiquidBlock> MERCURY_BLOCK = BLOCKS.register("mercury",
            () -> new MercuryLiquidBlock(SulfurCubedMod.MERCURY_SOURCE.get(), BlockBehaviour.Properties.ofFullCopy(Blocks.WATER).noCollission().strength(100).noLootTable()));

    // Sulfur Fire
    public static final DeferredBlock<Block> SULFUR_FIRE = BLOCKS.register("sulfur_fire", () ->
            new SulfurFireBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.FIRE).lightLevel(state -> 10), 1.0f));

    /**
     * Full sulfur block that turns into heatedVariant when a fire or lit campfire sits beneath it.
     */
    public static class CookableSulfurBlock extends Block {
        /**
         * Kept as a holder so the heated block need not be resolved when this block is
         * constructed.
         */
        private final DeferredBlock<Block> heatedVariant;

        public CookableSulfurBlock(Properties props, DeferredBlock<Block> heatedVariant) {
            // randomTicks() has to be set on the properties before they reach the superclass;
            // without it the level never calls randomTick and the block never cooks.
            super(props.randomTicks());

            this.heatedVariant = heatedVariant;
        }

        /**
         * The random source is ignored: whether cooking happens depends only on the block below,
         * so a block over fire cooks on its first random tick.
         */
        @Override
        public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            tryCookSulfur(state, level, pos, heatedVariant.get());
        }
    }

    /**
     * Stair form of the same cooking hook; the base state passed to the superclass supplies the
     * stair's look and shared behaviour.
     */
    public static class CookableSulfurStair extends StairBlock {
        private final DeferredBlock<Block> heatedVariant;

        public CookableSulfurStair(BlockState state, Properties props, DeferredBlock<Block> heatedVariant) {
            // Random ticking is enabled here for the same reason as in CookableSulfurBlock.
            super(state, props.randomTicks());

            this.heatedVariant = heatedVariant;
        }

        @Override
        public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            // Passes the stair's own state, so facing, half, shape and waterlogged survive
            // cooking.
            tryCookSulfur(state, level, pos, heatedVariant.get());
        }
    }

    public static class CookableSulfurSlab extends SlabBlock {
        private final DeferredBlock<Block> heatedVariant;

        public CookableSulfurSlab(Properties props, DeferredBlock<Block> heatedVariant) {
            // Random ticking is enabled before super for the same reason as the other cookable
            // classes.
            super(props.randomTicks());

            this.heatedVariant = heatedVariant;
        }

        @Override
        public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            // A slab's type (bottom, top or double) and waterlogged value carry over to the heated
            // slab.
            tryCookSulfur(state, level, pos, heatedVariant.get());
        }
    }

    public static class CookableSulfurWall extends WallBlock {
        private final DeferredBlock<Block> heatedVariant;

        public CookableSulfurWall(Properties props, DeferredBlock<Block> heatedVariant) {
            // Random ticking is enabled before super for the same reason as the other cookable
            // classes.
            super(props.randomTicks());

            this.heatedVariant = heatedVariant;
        }

        @Override
        public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            // The wall's up, side-connection and waterlogged values carry over to the heated wall.
            tryCookSulfur(state, level, pos, heatedVariant.get());
        }
    }

    /**
     * Public so each cookable class can share it. It does nothing unless the block directly below
     * is in the fire tag or is a CampfireBlock, which includes soul campfires, with LIT true.
     */
    public static void tryCookSulfur(BlockState state, ServerLevel level, BlockPos pos, Block resultBlock) {
        BlockState below = level.getBlockState(pos.below());
        // The instanceof test has to come first, because getValue throws for a state that has no
        // LIT property.
        if (below.is(BlockTags.FIRE)
                || (below.getBlock() instanceof CampfireBlock && below.getValue(CampfireBlock.LIT))) {

            // Starts from the heated block's defaults, so any property the old state lacks keeps
            // its default value.
            BlockState newState = resultBlock.defaultBlockState();

            // Transfer any properties that exist in both states
            for (Property<?> prop : state.getProperties()) {
                // For a top-half stair facing east, the heated stair receives facing=east and
                // half=top plus shape and waterlogged. A plain block has no properties, so nothing
                // is copied.
                if (newState.hasProperty(prop)) {
                    // Goes through the generic helper so the wildcard Property<?> is captured as
                    // one type T and setValue type-checks.
                    newState = transferProperty(state, newState, prop);
                }
            }

            // Apply the transformed block
            level.setBlockAndUpdate(pos, newState);

            // Cooking sound and particles
            level.playSound(null, pos, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS,
                    0.5f, 2.6f + (level.random.nextFloat() - level.random.nextFloat()) * 0.8f);
            // The sound above plays with a null player, so no nearby player is left out. Its pitch
            // is 2.6 plus (a − b)·0.8 with a and b in [0,1), which gives a value between 1.8 and
            // 3.4. Here five large smoke particles are sent to clients at the block centre (+0.5
            // on each axis), spread 0.2 per axis with speed 0.01.
            level.sendParticles(ParticleTypes.LARGE_SMOKE,
                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    5, 0.2, 0.2, 0.2, 0.01);
            // Two lava particles follow at the same centre and spread.
            level.sendParticles(ParticleTypes.LAVA,
                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    2, 0.2, 0.2, 0.2, 0.01);
        }
    }

    // Helper method to copy properties between block states
    private static <T extends Comparable<T>> BlockState transferProperty(BlockState oldState, BlockState newState, Property<T> prop) {
        // Only called after hasProperty has confirmed that newState has prop, since setValue would
        // throw otherwise.
        return newState.setValue(prop, oldState.getValue(prop));
    }
}
