/*
 * Entry point for a NeoForge mod that registers the mod's blocks, entities, items and mercury
 * fluid, and wires up its event listeners. Each static holder is only a deferred entry until the
 * constructor attaches its register to the mod bus, so calling get() on a holder is valid only
 * after registration has run. The private listener methods handle mod-bus setup events such as
 * attributes, renderers, creative tabs, spawn rules and biome regions. The two public
 * @SubscribeEvent methods run on the game bus: one applies status effects to players in water
 * above potent sulfur, and the other lets flint and steel light sulfur fire on sulfur blocks.
 */
package net.minovel.sulfurcubed;

import net.minovel.sulfurcubed.block.MercuryLiquidBlock;
import net.minovel.sulfurcubed.client.model.SulfurSlimeModel;
import net.minovel.sulfurcubed.client.model.SulfurSlimeOuterModel;
import net.minovel.sulfurcubed.client.renderer.SulfurSlimeRenderer;
import net.minovel.sulfurcubed.entity.SulfurBombEntity;
import net.minovel.sulfurcubed.entity.SulfurSlimeEntity;
import net.minovel.sulfurcubed.item.GlobOfMercuryItem;
import net.minovel.sulfurcubed.item.MercuryBottleItem;
import net.minovel.sulfurcubed.item.MercuryMirrorItem;
import net.minovel.sulfurcubed.worldgen.biome.ModBiomeRegion;
import net.minovel.sulfurcubed.worldgen.biome.ModSurfaceRules;
import net.minecraft.client.particle.LargeSmokeParticle;
import net.minecraft.client.particle.SmokeParticle;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.PoweredBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

@Mod("sulfurcubed")
public class SulfurCubedMod {
	public static final String MODID = "sulfurcubed";

	// --- Registries ---

	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(Registries.ENTITY_TYPE, MODID);

	public static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(Registries.ITEM, MODID);

	public static final DeferredRegister<FluidType> FLUID_TYPES =
			DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, MODID);

	public static final DeferredRegister<Fluid> FLUIDS =
			DeferredRegister.create(Registries.FLUID, MODID);

	public static final DeferredRegister<Block> BLOCKS =
			DeferredRegister.create(Registries.BLOCK, MODID);

	// ---- Blocks ----

	public static final DeferredHolder<Block, Block> REDSTONE_AURA_BLOCK =
			BLOCKS.register("redstone_aura", () ->
					new PoweredBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRUCTURE_VOID)
							.replaceable()
							.noCollission()
							.noOcclusion()
							.instabreak()) {
						// The block is a PoweredBlock that has no model, outline or collision, so
						// it can give a redstone signal without being seen or bumped into, and
						// being replaceable lets other blocks be placed over it.
						@Override
						public RenderShape getRenderShape(BlockState state) {
							return RenderShape.INVISIBLE;
						}

						// An empty outline shape, together with noCollission, leaves the player no
						// box to target or hit.
						@Override
						public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
							return Shapes.empty();
						}
					});

	// ---- Entity ----

	public static final DeferredHolder<EntityType<?>, EntityType<SulfurSlimeEntity>> SULFUR_SLIME =
			ENTITY_TYPES.register("sulfur_slime", () ->
					EntityType.Builder.<SulfurSlimeEntity>of(SulfurSlimeEntity::new, MobCategory.MONSTER)
							.sized(0.52f, 0.52f)
							.build("sulfur_slime")
			);

	public static final DeferredHolder<Item, Item> SULFUR_SLIME_SPAWN_EGG =
			ITEMS.register("sulfurcube_egg", () ->
					new DeferredSpawnEggItem(SULFUR_SLIME, 0xFFFFFF, 0xFFFFFF, new Item.Properties())
			);

	/**
	 * Every DeferredRegister has to be attached to the mod bus here, before the bus fires its
	 * registry events; a register left out would never fill its holders, and their get() would
	 * fail.
	 */
	public SulfurCubedMod(IEventBus bus) {

		// ModBlocks keeps its own block and item registers, and these are attached apart from the
		// ones declared in this class.
		ModBlocks.BLOCKS.register(bus);
		ModBlocks.ITEMS.register(bus);

		FLUID_TYPES.register(bus);
		FLUIDS.register(bus);
		ENTITY_TYPES.register(bus);
		ITEMS.register(bus);
		BLOCKS.register(bus);
		ModFeatures.FEATURES.register(bus);
		ModParticles.PARTICLES.register(bus);

		// Mod lifecycle and registration events go through method references on the mod bus.
		bus.addListener(this::registerAttributes);
		bus.addListener(this::registerRenderers);
		bus.addListener(this::registerModels);
		bus.addListener(this::registerClientExtensions);
		bus.addListener(this::registerParticles);
		bus.addListener(this::addCreative);
		bus.addListener(this::registerSpawnPlacements);
		// Registering the instance hooks only its @SubscribeEvent methods, onPlayerTick and
		// onFlintAndSteel, onto the game bus.
		NeoForge.EVENT_BUS.register(this);
		bus.addListener(this::commonSetup);
	}

	// ---- Items ----

	public static final DeferredHolder<Item, Item> SULFUR_CUBE_BUCKET =
			ITEMS.register("sulfurcube_bucket", () -> new Item(new Item.Properties().stacksTo(1)) {
				// The client returns SUCCESS straight away so the hand swings, while only the
				// server spawns the slime.
				@Override
				public InteractionResult useOn(UseOnContext context) {
					Level level = context.getLevel();
					if (level.isClientSide) {
						return InteractionResult.SUCCESS;
					}

					ItemStack stack = context.getItemInHand();
					// The slime appears in the block next to the clicked face; clicking the top of
					// a block at (0, 64, 0) gives spawnPos (0, 65, 0).
					BlockPos spawnPos = context.getClickedPos().relative(context.getClickedFace());

					SulfurSlimeEntity slime = SULFUR_SLIME.get().spawn(
							(ServerLevel) level,
							stack,
							context.getPlayer(),
							spawnPos,
							MobSpawnType.BUCKET,
							true, 
							false
					);

					// A null result from spawn returns PASS and leaves the bucket untouched.
					if (slime != null) {
						// Creative players and a null player keep the filled bucket and get no
						// empty one.
						if (context.getPlayer() != null && !context.getPlayer().getAbilities().instabuild) {
							stack.shrink(1);
							// The stack stacks to 1, so shrink empties the hand; the empty bucket
							// goes into the inventory, or is dropped at the player when the
							// inventory is full.
							if (!context.getPlayer().getInventory().add(new ItemStack(Items.BUCKET))) {
								context.getPlayer().drop(new ItemStack(Items.BUCKET), false);
							}
						}
						// A null player argument plays the sound to every nearby listener, the
						// user included.
						level.playSound(null, spawnPos, SoundEvents.HONEY_BLOCK_BREAK, SoundSource.NEUTRAL, 1.0F, 1.0F);
						return InteractionResult.CONSUME;
					}

					return InteractionResult.PASS;
				}
			});

	public static final DeferredHolder<Item, Item> GLOB_OF_MERCURY = ITEMS.register(
			"glob_of_mercury",
			() -> new GlobOfMercuryItem(
					new Item.Properties()
			)
	);

	public static final DeferredHolder<Item, Item> MERCURY_BOTTLE = ITEMS.register(
			"mercury_bottle",
			() -> new MercuryBottleItem(new Item.Properties().stacksTo(16))
	);

	public static final DeferredHolder<Item, Item> SULFUR_BOMB_ITEM =
			ITEMS.register("sulfur_bomb", () -> new Item(new Item.Properties().stacksTo(16)) {
				// The throw sound plays on both sides; with nextFloat in [0, 1), the pitch falls
				// in (0.333, 0.5], for example 0.4 / (0.5 * 0.4 + 0.8) = 0.4.
				@Override
				public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
					ItemStack itemstack = player.getItemInHand(hand);
					level.playSound(
							null,
							player.getX(), player.getY(), player.getZ(),
							SoundEvents.SNOWBALL_THROW,
							SoundSource.NEUTRAL,
							0.5F,
							0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F)
					);

					// Only the server creates the projectile, while the client just plays the
					// sound and updates its copy of the stack.
					if (!level.isClientSide) {
						SulfurBombEntity bomb = new SulfurBombEntity(level, player);
						// The item is set before the stack is shrunk, so the projectile still has
						// a non-empty stack to show.
						bomb.setItem(itemstack);
						// The roll offset is zero, the speed is 1.5 and the inaccuracy is 1.0,
						// aimed along the player's pitch and yaw.
						bomb.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
						level.addFreshEntity(bomb);
					}

					player.awardStat(Stats.ITEM_USED.get(this));
					if (!player.getAbilities().instabuild) {
						itemstack.shrink(1);
					}

					// Yields SUCCESS on the client and CONSUME on the server.
					return InteractionResultHolder.sidedSuccess(itemstack, level.isClientSide());
				}
			});

	/**
	 * A durability of 36 makes the mirror a damageable item with a stack size of 1.
	 */
	public static final DeferredHolder<Item, Item> MERCURY_MIRROR =
			ITEMS.register("mercury_mirror", () -> new MercuryMirrorItem(
					new Item.Properties()
							.durability(36)
			));

	// ---- Entity ----

	public static final DeferredHolder<EntityType<?>, EntityType<SulfurBombEntity>> SULFUR_BOMB_ENTITY =
			ENTITY_TYPES.register("sulfur_bomb_entity", () ->
					EntityType.Builder.<SulfurBombEntity>of(SulfurBombEntity::new, MobCategory.MISC)
							.sized(0.25F, 0.25F)
							.clientTrackingRange(4)
							.updateInterval(10)
							.build("sulfur_bomb_entity")
			);

	// ---- Events ----

	private void registerAttributes(EntityAttributeCreationEvent event) {
		// Gives the slime type the attribute set built by SulfurSlimeEntity.createAttributes.
		event.put(SULFUR_SLIME.get(), SulfurSlimeEntity.createAttributes().build());
	}

	private void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(SULFUR_SLIME.get(), SulfurSlimeRenderer::new);
		// The bomb has no model of its own and is drawn as its item by the vanilla thrown-item
		// renderer.
		event.registerEntityRenderer(SULFUR_BOMB_ENTITY.get(), ThrownItemRenderer::new);
	}

	private void registerModels(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(SulfurSlimeModel.LAYER_LOCATION, SulfurSlimeModel::createBodyLayer);
		event.registerLayerDefinition(SulfurSlimeOuterModel.LAYER_LOCATION, SulfurSlimeOuterModel::createBodyLayer);
	}

	private void addCreative(BuildCreativeModeTabContentsEvent event) {
		// Each event call is for one tab, so each of these checks adds items only when its own tab
		// is the one being built.
		if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			event.accept(SULFUR_SLIME_SPAWN_EGG);
		}
		if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
			event.accept(GLOB_OF_MERCURY);
			event.accept(MERCURY_BOTTLE);
		}
		if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			event.accept(SULFUR_CUBE_BUCKET);
			event.accept(MERCURY_BUCKET);
			event.accept(SULFUR_BOMB_ITEM);
			event.accept(MERCURY_MIRROR);
		}
		if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			// Puts every item in ModBlocks.ITEMS into the building blocks tab, in registration
			// order.
			ModBlocks.ITEMS.getEntries().forEach(r -> event.accept(r.get()));
		}
	}

	private void commonSetup(FMLCommonSetupEvent event) {
		// enqueueWork defers the TerraBlender calls to the main thread, because common setup
		// handlers run in parallel.
		event.enqueueWork(() -> {
			// Adds an overworld region with weight 2 under this mod's namespace.
			Regions.register(new ModBiomeRegion(ResourceLocation.fromNamespaceAndPath(MODID, "overworld"), 2));
			SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, MODID, ModSurfaceRules.makeRules());
		});
	}

	@SubscribeEvent
	public void onPlayerTick(PlayerTickEvent.Post event) {
		// Client-side tick events are ignored, so effects are applied only on the server.
		if (!(event.getEntity() instanceof ServerPlayer player)) return;

		// Runs on every tenth tick; the effect durations are longer than 10 ticks, so they are
		// refreshed before they run out while the player stays in place.
		if (player.tickCount % 10 != 0) return;

		if (!player.isInWater()) return;

		Level level = player.level();
		BlockPos playerPos = player.blockPosition();

		boolean inPotentSulfur = false;
		// This scans at most 12 offsets from playerPos and stops at the first POTENT_SULFUR match.
		// Twelve non-matching blocks mean no effect.
		for (int i = 1; i <= 12; i++) {
			// Offsets run from 1 to 12 below the player's block, so a player at y = 60 checks y =
			// 59 down to y = 48, and the player's own block is never checked.
			BlockPos check = playerPos.below(i);
			BlockState state = level.getBlockState(check);
			if (state.is(ModBlocks.POTENT_SULFUR.get())) {
				inPotentSulfur = true;
				break;
			}
		}
		if (!inPotentSulfur) return;

		player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 120, 0, false, false));
		if (player.isUnderWater()) {
			// These two effects are applied only when the extra isUnderWater condition also holds, on
			// top of the one above.
			player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 80, 0, false, false));
			// Amplifier 1 is Poison II, lasting 40 ticks and renewed every 10 ticks while the
			// player stays fully under water.
			player.addEffect(new MobEffectInstance(MobEffects.POISON, 40, 1, false, false));
		}
	}

	@SubscribeEvent
	public void onFlintAndSteel(PlayerInteractEvent.RightClickBlock event) {
		// Any other item leaves the event untouched, so vanilla handles it normally.
		if (!event.getItemStack().is(Items.FLINT_AND_STEEL)) return;

		BlockPos pos = event.getPos();
		BlockState state = event.getLevel().getBlockState(pos);
		// Only these four sulfur blocks react; any other block keeps vanilla flint-and-steel
		// behaviour.
		if (!(state.is(ModBlocks.SULFUR.get())
				|| state.is(ModBlocks.SULFUR_BRICKS.get())
				|| state.is(ModBlocks.POLISHED_SULFUR_BLOCK.get())
				|| state.is(ModBlocks.CHISELED_SULFUR_BLOCK.get()))) {
			return;
		}

		// The fire goes on the side that was clicked.
		BlockPos firePos = pos.relative(event.getFace());
		// Fire is placed only where the target block is empty, and otherwise the event passes on
		// to vanilla.
		if (!event.getLevel().isEmptyBlock(firePos)) return;

		event.getEntity().swing(event.getHand());
		event.getLevel().setBlock(firePos, ModBlocks.SULFUR_FIRE.get().defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE);
		event.getLevel().playSound(null, firePos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, 1.0F);
		// Costs one point of durability, and the slot taken from the hand is used for the break
		// effect.
		event.getItemStack().hurtAndBreak(1, event.getEntity(), LivingEntity.getSlotForHand(event.getHand()));
		// Cancelling stops the default right-click handling, so the item's own use does not also
		// run on the same click.
		event.setCanceled(true);
	}

	private void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
		// REPLACE overrides any placement already registered for this type; spawn positions are
		// ground spots picked from the motion-blocking heightmap that ignores leaves, then
		// filtered by checkSulfurSlimeSpawnRules.
		event.register(
				SULFUR_SLIME.get(),
				SpawnPlacementTypes.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				SulfurSlimeEntity::checkSulfurSlimeSpawnRules,
				RegisterSpawnPlacementsEvent.Operation.REPLACE
		);
	}

	// ---- Mercury Fluid registry ----

	public static final DeferredHolder<FluidType, FluidType> MERCURY_FLUID_TYPE = FLUID_TYPES.register(
			"mercury",
			() -> new FluidType(
					FluidType.Properties.create()
							.density(15000)
							.viscosity(15000)
							.canSwim(false)
							.canDrown(false)
			)
	);

	/**
	 * Mercury is drawn with the vanilla water textures, tinted an opaque grey by the ARGB colour.
	 */
	private void registerClientExtensions(RegisterClientExtensionsEvent event) {
		event.registerFluidType(new IClientFluidTypeExtensions() {
			private static final ResourceLocation WATER_STILL = ResourceLocation.withDefaultNamespace("block/water_still");
			private static final ResourceLocation WATER_FLOW  = ResourceLocation.withDefaultNamespace("block/water_flow");

			@Override public ResourceLocation getStillTexture()   { return WATER_STILL; }
			@Override public ResourceLocation getFlowingTexture() { return WATER_FLOW; }
			@Override public int getTintColor() { return 0xFF5A5A5A; }
		}, MERCURY_FLUID_TYPE.get());
	}

	/**
	 * The mod's two smoke particle types reuse the vanilla large and small smoke providers for
	 * their sprites.
	 */
	private void registerParticles(RegisterParticleProvidersEvent event) {
		event.registerSpriteSet(ModParticles.SULFUR_SMOKE_BIG.get(), LargeSmokeParticle.Provider::new);
		event.registerSpriteSet(ModParticles.SULFUR_SMOKE_SMALL.get(), SmokeParticle.Provider::new);
	}

	// ---- Thick Mercury Fluid ----

	private static BaseFlowingFluid.Properties makeMercuryProps() {
		// The method can name holders declared further down because it only runs inside the fluid
		// suppliers, after class initialisation; the holders are passed as suppliers and resolved
		// later. A tick rate of 20 updates the flow once a second, a slope search of 2 looks only
		// two blocks for a downhill path, and the level falls by 1 with each block.
		return new BaseFlowingFluid.Properties(
				MERCURY_FLUID_TYPE, MERCURY_SOURCE, MERCURY_FLOWING)
				.bucket(MERCURY_BUCKET)
				.block(MERCURY_BLOCK)
				.slopeFindDistance(2)
				.levelDecreasePerBlock(1)
				.tickRate(20);
	}

	// ---- Mercury Fluids register ----

	public static final DeferredHolder<Fluid, FlowingFluid> MERCURY_SOURCE = FLUIDS.register("mercury_source",
			() -> new BaseFlowingFluid.Source(makeMercuryProps()));

	/**
	 * Each call to makeMercuryProps builds its own Properties object, so the source and the
	 * flowing fluid get separate but matching settings.
	 */
	public static final DeferredHolder<Fluid, FlowingFluid> MERCURY_FLOWING = FLUIDS.register("mercury_flowing",
			() -> new BaseFlowingFluid.Flowing(makeMercuryProps()));

	/**
	 * The block takes its behaviour from vanilla water and drops nothing when broken.
	 */
	public static final DeferredHolder<Block, LiquidBlock> MERCURY_BLOCK = BLOCKS.register("mercury_block",
			() -> new MercuryLiquidBlock(MERCURY_SOURCE.get(),
					BlockBehaviour.Properties
							.ofFullCopy(Blocks.WATER)
							.noLootTable()));

	/**
	 * The craft remainder gives back an empty bucket when the mercury bucket is used in a crafting
	 * recipe.
	 */
	public static final DeferredHolder<Item, Item> MERCURY_BUCKET = ITEMS.register("mercury_bucket",
			() -> new BucketItem(MERCURY_SOURCE.get(),
					new Item.Properties()
							.craftRemainder(Items.BUCKET)
							.stacksTo(1)));
}
