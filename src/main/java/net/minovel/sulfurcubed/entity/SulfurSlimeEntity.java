/*
 * Implements a slime that never takes a target or deals its own contact damage, and that can hold
 * one block state, synced to clients, which changes its behaviour. mobInteract handles player
 * interactions in a fixed order: growing with mercury, capturing into a bucket, loading a block,
 * feeding the oven slot, inserting or ejecting a disc, unloading everything on a sneak with an
 * empty hand, or opening the menu that matches the held block. While a block is held, tick runs an
 * effect chosen by that block, such as cooking, ramming, placing aura or light blocks, luring
 * mobs, sticking to walls, chasing, drawing lightning, smashing on landing, pulling projectiles,
 * bouncing or absorbing water. While a block is held, hurt refuses all damage and turns player
 * hits into launches. The save methods and remove carry or drop the held block, disc, smelt item
 * and 27-slot inventory.
 */
package net.minovel.sulfurcubed.entity;

import java.util.Optional;

import net.minovel.sulfurcubed.SulfurCubedMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * PowerableMob is satisfied by isPowered, which is true only for a charged slime holding unwaxed
 * or waxed plain copper.
 */
public class SulfurSlimeEntity extends Slime implements PowerableMob {
    public SulfurSlimeEntity(EntityType<? extends Slime> entityType, Level level) {
        super(entityType, level);
    }

    // --- MOB ATTRIBUTES ---
    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the monster attribute set and overrides health, speed and attack damage; the
        // returned builder has to be registered for this entity type before any instance is
        // created.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.ATTACK_DAMAGE, 2.0); // Set custom attack damage
    }

    // --- PASSIVE BEHAVIOR ---
    @Override
    public void setTarget(LivingEntity target) {
        // Every call, whatever target is passed, clears the target, so the inherited slime goals
        // never have anything to chase or attack.
        super.setTarget(null); // Override to set target to null
    }

    /**
     * Left empty so that the slime's own touch attack does nothing; harm to other entities comes
     * only from the block effects in tick.
     */
    @Override
    protected void dealDamage(LivingEntity entity) {
        // Inhibit damage dealing in the base class to ensure the mob is never hostile
    }

    @Override
    protected ParticleOptions getParticleType() {
        // Squish and landing particles show sandstone block fragments instead of the default slime
        // particle.
        return new BlockParticleOption(ParticleTypes.BLOCK, Blocks.SANDSTONE.defaultBlockState());
    }

    // --- SYNCED DATA ---
    private static final EntityDataAccessor<Optional<BlockState>> INNER_BLOCK =
            SynchedEntityData.defineId(SulfurSlimeEntity.class, EntityDataSerializers.OPTIONAL_BLOCK_STATE);

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The accessor must be registered here before any get or set; the empty default means a
        // new slime holds no block.
        builder.define(INNER_BLOCK, Optional.empty());
    }

    /**
     * Turns the empty Optional into null. This is why every is...Block helper checks for null
     * before testing the state.
     */
    public BlockState getInnerBlock() { return this.entityData.get(INNER_BLOCK).orElse(null); }
    /**
     * Passing null stores empty, which is how the unload and TNT paths clear the block. Because
     * the value is synced, clients see the same held block for their own checks in mobInteract.
     */
    public void setInnerBlock(BlockState state) { this.entityData.set(INNER_BLOCK, Optional.ofNullable(state)); }

    // --- STATE TRACKING ---
    private BlockPos lastAuraPos = null;
    /**
     * Damage dealt per target per tick when a dripstone slime rams; hurt sets it to twice the
     * damage of a sword hit, or back to 4 for any other player hit.
     */
    private float storedDripstoneDamage = 4.0f;
    /**
     * Motion recorded at the end of each tick. Landing and wall checks read it on the next tick
     * because by then the collision has already cut the current motion.
     */
    private Vec3 lastTickMotion = Vec3.ZERO;
    /**
     * Position in the 25-step note cycle used by a note block slime, kept within 0 to 24 by the
     * modulo in hurt.
     */
    private int noteBlockPitch = 0;
    /**
     * Position of the block a honey slime is stuck to; while it is non-null the slime has no
     * gravity, and that flag is restored wherever the field is cleared.
     */
    private BlockPos attachedHoneyWall = null;
    /**
     * Closest moving entity found by the sculk sensor scan, refreshed every 10 ticks and followed
     * on the ticks in between.
     */
    private net.minecraft.world.entity.LivingEntity sculkTarget = null;
    /**
     * One disc held by a jukebox slime, or EMPTY; it is dropped on eject, unload and removal, and
     * its song is stopped each time.
     */
    private net.minecraft.world.item.ItemStack jukeboxDisc = net.minecraft.world.item.ItemStack.EMPTY;
    /**
     * Set only by thunderHit on a copper slime; reset whenever a new block is loaded or the block
     * is unloaded, and saved as IsCharged.
     */
    public boolean isCharged = false;
    /**
     * Where a light block was placed, or null; set only when the placement succeeded, so a failed
     * spot is retried on each tick.
     */
    private BlockPos lastLightPos = null;

    // --- COOK-IN-SLIME LOGIC ---
    private boolean hasFuel = false;
    /**
     * The batch being cooked: one kind of item, counted from 1 up to getMaxSmeltCapacity.
     */
    private net.minecraft.world.item.ItemStack smeltItem = net.minecraft.world.item.ItemStack.EMPTY;
    /**
     * Ticks left for the current batch; 100 for a new batch, raised to at least 40 when an item is
     * added.
     */
    private int smeltTime = 0;

    /**
     * Backs the three-row chest menu for storage blocks, so its 27 slots match
     * ChestMenu.threeRows; hurt also divides by 27 to weigh the launch.
     */
    public final net.minecraft.world.SimpleContainer inventory = new net.minecraft.world.SimpleContainer(27);

    private boolean isFurnaceBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.FURNACE); }
    private boolean isBlastFurnaceBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.BLAST_FURNACE); }
    private boolean isSmokerBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.SMOKER); }
    
    /**
     * True for furnace, blast furnace or smoker; oven slimes skip the utility-menu branch in
     * mobInteract and cook in tick.
     */
    private boolean isAnyOven() {
        return isFurnaceBlock() || isBlastFurnaceBlock() || isSmokerBlock();
    }

    /**
     * Blast furnace and smoker batches hold up to 3 items and a furnace only 1; the result count
     * later matches the batch count.
     */
    private int getMaxSmeltCapacity() {
        if (isBlastFurnaceBlock() || isSmokerBlock()) return 3;
        return 1;
    }

    /**
     * Chests, trapped chests, barrels and every shulker box share the one slime inventory; shulker
     * boxes are matched by block class, not by a fixed list.
     */
    private boolean isStorageBlock() {
        if (getInnerBlock() == null) return false;
        net.minecraft.world.level.block.Block b = getInnerBlock().getBlock();
        return b == Blocks.CHEST || b == Blocks.TRAPPED_CHEST || b == Blocks.BARREL || b instanceof net.minecraft.world.level.block.ShulkerBoxBlock;
    }
    private boolean isSculkSensorBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.SCULK_SENSOR); }
    private boolean isJukeboxBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.JUKEBOX); }
    private boolean isSpongeBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.SPONGE); }
    
    /**
     * Glowing blocks that make tick place an invisible light block of the highest level at the
     * slime's position.
     */
    private boolean isLightBlock() { 
        return getInnerBlock() != null && (
            getInnerBlock().is(Blocks.SEA_LANTERN) || 
            getInnerBlock().is(Blocks.GLOWSTONE) || 
            getInnerBlock().is(Blocks.SHROOMLIGHT) || 
            getInnerBlock().is(Blocks.OCHRE_FROGLIGHT) || 
            getInnerBlock().is(Blocks.VERDANT_FROGLIGHT) || 
            getInnerBlock().is(Blocks.PEARLESCENT_FROGLIGHT) || 
            getInnerBlock().is(Blocks.JACK_O_LANTERN) || 
            getInnerBlock().is(Blocks.CAMPFIRE) || 
            getInnerBlock().is(Blocks.SOUL_CAMPFIRE)
        ); 
    }
    
    private boolean isTntBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.TNT); }
    private boolean isCactusBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.CACTUS); }

    
    /**
     * Removes the light only if the stored spot still holds a light block, so whatever replaced it
     * is left alone. The position is forgotten either way, and the method does nothing on the
     * client.
     */
    private void clearLightBlock() {
        if (!level().isClientSide && lastLightPos != null) {
            if (level().getBlockState(lastLightPos).is(Blocks.LIGHT)) {
                level().removeBlock(lastLightPos, false);
            }
            lastLightPos = null;
        }
    }

    /**
     * Checks a short list of items and tags first, then falls back to the burn time for smelting.
     * Empty stacks are never fuel, and any exception from the burn-time lookup counts as not fuel.
     */
    private boolean isFuel(net.minecraft.world.item.ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.is(Items.COAL) || stack.is(Items.CHARCOAL) || stack.is(Blocks.COAL_BLOCK.asItem()) || stack.is(Items.LAVA_BUCKET)) return true;
        if (stack.is(net.minecraft.tags.ItemTags.LOGS) || stack.is(net.minecraft.tags.ItemTags.PLANKS) || stack.is(net.minecraft.tags.ItemTags.COALS)) return true;
        // The burn-time lookup is wrapped so that a failure leaves the interaction on its normal
        // path instead of throwing out of mobInteract.
        try {
            return stack.getBurnTime(net.minecraft.world.item.crafting.RecipeType.SMELTING) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Two mod items map to fixed results ahead of any recipe: cinnabar gives a glob of mercury and
     * sulfur gives gunpowder. Anything else is looked up as a recipe of the oven's type. The
     * result is EMPTY when no recipe matches or the lookup throws.
     */
    private net.minecraft.world.item.ItemStack getSmeltResult(net.minecraft.world.item.ItemStack inputStack) {
        if (inputStack.is(net.minovel.sulfurcubed.ModBlocks.CINNABAR.get().asItem())) return new net.minecraft.world.item.ItemStack(SulfurCubedMod.GLOB_OF_MERCURY.get());
        if (inputStack.is(net.minovel.sulfurcubed.ModBlocks.SULFUR.get().asItem())) return new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.GUNPOWDER);

        // Smelting is the default; a slime holds one block, so at most one of the two overrides
        // below applies.
        net.minecraft.world.item.crafting.RecipeType<? extends net.minecraft.world.item.crafting.AbstractCookingRecipe> type = net.minecraft.world.item.crafting.RecipeType.SMELTING;
        if (isBlastFurnaceBlock()) type = net.minecraft.world.item.crafting.RecipeType.BLASTING;
        if (isSmokerBlock()) type = net.minecraft.world.item.crafting.RecipeType.SMOKING;

        try {
            net.minecraft.world.item.crafting.SingleRecipeInput input = new net.minecraft.world.item.crafting.SingleRecipeInput(inputStack);
            java.util.Optional<? extends net.minecraft.world.item.crafting.RecipeHolder<?>> opt = level().getRecipeManager().getRecipeFor(type, input, level());
            if (opt.isPresent()) {
                net.minecraft.world.item.crafting.RecipeHolder<?> holder = opt.get();
                // The copy lets tick set the result count to the batch size without touching the
                // recipe's own result stack.
                return holder.value().getResultItem(level().registryAccess()).copy();
            }
        } catch (Exception ignored) {}

        return net.minecraft.world.item.ItemStack.EMPTY;
    }

    /**
     * Branches are tried in a fixed order and the first match returns; the mercury, bucket and
     * block-item checks run before the held-block features, so those items are never fed to an
     * oven or jukebox. Each branch changes state only on the server, and sidedSuccess reports
     * success on both sides.
     */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        if (itemstack.getItem() == SulfurCubedMod.GLOB_OF_MERCURY.get()) {
            // Only an empty slime smaller than size 4 grows. Any other use of the glob shows smoke
            // and a hiss but keeps the item.
            if (getInnerBlock() == null && this.getSize() < 4) {
                if (!level().isClientSide) {
                    // The true argument makes the slime's health reset to the new maximum for size
                    // 4.
                    this.setSize(4, true); // Set size to 4

                    if (!player.getAbilities().instabuild) {
                        itemstack.shrink(1);
                    }
                    ((ServerLevel) level()).sendParticles(ParticleTypes.HAPPY_VILLAGER, getX(), getY() + getBbHeight() / 2.0, getZ(), 15, getBbWidth() / 2.0, getBbHeight() / 2.0, getBbWidth() / 2.0, 0.05);
                }
                playSound(SoundEvents.PLAYER_BURP, 1.0F, 1.0F);
                playSound(SoundEvents.SLIME_SQUISH, 2.0F, 0.5F);
                return InteractionResult.sidedSuccess(level().isClientSide);
            } else {
                if (!level().isClientSide) {
                    ((ServerLevel) level()).sendParticles(ParticleTypes.SMOKE, getX(), getY() + getBbHeight(), getZ(), 10, 0.2, 0.2, 0.2, 0.01);
                }
                playSound(SoundEvents.GENERIC_EXTINGUISH_FIRE, 0.5F, 2.0F);
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
        }
        
        // --- BUCKET CAPTURE LOGIC ---
        if (itemstack.getItem() == Items.BUCKET && getInnerBlock() == null) {
            if (!level().isClientSide) {
                ItemStack bucketStack = new ItemStack(SulfurCubedMod.SULFUR_CUBE_BUCKET.get());
                net.minecraft.nbt.CompoundTag entityTag = new net.minecraft.nbt.CompoundTag();
                // The full saved state goes into the tag; position, identity, motion and facing
                // are then stripped so the bucket keeps only what describes the slime itself.
                this.saveWithoutId(entityTag);
                entityTag.remove("Pos");
                entityTag.remove("UUID");
                entityTag.remove("Motion");
                entityTag.remove("Rotation");
                
                // The type id is written into the tag by hand because saveWithoutId leaves it out.
                net.minecraft.resources.ResourceLocation entityId = net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(this.getType());
                if (entityId != null) {
                    entityTag.putString("id", entityId.toString());
                }
                
                bucketStack.set(net.minecraft.core.component.DataComponents.ENTITY_DATA, net.minecraft.world.item.component.CustomData.of(entityTag));
                // The platform helper takes one empty bucket from the held stack and works out
                // what the hand holds afterwards, handing over the filled bucket.
                ItemStack filledBucket = net.minecraft.world.item.ItemUtils.createFilledResult(itemstack, player, bucketStack, false);
                player.setItemInHand(hand, filledBucket);
                // Discarded only after the tag is taken, so the bucket records the live state.
                this.discard();
            }
            playSound(SoundEvents.BUCKET_FILL, 1.0F, 1.0F);
            return InteractionResult.sidedSuccess(level().isClientSide);
        }

        // Any block item loads the slime, but only its default block state is kept; mercury and
        // buckets never get here because their branches return first.
        if (!itemstack.isEmpty() && itemstack.getItem() instanceof net.minecraft.world.item.BlockItem blockItem && getInnerBlock() == null) {
            if (!level().isClientSide) {
                this.setInnerBlock(blockItem.getBlock().defaultBlockState());
                this.isCharged = false; // A new block starts uncharged
                this.setPersistenceRequired(); // What it holds must not despawn with it
                if (!player.getAbilities().instabuild) itemstack.shrink(1);
            }
            playSound(SoundEvents.SLIME_SQUISH, 1.0F, 1.0F);
            return InteractionResult.sidedSuccess(level().isClientSide);
        }

        // Oven slimes take fuel or ingredients when the player is not sneaking; sneaking skips
        // ahead to the unload branch.
        if (getInnerBlock() != null && isAnyOven() && !player.isShiftKeyDown()) {
            // Fuel is a single flag, not a count: one fuel item, whatever its kind, powers exactly
            // one batch, and a second is refused while the flag is set.
            if (isFuel(itemstack) && !hasFuel) {
                if (!level().isClientSide) {
                    this.hasFuel = true;
                    if (itemstack.is(Items.LAVA_BUCKET)) {
                        // A lava bucket is swapped for an empty bucket even in creative; other
                        // fuel is consumed one at a time unless the player builds instantly.
                        player.setItemInHand(hand, new ItemStack(Items.BUCKET));
                    } else if (!player.getAbilities().instabuild) {
                        itemstack.shrink(1);
                    }
                    playSound(SoundEvents.GENERIC_EAT, 1.0F, 1.0F);
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            } 
            else if (!itemstack.isEmpty() && hasFuel) {
                int maxCap = getMaxSmeltCapacity();
                boolean canAdd = false;

                // A new batch is accepted only if getSmeltResult finds an output, and its timer
                // starts at 100 ticks.
                if (smeltItem.isEmpty()) {
                    ItemStack result = getSmeltResult(itemstack);
                    if (!result.isEmpty()) {
                        canAdd = true;
                        if (!level().isClientSide) {
                            smeltItem = itemstack.copyWithCount(1);
                            smeltTime = 100; 
                        }
                    }
                } else if (smeltItem.getCount() < maxCap && ItemStack.isSameItemSameComponents(smeltItem, itemstack)) {
                    canAdd = true;
                    if (!level().isClientSide) {
                        smeltItem.grow(1);
                        smeltTime = Math.max(smeltTime, 40);
                    }
                }

                // If nothing was added, oven slimes skip the jukebox, unload and menu branches and
                // end in the default slime handling.
                if (canAdd) {
                    if (!level().isClientSide) {
                        if (!player.getAbilities().instabuild) itemstack.shrink(1);
                        // Pitch rises with the batch size after adding: one item gives 1.2 and
                        // three give 1.6.
                        playSound(SoundEvents.GENERIC_EAT, 1.0F, 1.0F + (smeltItem.getCount() * 0.2F));
                    }
                    return InteractionResult.sidedSuccess(level().isClientSide);
                }
            }
        }

        // A jukebox slime takes any item carrying the jukebox-playable component while its slot is
        // empty, and ejects the disc to an empty hand.
        if (getInnerBlock() != null && isJukeboxBlock() && !player.isShiftKeyDown()) {
            net.minecraft.world.item.JukeboxPlayable playable = itemstack.get(net.minecraft.core.component.DataComponents.JUKEBOX_PLAYABLE);
            if (jukeboxDisc.isEmpty() && playable != null) {
                if (!level().isClientSide) {
                    // Only a single copy is stored, and one item is taken from the hand unless the
                    // player builds instantly.
                    jukeboxDisc = itemstack.copy();
                    jukeboxDisc.setCount(1);
                    if (!player.getAbilities().instabuild) itemstack.shrink(1);
                    
                    // Play music
                    playable.song().unwrap(level().registryAccess()).ifPresent(holder -> {
                        // The song plays once at the slime's position at insert time, at volume 4
                        // on the records channel; it is a level sound at fixed coordinates.
                        level().playSound(null, getX(), getY(), getZ(), holder.value().soundEvent().value(), net.minecraft.sounds.SoundSource.RECORDS, 4.0F, 1.0F);
                    });
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            } else if (!jukeboxDisc.isEmpty() && itemstack.isEmpty()) {
                if (!level().isClientSide) {
                    spawnAtLocation(jukeboxDisc);
                    stopJukeboxMusic();
                    jukeboxDisc = net.minecraft.world.item.ItemStack.EMPTY;
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
        }


        // A sneak with an empty hand unloads everything. Fuel comes back as one coal whatever was
        // fed, because only the flag is kept.
        if (getInnerBlock() != null && player.isShiftKeyDown() && itemstack.isEmpty()) {
            if (!level().isClientSide) {
                spawnAtLocation(new ItemStack(getInnerBlock().getBlock()));
                if (!jukeboxDisc.isEmpty()) {
                    spawnAtLocation(jukeboxDisc);
                    stopJukeboxMusic();
                    jukeboxDisc = net.minecraft.world.item.ItemStack.EMPTY;
                }
                if (hasFuel) {
                    spawnAtLocation(new ItemStack(Items.COAL));
                    hasFuel = false;
                }
                if (!smeltItem.isEmpty()) {
                    spawnAtLocation(smeltItem);
                    smeltItem = net.minecraft.world.item.ItemStack.EMPTY;
                    smeltTime = 0;
                }
                
                // Each non-empty slot is dropped and the container is cleared, so the items cannot
                // be dropped a second time by remove.
                for (int i = 0; i < inventory.getContainerSize(); i++) {
                    net.minecraft.world.item.ItemStack invStack = inventory.getItem(i);
                    if (!invStack.isEmpty()) {
                        spawnAtLocation(invStack);
                    }
                }
                inventory.clearContent();

                // Placed aura and light blocks are removed while their positions are still known,
                // before the held block is cleared.
                clearAuraBlock();
                clearLightBlock();
                this.setInnerBlock(null);
                this.isCharged = false;
                // Releasing a honey wall here restores gravity at once; otherwise the slime would
                // float until the next honey check.
                if (attachedHoneyWall != null) {
                    attachedHoneyWall = null;
                    setNoGravity(false);
                }
                playSound(SoundEvents.SLIME_SQUISH, 1.0F, 0.5F);
            }
            return InteractionResult.sidedSuccess(level().isClientSide);
        }

        // Utility menus open only for non-oven slimes when the player is not sneaking and is not
        // holding a bucket.
        if (getInnerBlock() != null && !player.isShiftKeyDown() && !itemstack.is(Items.BUCKET) && !isAnyOven()) {
            net.minecraft.world.level.block.Block block = getInnerBlock().getBlock();
            
            if (isStorageBlock()) {
                if (!level().isClientSide) {
                    // Storage slimes open a three-row chest view over the slime's own 27-slot
                    // inventory, titled with the held block's name.
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> net.minecraft.world.inventory.ChestMenu.threeRows(id, inv, inventory),
                        getInnerBlock().getBlock().getName()));
                }
                // Open sounds play on both sides with a pitch between 0.9 and 1.0, matched to
                // barrel, shulker box or chest.
                if (block == Blocks.BARREL) playSound(SoundEvents.BARREL_OPEN, 0.5F, level().random.nextFloat() * 0.1F + 0.9F);
                else if (block instanceof net.minecraft.world.level.block.ShulkerBoxBlock) playSound(SoundEvents.SHULKER_BOX_OPEN, 0.5F, level().random.nextFloat() * 0.1F + 0.9F);
                else playSound(SoundEvents.CHEST_OPEN, 0.5F, level().random.nextFloat() * 0.1F + 0.9F);
                return InteractionResult.sidedSuccess(level().isClientSide);
            }

            if (block == Blocks.ENDER_CHEST) {
                if (!level().isClientSide) {
                    // The ender chest slime shows the player's own ender inventory, not the
                    // slime's, so each player sees different contents.
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> net.minecraft.world.inventory.ChestMenu.threeRows(id, inv, player.getEnderChestInventory()),
                        net.minecraft.network.chat.Component.translatable("container.enderchest")));
                }
                playSound(SoundEvents.ENDER_CHEST_OPEN, 0.5F, level().random.nextFloat() * 0.1F + 0.9F);
                return InteractionResult.sidedSuccess(level().isClientSide);
            }

            // The access points at the slime's current block position; menus use it for world work
            // such as placing results or playing sounds.
            ContainerLevelAccess access = ContainerLevelAccess.create(level(), blockPosition());
            if (block == Blocks.CRAFTING_TABLE) {
                if (!level().isClientSide) {
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> new net.minecraft.world.inventory.CraftingMenu(id, inv, access) {
                            // The base validity check looks for the matching block at the access
                            // position, which is not there, so each menu overrides it to stay
                            // open.
                            @Override
                            public boolean stillValid(Player playerIn) {
                                return true;
                            }
                        }, net.minecraft.network.chat.Component.translatable("container.crafting")));
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
            if (block == Blocks.STONECUTTER) {
                if (!level().isClientSide) {
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> new net.minecraft.world.inventory.StonecutterMenu(id, inv, access) {
                            @Override
                            public boolean stillValid(Player playerIn) {
                                return true;
                            }
                        }, net.minecraft.network.chat.Component.translatable("container.stonecutter")));
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
            if (block == Blocks.GRINDSTONE) {
                if (!level().isClientSide) {
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> new net.minecraft.world.inventory.GrindstoneMenu(id, inv, access) {
                            @Override
                            public boolean stillValid(Player playerIn) {
                                return true;
                            }
                        }, net.minecraft.network.chat.Component.translatable("container.grindstone_title")));
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
            if (block == Blocks.CARTOGRAPHY_TABLE) {
                if (!level().isClientSide) {
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> new net.minecraft.world.inventory.CartographyTableMenu(id, inv, access) {
                            @Override
                            public boolean stillValid(Player playerIn) {
                                return true;
                            }
                        }, net.minecraft.network.chat.Component.translatable("container.cartography_table")));
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
            if (block == Blocks.LOOM) {
                if (!level().isClientSide) {
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> new net.minecraft.world.inventory.LoomMenu(id, inv, access) {
                            @Override
                            public boolean stillValid(Player playerIn) {
                                return true;
                            }
                        }, net.minecraft.network.chat.Component.translatable("container.loom")));
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
            if (block == Blocks.SMITHING_TABLE) {
                if (!level().isClientSide) {
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> new net.minecraft.world.inventory.SmithingMenu(id, inv, access) {
                            @Override
                            public boolean stillValid(Player playerIn) {
                                return true;
                            }
                        }, net.minecraft.network.chat.Component.translatable("container.upgrade")));
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
            // All three anvil damage states open the same repair menu; these blocks also count as
            // heavy, so the slime keeps its heavy landing effects.
            if (block == Blocks.ANVIL || block == Blocks.CHIPPED_ANVIL || block == Blocks.DAMAGED_ANVIL) {
                if (!level().isClientSide) {
                    player.openMenu(new net.minecraft.world.SimpleMenuProvider(
                        (id, inv, p) -> new net.minecraft.world.inventory.AnvilMenu(id, inv, access) {
                            @Override
                            public boolean stillValid(Player playerIn) {
                                return true;
                            }
                        }, net.minecraft.network.chat.Component.translatable("container.repair")));
                }
                return InteractionResult.sidedSuccess(level().isClientSide);
            }
        }

        // Anything not handled above goes to the default slime and mob interaction.
        return super.mobInteract(player, hand);
    }

    /**
     * Optional entries such as InnerBlock, AttachedHoneyWall, JukeboxDisc and SmeltItem are
     * written only when present. The flags and timer are always written.
     */
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        BlockState blockstate = this.getInnerBlock();
        if (blockstate != null) tag.put("InnerBlock", NbtUtils.writeBlockState(blockstate));
        // The wall position is packed into one long and unpacked with BlockPos.of on load.
        if (attachedHoneyWall != null) tag.putLong("AttachedHoneyWall", attachedHoneyWall.asLong());
        if (!jukeboxDisc.isEmpty()) tag.put("JukeboxDisc", jukeboxDisc.save(registryAccess()));
        tag.putBoolean("IsCharged", isCharged);
        tag.putBoolean("HasFuel", hasFuel);
        tag.putInt("SmeltTime", smeltTime);
        if (!smeltItem.isEmpty()) tag.put("SmeltItem", smeltItem.save(registryAccess()));
        
        // Only filled slots are written, each tagged with its index as a byte; indexes 0 to 26 fit
        // in one byte.
        net.minecraft.nbt.ListTag listtag = new net.minecraft.nbt.ListTag();
        for (int i = 0; i < inventory.getContainerSize(); ++i) {
            net.minecraft.world.item.ItemStack itemstack = inventory.getItem(i);
            if (!itemstack.isEmpty()) {
                net.minecraft.nbt.CompoundTag compoundtag = new net.minecraft.nbt.CompoundTag();
                compoundtag.putByte("Slot", (byte)i);
                listtag.add(itemstack.save(registryAccess(), compoundtag));
            }
        }
        tag.put("SlimeInventory", listtag);
    }

    /**
     * Missing keys fall back to false, 0 or EMPTY, so older saves load as an unloaded, unfuelled
     * slime.
     */
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("InnerBlock", Tag.TAG_COMPOUND)) {
            this.setInnerBlock(NbtUtils.readBlockState(level().holderLookup(net.minecraft.core.registries.Registries.BLOCK), tag.getCompound("InnerBlock")));
        }
        if (tag.contains("AttachedHoneyWall")) {
            attachedHoneyWall = BlockPos.of(tag.getLong("AttachedHoneyWall"));
            // Gravity is turned off at once for a saved honey attachment, so the slime does not
            // drop before the honey check in tick runs.
            setNoGravity(true);
        }
        if (tag.contains("JukeboxDisc")) {
            jukeboxDisc = net.minecraft.world.item.ItemStack.parseOptional(registryAccess(), tag.getCompound("JukeboxDisc"));
        } else {
            jukeboxDisc = net.minecraft.world.item.ItemStack.EMPTY;
        }
        this.isCharged = tag.getBoolean("IsCharged");
        this.hasFuel = tag.getBoolean("HasFuel");
        this.smeltTime = tag.getInt("SmeltTime");
        if (tag.contains("SmeltItem")) {
            this.smeltItem = net.minecraft.world.item.ItemStack.parseOptional(registryAccess(), tag.getCompound("SmeltItem"));
        } else {
            this.smeltItem = net.minecraft.world.item.ItemStack.EMPTY;
        }
        
        // The inventory is cleared first, so slots absent from the list end up empty and do not
        // keep old contents.
        inventory.clearContent();
        if (tag.contains("SlimeInventory", Tag.TAG_LIST)) {
            net.minecraft.nbt.ListTag listtag = tag.getList("SlimeInventory", Tag.TAG_COMPOUND);
            for (int i = 0; i < listtag.size(); ++i) {
                net.minecraft.nbt.CompoundTag compoundtag = listtag.getCompound(i);
                // Masking with 255 reads the slot byte as unsigned; out-of-range indexes are
                // skipped rather than written.
                int slot = compoundtag.getByte("Slot") & 255;
                if (slot >= 0 && slot < inventory.getContainerSize()) {
                    inventory.setItem(slot, net.minecraft.world.item.ItemStack.parseOptional(registryAccess(), compoundtag));
                }
            }
        }
    }

    /**
     * While a block is held, the move, jump and look goal flags are disabled so that no goal
     * steers the slime. The base method runs first so these settings win; tick can still drive the
     * navigation directly.
     */
    @Override
    protected void updateControlFlags() {
        super.updateControlFlags();
        if (getInnerBlock() != null) {
            this.goalSelector.disableControlFlag(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE);
            this.goalSelector.disableControlFlag(net.minecraft.world.entity.ai.goal.Goal.Flag.JUMP);
            this.goalSelector.disableControlFlag(net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK);
        } else {
            this.goalSelector.enableControlFlag(net.minecraft.world.entity.ai.goal.Goal.Flag.MOVE);
            this.goalSelector.enableControlFlag(net.minecraft.world.entity.ai.goal.Goal.Flag.JUMP);
            this.goalSelector.enableControlFlag(net.minecraft.world.entity.ai.goal.Goal.Flag.LOOK);
        }
    }

    /**
     * A loaded slime never starts a jump of its own; it moves only through launches, effects and
     * navigation.
     */
    @Override
    public void jumpFromGround() {
        if (getInnerBlock() == null) {
            super.jumpFromGround();
        }
    }



    /**
     * Stone slimes ram, like dripstone, but always for a fixed 4 damage.
     */
    private boolean isStoneBlock() { 
        if (getInnerBlock() == null) return false;
        return getInnerBlock().is(Blocks.STONE) || getInnerBlock().is(Blocks.COBBLESTONE) || getInnerBlock().is(Blocks.MOSSY_COBBLESTONE) || getInnerBlock().is(Blocks.DEEPSLATE) || getInnerBlock().is(Blocks.COBBLED_DEEPSLATE);
    }
    private boolean isRedstoneBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.REDSTONE_BLOCK); }

    /**
     * Spawns are refused on peaceful and allowed only on one of the three mod sulfur blocks;
     * nothing else, such as light level, is checked here.
     */
    public static boolean checkSulfurSlimeSpawnRules(EntityType<SulfurSlimeEntity> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        if (level.getDifficulty() == Difficulty.PEACEFUL) return false;
        BlockState blockBelow = level.getBlockState(pos.below());
        return blockBelow.is(net.minovel.sulfurcubed.ModBlocks.SULFUR.get()) || blockBelow.is(net.minovel.sulfurcubed.ModBlocks.HEATED_SULFUR.get()) || blockBelow.is(net.minovel.sulfurcubed.ModBlocks.POTENT_SULFUR.get());
    }

    /**
     * Sends a stop packet for the disc's song on the records channel to each player within 64
     * blocks, compared as squared distance against 4096. It does nothing on the client or when the
     * slot is empty.
     */
    private void stopJukeboxMusic() {
        if (!level().isClientSide && !jukeboxDisc.isEmpty()) {
            net.minecraft.world.item.JukeboxPlayable playable = jukeboxDisc.get(net.minecraft.core.component.DataComponents.JUKEBOX_PLAYABLE);
            if (playable != null) {
                playable.song().unwrap(level().registryAccess()).ifPresent(holder -> {
                    net.minecraft.server.MinecraftServer server = level().getServer();
                    if (server != null) {
                        net.minecraft.network.protocol.game.ClientboundStopSoundPacket stopPacket = new net.minecraft.network.protocol.game.ClientboundStopSoundPacket(holder.value().soundEvent().value().getLocation(), net.minecraft.sounds.SoundSource.RECORDS);
                        for (net.minecraft.server.level.ServerPlayer p : server.getPlayerList().getPlayers()) {
                            if (p.distanceToSqr(this) < 64 * 64) {
                                p.connection.send(stopPacket);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * super.tick runs first so movement and collision flags are current. The effects run only
     * while a block is held, in a fixed order, and several can change motion within the same tick.
     */
    @Override
    public void tick() {
        super.tick();

        if (getInnerBlock() != null) {
            // Resetting each rotation to its previous value freezes the slime's facing while it
            // holds a block.
            this.setYRot(yRotO); 
            this.setXRot(xRotO);
            this.yHeadRot = yHeadRotO;
            this.yBodyRot = yBodyRotO;

            // --- COOKING LOGIC ---
            if (!level().isClientSide && isAnyOven() && hasFuel && !smeltItem.isEmpty() && smeltTime > 0) {
                smeltTime--;
                if (random.nextFloat() < 0.3f) {
                    ((ServerLevel) level()).sendParticles(ParticleTypes.FLAME, getX(), getY() + 1.0, getZ(), 1, 0.3, 0.3, 0.3, 0.02);
                    ((ServerLevel) level()).sendParticles(ParticleTypes.SMOKE, getX(), getY() + 1.0, getZ(), 2, 0.3, 0.3, 0.3, 0.02);
                }
                // When the timer runs out, the output count is set to the batch count, so three
                // raw iron in a blast furnace give three ingots. Fuel and item are cleared even
                // when no result comes back.
                if (smeltTime <= 0) {
                    ItemStack result = getSmeltResult(smeltItem);
                    if (!result.isEmpty()) {
                        // Output count matches the input count
                        result.setCount(smeltItem.getCount());
                        spawnAtLocation(result);
                        playSound(SoundEvents.PLAYER_BURP, 1.0F, 1.0F);
                        playSound(SoundEvents.LAVA_EXTINGUISH, 0.5F, 1.5F);
                    }
                    hasFuel = false;
                    smeltItem = ItemStack.EMPTY;
                }
            }

            // Ramming applies when the squared horizontal speed is above 0.05, about 0.22 blocks
            // per tick. Each living entity touching the slightly enlarged box is hit on every such
            // tick.
            if (!level().isClientSide && (isStoneBlock() || isDripstoneBlock()) && getDeltaMovement().horizontalDistanceSqr() > 0.05) {
                java.util.List<LivingEntity> targets = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(0.3));
                for (LivingEntity target : targets) {
                    if (target != this) {
                        float damageToDeal = isDripstoneBlock() ? storedDripstoneDamage : 4.0f;
                        target.hurt(damageSources().mobAttack(this), damageToDeal);
                        // The direction is slime minus target, which pushes the target away from
                        // the slime.
                        target.knockback(0.5, getX() - target.getX(), getZ() - target.getZ());
                    }
                }
            }

            if (!level().isClientSide && isRedstoneBlock()) {
                BlockPos currentPos = blockPosition();
                // The aura moves only when the block position changes, and activateRedstoneNearby
                // runs once per move, not once per tick.
                if (lastAuraPos == null || !lastAuraPos.equals(currentPos)) {
                    clearAuraBlock();
                    if (level().getBlockState(currentPos).canBeReplaced()) {
                        level().setBlock(currentPos, SulfurCubedMod.REDSTONE_AURA_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
                    }
                    // The position is recorded even when placement was refused; clearAuraBlock
                    // checks the block type before removing, so nothing else is removed.
                    lastAuraPos = currentPos;
                    activateRedstoneNearby();
                }
                if (random.nextFloat() < 0.2f) {
                    ((ServerLevel) level()).sendParticles(ParticleTypes.ELECTRIC_SPARK, getX(), getY() + 1.0, getZ(), 2, 0.4, 0.4, 0.4, 0.02);
                }
            } else {
                // Any non-redstone slime drops its aura here, for example after a block swap such
                // as copper turning into plain copper.
                clearAuraBlock();
            }

            // Gold draws piglins and emerald draws villagers from within 10 blocks of the bounding
            // box.
            if (!level().isClientSide && (isGoldBlock() || isEmeraldBlock())) {
                double radius = 10.0;
                java.util.List<Mob> targets = new java.util.ArrayList<>();
                if (isGoldBlock()) targets.addAll(level().getEntitiesOfClass(AbstractPiglin.class, getBoundingBox().inflate(radius)));
                if (isEmeraldBlock()) targets.addAll(level().getEntitiesOfClass(Villager.class, getBoundingBox().inflate(radius)));

                for (Mob mob : targets) {
                    // Mobs farther than 2 blocks, compared as squared distance 4, are sent a new
                    // path every 10 ticks at speed 0.6; closer ones stop and look at the slime.
                    if (mob.distanceToSqr(this) > 4.0) {
                        if (this.tickCount % 10 == 0) {
                            mob.getNavigation().moveTo(this, 0.6);
                        }
                    } else {
                        mob.getNavigation().stop();
                        mob.getLookControl().setLookAt(this, 30.0f, 30.0f);
                    }
                }
            }

            // On the ground, each moving tick multiplies horizontal motion by 1.35, so 0.1 becomes
            // 0.135 and then about 0.182 before friction.
            if (!level().isClientSide && isIceBlock() && onGround()) {
                net.minecraft.world.phys.Vec3 motion = getDeltaMovement();
                if (motion.horizontalDistanceSqr() > 0.001) {
                    setDeltaMovement(motion.x * 1.35, motion.y, motion.z * 1.35); 
                    if (random.nextFloat() < 0.3f) {
                        ((ServerLevel) level()).sendParticles(ParticleTypes.SNOWFLAKE, getX(), getY() + 0.2, getZ(), 1, 0.2, 0.0, 0.2, 0.02);
                    }
                }
            }

            if (isMagmaBlock()) {
                // Burning is cleared every tick on both sides, so a magma slime never keeps
                // burning.
                this.clearFire(); // Immunity to fire
                if (!level().isClientSide) {
                    java.util.List<LivingEntity> targets = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(1.0));
                    for (LivingEntity target : targets) {
                        // Each tick, every entity within one block that is not fire-immune takes 2
                        // hot-floor damage and is set alight for 3 seconds.
                        if (target != this && !target.fireImmune()) {
                            target.hurt(damageSources().hotFloor(), 2.0f);
                            target.igniteForSeconds(3.0f);
                        }
                    }
                    // Ignite blocks beneath if moving fast
                    if (getDeltaMovement().horizontalDistanceSqr() > 0.05) {
                        if (random.nextFloat() < 0.15f) {
                            BlockPos pos = blockPosition();
                            // Fire is placed only into air that has a non-air block under it, with
                            // a 15% chance per fast tick.
                            if (level().getBlockState(pos).isAir() && !level().getBlockState(pos.below()).isAir()) {
                                level().setBlock(pos, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL);
                            }
                        }
                        if (random.nextFloat() < 0.4f) {
                            ((ServerLevel) level()).sendParticles(ParticleTypes.FLAME, getX(), getY() + 0.2, getZ(), 2, 0.2, 0.2, 0.2, 0.02);
                        }
                    }
                }
            }

            if (!level().isClientSide && isLightBlock()) {
                BlockPos currentPos = blockPosition();
                // A light is placed only on a new position and only into a replaceable block.
                // lastLightPos stays null when placement fails, so the spot is tried again on the
                // next tick.
                if (lastLightPos == null || !lastLightPos.equals(currentPos)) {
                    clearLightBlock();
                    if (level().getBlockState(currentPos).canBeReplaced()) {
                        level().setBlock(currentPos, Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, LightBlock.MAX_LEVEL), Block.UPDATE_ALL);
                        lastLightPos = currentPos;
                    }
                }
            } else {
                clearLightBlock();
            }

            // Detonates on the tick it lands after falling faster than 0.6 blocks per tick. The
            // held block is cleared first, so hurt no longer blocks the explosion and remove drops
            // no TNT item.
            if (!level().isClientSide && isTntBlock() && onGround() && lastTickMotion.y < -0.6) {
                setInnerBlock(null);
                level().explode(this, getX(), getY(), getZ(), 4.0F, Level.ExplosionInteraction.TNT);
                this.kill();
            }

            // Every 10 ticks, each living entity within 2 blocks takes 2 cactus damage.
            if (!level().isClientSide && isCactusBlock() && this.tickCount % 10 == 0) {
                java.util.List<LivingEntity> targets = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(2.0));
                for (LivingEntity target : targets) {
                    if (target != this) {
                        target.hurt(damageSources().cactus(), 2.0f);
                        ((ServerLevel) level()).sendParticles(new net.minecraft.core.particles.BlockParticleOption(ParticleTypes.BLOCK, net.minecraft.world.level.block.Blocks.CACTUS.defaultBlockState()), target.getX(), target.getY() + 1.0, target.getZ(), 5, 0.2, 0.2, 0.2, 0.05);
                    }
                }
            }

            if (!level().isClientSide && isHoneyBlock()) {
                // While the wall still has a collision shape, the slime is held in place without
                // gravity; once the wall is gone, gravity comes back.
                if (attachedHoneyWall != null) {
                    BlockState wallState = level().getBlockState(attachedHoneyWall);
                    if (!wallState.isAir() && !wallState.getCollisionShape(level(), attachedHoneyWall).isEmpty()) {
                        setDeltaMovement(net.minecraft.world.phys.Vec3.ZERO);
                        setNoGravity(true);
                        if (random.nextFloat() < 0.05f) {
                            ((ServerLevel) level()).sendParticles(new net.minecraft.core.particles.BlockParticleOption(ParticleTypes.BLOCK, net.minecraft.world.level.block.Blocks.HONEY_BLOCK.defaultBlockState()), getX(), getY() + 0.1, getZ(), 1, 0.2, 0.2, 0.2, 0.02);
                        }
                    } else {
                        attachedHoneyWall = null;
                        setNoGravity(false);
                    }
                } else if (horizontalCollision) {
                    BlockPos centerPos = blockPosition();
                    for (net.minecraft.core.Direction dir : net.minecraft.core.Direction.Plane.HORIZONTAL) {
                        BlockPos checkPos = centerPos.relative(dir);
                        BlockState state = level().getBlockState(checkPos);
                        if (!state.isAir() && !state.getCollisionShape(level(), checkPos).isEmpty()) {
                            attachedHoneyWall = checkPos;
                            setNoGravity(true);
                            setDeltaMovement(net.minecraft.world.phys.Vec3.ZERO);
                            playSound(SoundEvents.HONEY_BLOCK_PLACE, 1.0F, 1.2F);
                            break;
                        }
                    }
                }
            } else {
                // Any non-honey slime lets go of a stored wall, so a block swap cannot leave it
                // floating.
                if (attachedHoneyWall != null) {
                    attachedHoneyWall = null;
                    setNoGravity(false);
                }
            }

            if (!level().isClientSide && isSculkSensorBlock()) {
                // The scan picks the closest living entity within 12 blocks that is not sneaking
                // and has a squared horizontal speed above 0.002, about 0.045 blocks per tick.
                // Sneaking entities are never chosen.
                if (this.tickCount % 10 == 0) {
                    java.util.List<LivingEntity> nearbyEntities = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(12.0));
                    LivingEntity bestTarget = null;
                    double closestDist = Double.MAX_VALUE;
                    for (LivingEntity entity : nearbyEntities) {
                        if (entity != this && !entity.isShiftKeyDown() && entity.getDeltaMovement().horizontalDistanceSqr() > 0.002) {
                            double dist = entity.distanceToSqr(this);
                            if (dist < closestDist) {
                                closestDist = dist;
                                bestTarget = entity;
                            }
                        }
                    }
                    sculkTarget = bestTarget;
                }

                if (sculkTarget != null && sculkTarget.isAlive()) {
                    // Navigation is driven directly every tick, so the chase works even though the
                    // goal move flags are disabled.
                    this.getNavigation().moveTo(sculkTarget, 1.2);
                    if (random.nextFloat() < 0.15f) {
                        ((ServerLevel) level()).sendParticles(ParticleTypes.SCULK_SOUL, getX(), getY() + 1.0, getZ(), 1, 0.2, 0.2, 0.2, 0.02);
                    }
                } else {
                    this.getNavigation().stop();
                }
            }

            if (!level().isClientSide) {
                if (isOxidizedCopper() && level().isThundering() && level().canSeeSky(blockPosition())) {
                    // With a 1 in 800 chance each tick, a thunderstorm calls lightning onto an
                    // exposed oxidized slime; thunderHit then turns it into charged plain copper.
                    if (random.nextInt(800) == 0) {
                        net.minecraft.world.entity.LightningBolt lightning = net.minecraft.world.entity.EntityType.LIGHTNING_BOLT.create(level());
                        if (lightning != null) {
                            lightning.moveTo(net.minecraft.world.phys.Vec3.atBottomCenterOf(blockPosition()));
                            level().addFreshEntity(lightning);
                        }
                    }
                }
                if (isCleanCopper() && isCharged && random.nextFloat() < 0.3f) {
                    ((ServerLevel) level()).sendParticles(ParticleTypes.ELECTRIC_SPARK, getX() + (random.nextDouble()-0.5), getY() + random.nextDouble(), getZ() + (random.nextDouble()-0.5), 1, 0, 0, 0, 0.05);
                }
            }

            if (!level().isClientSide && isHeavyBlock()) {
                // Extra gravity
                if (!onGround()) setDeltaMovement(getDeltaMovement().add(0, -0.08, 0));
                
                // Landing impact & damage
                if (lastTickMotion.y < -0.5 && onGround()) {
                    java.util.List<LivingEntity> squished = level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(0.2, 0, 0.2));
                    for (LivingEntity entity : squished) {
                        if (entity != this) {
                            // Damage is the fall speed times 15, so landing at -0.8 blocks per
                            // tick deals 12 to each entity under the horizontally widened box.
                            float smashDamage = (float)Math.abs(lastTickMotion.y) * 15.0f;
                            entity.hurt(damageSources().mobAttack(this), smashDamage);
                        }
                    }
                    playSound(SoundEvents.ANVIL_LAND, 1.0F, random.nextFloat() * 0.1F + 0.9F);
                    ((ServerLevel) level()).sendParticles(new net.minecraft.core.particles.BlockParticleOption(ParticleTypes.BLOCK, net.minecraft.world.level.block.Blocks.OBSIDIAN.defaultBlockState()), getX(), getY(), getZ(), 15, 0.5, 0.2, 0.5, 0.05);
                }
            }

            if (!level().isClientSide && isTargetBlock()) {
                // Every projectile within 12 blocks is pulled toward the slime's mid-height by
                // 0.15 per tick, which adds up over the flight.
                java.util.List<net.minecraft.world.entity.projectile.Projectile> projectiles = level().getEntitiesOfClass(net.minecraft.world.entity.projectile.Projectile.class, getBoundingBox().inflate(12.0));
                for (net.minecraft.world.entity.projectile.Projectile proj : projectiles) {
                    net.minecraft.world.phys.Vec3 targetPos = position().add(0, getBbHeight() / 2.0, 0);
                    // A projectile already at that point gets a zero vector from normalize and is
                    // not pulled.
                    net.minecraft.world.phys.Vec3 toSlime = targetPos.subtract(proj.position()).normalize();
                    double pullStrength = 0.15;
                    proj.setDeltaMovement(proj.getDeltaMovement().add(toSlime.scale(pullStrength)));
                    if (random.nextFloat() < 0.3f) {
                        ((ServerLevel) level()).sendParticles(ParticleTypes.CRIT, proj.getX(), proj.getY(), proj.getZ(), 1, 0, 0, 0, 0);
                    }
                }
            }

            if (!level().isClientSide && isSlimeBlock()) {
                net.minecraft.world.phys.Vec3 currentMotion = getDeltaMovement();
                boolean bounced = false;
                // Hitting a wall at more than 0.1 on either horizontal axis reverses last tick's
                // horizontal motion at 70%.
                if (horizontalCollision && (Math.abs(lastTickMotion.x) > 0.1 || Math.abs(lastTickMotion.z) > 0.1)) {
                    setDeltaMovement(-lastTickMotion.x * 0.7, currentMotion.y, -lastTickMotion.z * 0.7);
                    bounced = true;
                }
                // Landing after falling faster than 0.2 reflects the fall at 70%, so -0.5 becomes
                // 0.35 upward; this applies after any wall bounce.
                if (onGround() && lastTickMotion.y < -0.2) {
                    setDeltaMovement(getDeltaMovement().x, -lastTickMotion.y * 0.7, getDeltaMovement().z);
                    bounced = true;
                }
                if (bounced) playSound(SoundEvents.SLIME_BLOCK_STEP, 1F, 1.5F);
            }
        }

        // Water absorption runs outside the held-block branch but checks for the sponge itself,
        // and the motion is stored last so it includes this tick's changes.
        trySuckWater();
        lastTickMotion = getDeltaMovement();
    }

    /**
     * Removes the aura only if the stored position still holds the aura block, then forgets the
     * position; it does nothing on the client.
     */
    private void clearAuraBlock() {
        if (!level().isClientSide && lastAuraPos != null) {
            if (level().getBlockState(lastAuraPos).is(SulfurCubedMod.REDSTONE_AURA_BLOCK.get())) {
                level().removeBlock(lastAuraPos, false);
            }
            lastAuraPos = null;
        }
    }

    private boolean isGoldBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.GOLD_BLOCK); }
    private boolean isEmeraldBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.EMERALD_BLOCK); }
    private boolean isAmethystBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.AMETHYST_BLOCK); } 
    private boolean isWoolBlock() { return getInnerBlock() != null && getInnerBlock().is(net.minecraft.tags.BlockTags.WOOL); }
    private boolean isDripstoneBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.POINTED_DRIPSTONE); }
    private boolean isIceBlock() { 
        return getInnerBlock() != null && (
            getInnerBlock().is(Blocks.ICE) || 
            getInnerBlock().is(Blocks.PACKED_ICE) || 
            getInnerBlock().is(Blocks.BLUE_ICE)
        ); 
    }
    private boolean isMagmaBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.MAGMA_BLOCK); }
    private boolean isSlimeBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.SLIME_BLOCK); }
    private boolean isHoneyBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.HONEY_BLOCK); }
    private boolean isNoteBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.NOTE_BLOCK); }
    
    // --- COPPER BLOCKS ---
    private boolean isOxidizedCopper() { 
        return getInnerBlock() != null && (
            getInnerBlock().is(Blocks.OXIDIZED_COPPER) || 
            getInnerBlock().is(Blocks.WAXED_OXIDIZED_COPPER)
        ); 
    }

    public boolean isCleanCopper() { 
        return getInnerBlock() != null && (
            getInnerBlock().is(Blocks.COPPER_BLOCK) || 
            getInnerBlock().is(Blocks.WAXED_COPPER_BLOCK)
        ); 
    }
    
    private boolean isHeavyBlock() { 
        return getInnerBlock() != null && (
            getInnerBlock().is(Blocks.OBSIDIAN) || 
            getInnerBlock().is(Blocks.CRYING_OBSIDIAN) ||
            getInnerBlock().is(Blocks.ANVIL) ||
            getInnerBlock().is(Blocks.CHIPPED_ANVIL) ||
            getInnerBlock().is(Blocks.DAMAGED_ANVIL)
        ); 
    }
    private boolean isTargetBlock() { return getInnerBlock() != null && getInnerBlock().is(Blocks.TARGET); }

    /**
     * Reported as powered only while charged and holding unwaxed or waxed plain copper.
     */
    public boolean isPowered() { return isCharged && isCleanCopper(); }

    /**
     * The placed blocks are cleaned up, and the disc, the held block, the smelt item and the
     * inventory dropped, on every kind of removal.
     */
    @Override
    public void remove(net.minecraft.world.entity.Entity.RemovalReason reason) {
        // Placed blocks are cleared on both sides, but the helpers act only on the server.
        clearAuraBlock();
        clearLightBlock();
        if (!jukeboxDisc.isEmpty() && !level().isClientSide) {
            spawnAtLocation(jukeboxDisc);
            stopJukeboxMusic();
        }
        // Block, smelt item and inventory are dropped only while a block is held; after the TNT
        // explosion the block is already null, so nothing is dropped.
        if (getInnerBlock() != null && !level().isClientSide) {
            spawnAtLocation(new ItemStack(getInnerBlock().getBlock()));
            spawnAtLocation(smeltItem);
            for (int i = 0; i < inventory.getContainerSize(); i++) spawnAtLocation(inventory.getItem(i));
            inventory.clearContent();
        }
        super.remove(reason);
    }

    /**
     * Scans the 11 by 11 by 11 cube (1331 positions) around the slime. Each block gets only the
     * first branch that matches it.
     */
    private void activateRedstoneNearby() {
        BlockPos center = blockPosition();
        int radius = 5;
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, -radius, -radius), center.offset(radius, radius, radius))) {
            BlockState state = level().getBlockState(pos);
            
            if (!state.isAir()) {
                boolean activatedSomething = false;
                
                // Closed openable blocks are opened and never closed again by this method.
                if (state.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.OPEN) && 
                    !state.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.OPEN)) {
                    level().setBlock(pos, state.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.OPEN, true), Block.UPDATE_ALL);
                    activatedSomething = true;
                } else if (state.getBlock() instanceof net.minecraft.world.level.block.CopperBulbBlock) {
                    if (random.nextFloat() < 0.1f) {
                        boolean isLit = state.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT);
                        level().setBlock(pos, state.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT, !isLit), Block.UPDATE_ALL);
                        level().playSound(null, pos, SoundEvents.COPPER_BULB_TURN_ON, SoundSource.BLOCKS, 1.0f, 1.0f);
                        activatedSomething = true;
                    }
                } else if (state.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT) && 
                    !state.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT)) {
                    level().setBlock(pos, state.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT, true), Block.UPDATE_ALL);
                    activatedSomething = true;
                } else if (state.getBlock() == net.minecraft.world.level.block.Blocks.NOTE_BLOCK) {
                    if (random.nextFloat() < 0.5f) {
                        int note = state.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.NOTE);
                        level().blockEvent(pos, state.getBlock(), 0, note);
                        activatedSomething = true;
                    }
                } else if (state.getBlock() == net.minecraft.world.level.block.Blocks.TNT) {
                    level().removeBlock(pos, false);
                    net.minecraft.world.entity.item.PrimedTnt tnt = new net.minecraft.world.entity.item.PrimedTnt(level(), pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, this);
                    level().addFreshEntity(tnt);
                    level().playSound(null, tnt.getX(), tnt.getY(), tnt.getZ(), SoundEvents.TNT_PRIMED, SoundSource.BLOCKS, 1.0f, 1.0f);
                    activatedSomething = true;
                } else if (state.getBlock() == net.minecraft.world.level.block.Blocks.CRAFTER || 
                            state.getBlock() == net.minecraft.world.level.block.Blocks.DISPENSER || 
                            state.getBlock() == net.minecraft.world.level.block.Blocks.DROPPER ||
                            state.getBlock() instanceof net.minecraft.world.level.block.piston.PistonBaseBlock) {
                    
                    // Crafters, dispensers, droppers and pistons that are not already extended get
                    // a one-off pulse.
                    if (!(state.getBlock() instanceof net.minecraft.world.level.block.piston.PistonBaseBlock) || 
                        !state.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.EXTENDED)) {
                        
                        // Momentary power without breaking vanilla block
                        BlockPos airPos = null;
                        // The first air neighbour in the enum order down, up, north, south, west,
                        // east is used; without one, the block is left alone.
                        for (net.minecraft.core.Direction dir : net.minecraft.core.Direction.values()) {
                            if (level().getBlockState(pos.relative(dir)).isAir()) {
                                airPos = pos.relative(dir);
                                break;
                            }
                        }
                        if (airPos != null) {
                            // UPDATE_CLIENTS sends the change to clients without neighbour
                            // updates. The manual neighborChanged calls then notify only the
                            // target block, so it alone sees the pulse.
                            level().setBlock(airPos, Blocks.REDSTONE_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
                            level().neighborChanged(pos, Blocks.REDSTONE_BLOCK, airPos);
                            level().setBlock(airPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                            level().neighborChanged(pos, Blocks.AIR, airPos);
                            
                            if (state.getBlock() == net.minecraft.world.level.block.Blocks.CRAFTER) {
                                level().playSound(null, pos, SoundEvents.CRAFTER_CRAFT, SoundSource.BLOCKS, 1.0f, 1.0f);
                            }
                            activatedSomething = true;
                        }
                    }
                }
                
                // Sparks appear over 60% of the blocks activated.
                if (activatedSomething && random.nextFloat() < 0.6f) {
                    ((ServerLevel) level()).sendParticles(ParticleTypes.ELECTRIC_SPARK, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 4, 0.2, 0.2, 0.2, 0.05);
                }
            }
        }
    }

    /**
     * Copper slimes turn a strike into a charge. Oxidized or waxed oxidized copper becomes unwaxed
     * plain copper, and the slime is thrown up at 1.2. The base handling, with its fire and
     * damage, runs only for other slimes.
     */
    @Override
    public void thunderHit(ServerLevel level, net.minecraft.world.entity.LightningBolt lightning) {
        boolean isCopperBlock = this.isOxidizedCopper() || this.isCleanCopper();
        if (isCopperBlock) {
            // Turn oxidized to unoxidized
            if (this.isOxidizedCopper()) {
                this.setInnerBlock(Blocks.COPPER_BLOCK.defaultBlockState());
            }

            // Become charged
            this.isCharged = true;

            // Explosive visual impact
            for (int i = 0; i < 30; i++) {
                level.sendParticles(ParticleTypes.ELECTRIC_SPARK, 
                    getX() + (random.nextDouble() - 0.5) * 2.0, 
                    getY() + random.nextDouble() * 2.0, 
                    getZ() + (random.nextDouble() - 0.5) * 2.0, 
                    2, 0.2, 0.2, 0.2, 0.2);
            }
            this.setDeltaMovement(0, 1.2, 0);
        } else {
            super.thunderHit(level, lightning);
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // While a block is held, every source returns false, so a loaded slime is never damaged.
        // Player hits launch it; other sources do nothing.
        if (getInnerBlock() != null) {
            // Copper ignores lightning, TNT ignores explosions
            if (source.is(DamageTypeTags.IS_LIGHTNING) && (isOxidizedCopper() || isCleanCopper())) return false;
            if (source.is(DamageTypeTags.IS_EXPLOSION) && isTntBlock()) return false;

            if (source.getEntity() instanceof Player player) {
                if (!level().isClientSide) {
                    Vec3 playerPos = player.position();
                    Vec3 slimePos = position();
                    // The direction runs from player to slime in 3D, so height differences shrink
                    // the horizontal push; a hit from straight above barely moves the slime
                    // sideways.
                    Vec3 launchDir = slimePos.subtract(playerPos).normalize();

                    double power = 1.3;
                    double jumpHeight = 0.4;

                    if (isStoneBlock() || isRedstoneBlock() || isGoldBlock() || isEmeraldBlock()) {
                        power = 0.8;
                        jumpHeight = 0.2;
                    } else if (isWoolBlock()) {
                        power = 2.2;
                        jumpHeight = 0.6;
                    } else if (isIceBlock()) {
                        power = 1.5;
                        jumpHeight = 0.0;
                    } else if (isDripstoneBlock()) {
                        power = 1.3;
                        jumpHeight = 0.4;
                        // A sword hit of 7 stores 14 as the next ram damage; any other player hit
                        // resets it to 4.
                        if (player.getMainHandItem().getItem() instanceof net.minecraft.world.item.SwordItem) {
                            this.storedDripstoneDamage = amount * 2.0f; 
                        } else {
                            this.storedDripstoneDamage = 4.0f; 
                        }
                    } else if (isWoolBlock() || isTntBlock()) {
                        power = 2.2;
                        jumpHeight = 0.6;
                        // TNT slimes get the strong launch and the priming sound only; no fuse is
                        // started here.
                        if (isTntBlock()) playSound(SoundEvents.TNT_PRIMED, 1F, 1F);
                    } else if (isHeavyBlock()) {
                        power = 0.15;
                        jumpHeight = 0.0;
                        playSound(SoundEvents.ANVIL_HIT, 1F, 0.8F);
                    } else if (isTargetBlock()) {
                        power = 1.3;
                        jumpHeight = 0.4;
                        playSound(SoundEvents.ARROW_HIT_PLAYER, 1F, 1F);
                    } else if (isHoneyBlock()) {
                        // A honey slime stuck to a wall does not move at all; a free one slides at
                        // 0.4 with no lift.
                        if (attachedHoneyWall != null) {
                            power = 0.0;
                            jumpHeight = 0.0;
                        } else {
                            power = 0.4;
                            jumpHeight = 0.0;
                        }
                    } else if (isCleanCopper() && isCharged) {
                        power = 4.0;
                        jumpHeight = 0.8;
                    } else if (isCleanCopper() && !isCharged) {
                        power = 1.0;
                        jumpHeight = 0.3;
                    } else if (isOxidizedCopper()) {
                        power = 1.3;
                        jumpHeight = 0.4;
                    } else if (isStorageBlock()) {
                        int filledSlots = 0;
                        for (int i = 0; i < inventory.getContainerSize(); i++) {
                            if (!inventory.getItem(i).isEmpty()) filledSlots++;
                        }
                        // More filled slots = slower launch
                        power = 1.3 - (filledSlots / 27.0 * 0.8);
                        jumpHeight = 0.4 - (filledSlots / 27.0 * 0.2);
                        playSound(SoundEvents.WOOD_HIT, 1F, 0.8F);
                    }

                    // The vertical motion is replaced by jumpHeight, not added to it, so a falling
                    // slime is lifted at once.
                    setDeltaMovement(launchDir.x * power, jumpHeight, launchDir.z * power);

                    if (isAmethystBlock()) {
                        playSound(SoundEvents.AMETHYST_BLOCK_STEP, 1.5F, 1.0F);
                        playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 1.0F, 1.0F);
                    } else if (isIceBlock()) {
                        playSound(SoundEvents.GLASS_STEP, 1F, 1F);
                    } else if (isHoneyBlock()) {
                        playSound(SoundEvents.HONEY_BLOCK_STEP, 1F, 1F);
                    } else if (isNoteBlock()) {
                        // The counter is advanced before the pitch is computed. With
                        // 2^((n-12)/12), n=0 gives 0.5, n=12 gives 1.0 and n=24 gives 2.0, so the
                        // first hit (n=1) gives about 0.53.
                        noteBlockPitch = (noteBlockPitch + 1) % 25;
                        float pitch = (float)Math.pow(2.0, (noteBlockPitch - 12) / 12.0);
                        net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> noteSound = getNoteSound(player.getMainHandItem());
                        playSound(noteSound.value(), 3F, pitch);
                        ((ServerLevel) level()).sendParticles(ParticleTypes.NOTE, getX(), getY() + 1.2, getZ(), 0, noteBlockPitch / 24.0, 0.0, 0.0, 1.0);
                    } else {
                        playSound(SoundEvents.SLIME_ATTACK, 1F, 0.8F); 
                    }
                }
                // Player hits never deal damage, on either side, even after launching.
                return false;
            }
            return false;
        }
        return super.hurt(source, amount);
    }

    /**
     * The instrument comes from the player's main-hand item. Exact items are checked first, then
     * block items by tag or block, and anything else falls back to the harp.
     */
    private net.minecraft.core.Holder<net.minecraft.sounds.SoundEvent> getNoteSound(net.minecraft.world.item.ItemStack stack) {
        net.minecraft.world.item.Item item = stack.getItem();
        if (item == net.minecraft.world.item.Items.GOLD_BLOCK) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_BELL;
        if (item == net.minecraft.world.item.Items.CLAY) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_FLUTE;
        if (item == net.minecraft.world.item.Items.PACKED_ICE) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_CHIME;
        if (item == net.minecraft.world.item.Items.BONE_BLOCK) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_XYLOPHONE;
        if (item == net.minecraft.world.item.Items.IRON_BLOCK) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_IRON_XYLOPHONE;
        if (item == net.minecraft.world.item.Items.SOUL_SAND) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_COW_BELL;
        if (item == net.minecraft.world.item.Items.PUMPKIN) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_DIDGERIDOO;
        if (item == net.minecraft.world.item.Items.EMERALD_BLOCK) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_BIT;
        if (item == net.minecraft.world.item.Items.HAY_BLOCK) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_BANJO;
        if (item == net.minecraft.world.item.Items.GLOWSTONE) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_PLING;
        if (item == net.minecraft.world.item.Items.ZOMBIE_HEAD) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_IMITATE_ZOMBIE;
        if (item == net.minecraft.world.item.Items.SKELETON_SKULL) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_IMITATE_SKELETON;
        if (item == net.minecraft.world.item.Items.CREEPER_HEAD) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_IMITATE_CREEPER;
        if (item == net.minecraft.world.item.Items.DRAGON_HEAD) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_IMITATE_ENDER_DRAGON;
        if (item == net.minecraft.world.item.Items.WITHER_SKELETON_SKULL) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_IMITATE_WITHER_SKELETON;
        if (item == net.minecraft.world.item.Items.PIGLIN_HEAD) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_IMITATE_PIGLIN;
        
        // Tag checks run only after the exact items, so an item in the list above never reaches
        // them.
        if (item instanceof net.minecraft.world.item.BlockItem blockItem) {
            net.minecraft.world.level.block.state.BlockState state = blockItem.getBlock().defaultBlockState();
            if (state.is(net.minecraft.tags.BlockTags.WOODEN_DOORS) || state.is(net.minecraft.tags.BlockTags.PLANKS) || state.is(net.minecraft.tags.BlockTags.LOGS)) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_BASS;
            if (state.is(net.minecraft.tags.BlockTags.SAND)) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_SNARE;
            if (state.is(net.minecraft.world.level.block.Blocks.GLASS) || state.is(net.minecraft.world.level.block.Blocks.GLASS_PANE)) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_HAT;
            if (state.is(net.minecraft.world.level.block.Blocks.STONE) || state.is(net.minecraft.world.level.block.Blocks.COBBLESTONE)) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_BASEDRUM;
            if (state.is(net.minecraft.tags.BlockTags.WOOL)) return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_GUITAR;
        }
        return net.minecraft.sounds.SoundEvents.NOTE_BLOCK_HARP;
    }

    /**
     * A dry sponge slime drains water from the 5 by 5 by 5 cube (125 positions) around its block,
     * every tick.
     */
    private void trySuckWater() {
        if (!level().isClientSide && isSpongeBlock()) {
            BlockPos center = blockPosition();
            boolean suckedWater = false;
            int radius = 2;
            for (BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, -radius, -radius), center.offset(radius, radius, radius))) {
                BlockState state = level().getBlockState(pos);
                if (state.getFluidState().is(net.minecraft.tags.FluidTags.WATER)) {
                    // Water blocks become air and waterlogged blocks are drained; both count as
                    // having absorbed water.
                    if (state.getBlock() instanceof LiquidBlock) {
                        level().setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                    } else if (state.hasProperty(BlockStateProperties.WATERLOGGED)) {
                        level().setBlock(pos, state.setValue(BlockStateProperties.WATERLOGGED, false), Block.UPDATE_ALL);
                    }
                    suckedWater = true;
                }
            }
            if (suckedWater) {
                // Turning into wet sponge ends absorption, because isSpongeBlock matches only the
                // dry sponge.
                this.setInnerBlock(Blocks.WET_SPONGE.defaultBlockState());
                playSound(SoundEvents.SPONGE_ABSORB, 1.0F, 1.0F);
            }
        }
    }
}
