package net.minovel.sulfurcubed;

import java.util.function.Consumer;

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
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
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
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import terrablender.api.Regions;

@Mod("sulfurcubed")
public class SulfurCubedMod {
	public static final String MODID = "sulfurcubed";

	// --- Registries ---

	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

	public static final DeferredRegister<Item> ITEMS =
			DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

	public static final DeferredRegister<FluidType> FLUID_TYPES =
			DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, MODID);

	public static final DeferredRegister<Fluid> FLUIDS =
			DeferredRegister.create(ForgeRegistries.FLUIDS, MODID);

	public static final DeferredRegister<Block> BLOCKS =
			DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

	// ---- Blocks ----

	public static final RegistryObject<Block> REDSTONE_AURA_BLOCK =
			BLOCKS.register("redstone_aura", () ->
					new PoweredBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50454_)
							.m_280170_()
							.m_60910_()
							.m_60955_()
							.m_60966_()) {
						@Override
						public RenderShape m_7514_(BlockState state) {
							return RenderShape.INVISIBLE;
						}

						@Override
						public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
							return Shapes.m_83040_();
						}
					});

	// ---- Entity ----

	public static final RegistryObject<EntityType<SulfurSlimeEntity>> SULFUR_SLIME =
			ENTITY_TYPES.register("sulfur_slime", () ->
					EntityType.Builder.<SulfurSlimeEntity>m_20704_(SulfurSlimeEntity::new, MobCategory.MONSTER)
							.m_20699_(2.04f, 2.04f)
							.m_20712_("sulfur_slime")
			);

	public static final RegistryObject<Item> SULFUR_SLIME_SPAWN_EGG =
			ITEMS.register("sulfurcube_egg", () ->
					new ForgeSpawnEggItem(SULFUR_SLIME, 0xFFFFFF, 0xFFFFFF, new Item.Properties())
			);

	public SulfurCubedMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		// ModBlocks keeps its own BLOCKS and ITEMS registers under the same MODID as the ones
		// here, so registry names must be unique across both classes.
		ModBlocks.BLOCKS.register(bus);
		ModBlocks.ITEMS.register(bus);

		// Every DeferredRegister must be attached to the mod bus in this constructor, or its
		// entries never reach the registry events.
		FLUID_TYPES.register(bus);
		FLUIDS.register(bus);
		ENTITY_TYPES.register(bus);
		ITEMS.register(bus);
		BLOCKS.register(bus);

		bus.addListener(this::registerAttributes);
		bus.addListener(this::registerClientStuff);
		bus.addListener(this::registerModels);
		bus.addListener(this::addCreative);
		bus.addListener(this::registerSpawnPlacements);
		// This hooks the @SubscribeEvent instance methods (player tick, flint and steel) onto the
		// game bus, while the addListener calls go to the mod bus.
		MinecraftForge.EVENT_BUS.register(this);
		bus.addListener(this::commonSetup);
	}

	// ---- Items ----

	public static final RegistryObject<Item> SULFUR_CUBE_BUCKET =
			ITEMS.register("sulfurcube_bucket", () -> new Item(new Item.Properties().m_41487_(1)) {
				@Override
				public InteractionResult m_6225_(UseOnContext context) {
					Level level = context.m_43725_();
					// The ServerLevel cast below depends on this early return.
					if (level.f_46443_) {
						return InteractionResult.SUCCESS;
					}

					ItemStack stack = context.m_43722_();
					BlockPos spawnPos = context.m_8083_().m_121945_(context.m_43719_());

					EntityType<SulfurSlimeEntity> type = (EntityType<SulfurSlimeEntity>) SULFUR_SLIME.get();

					SulfurSlimeEntity slime = (SulfurSlimeEntity) type.m_20592_(
							(ServerLevel) level,
							stack,
							context.m_43723_(),
							spawnPos,
							MobSpawnType.BUCKET,
							true, 
							false
					);

					// A null slime falls through to PASS, and then the stack is left untouched.
					if (slime != null) {
						if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
							stack.m_41774_(1);
							// The empty-container stack goes to the second call only when the
							// first returns false, so it is handed out exactly once.
							if (!context.m_43723_().m_150109_().m_36054_(new ItemStack(Items.f_42446_))) {
								context.m_43723_().m_36176_(new ItemStack(Items.f_42446_), false);
							}
						}
						level.m_5594_(null, spawnPos, SoundEvents.f_11964_, SoundSource.NEUTRAL, 1.0F, 1.0F);
						return InteractionResult.CONSUME;
					}

					return InteractionResult.PASS;
				}
			});

	public static final RegistryObject<Item> GLOB_OF_MERCURY = ITEMS.register(
			"glob_of_mercury",
			() -> new GlobOfMercuryItem(
					new Item.Properties()
			)
	);

	public static final RegistryObject<Item> MERCURY_BOTTLE = ITEMS.register(
			"mercury_bottle",
			() -> new MercuryBottleItem(new Item.Properties().m_41487_(16))
	);

	public static final RegistryObject<Item> SULFUR_BOMB_ITEM =
			ITEMS.register("sulfur_bomb", () -> new Item(new Item.Properties().m_41487_(16)) {
				@Override
				public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
					ItemStack itemstack = player.m_21120_(hand);
					// If the random factor lies in 0..1, the pitch ranges from 0.4 / 0.8 = 0.5
					// down to 0.4 / 1.2 ≈ 0.33.
					level.m_6263_(
							null,
							player.m_20185_(), player.m_20186_(), player.m_20189_(),
							SoundEvents.f_12473_,
							SoundSource.NEUTRAL,
							0.5F,
							0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F)
					);

					if (!level.f_46443_) {
						SulfurBombEntity bomb = new SulfurBombEntity(level, player);
						bomb.m_37446_(itemstack);
						bomb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
						level.m_7967_(bomb);
					}

					player.m_36246_(Stats.f_12982_.m_12902_(this));
					if (!player.m_150110_().f_35937_) {
						itemstack.m_41774_(1);
					}

					return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
				}
			});

	public static final RegistryObject<Item> MERCURY_MIRROR =
			ITEMS.register("mercury_mirror", () -> new MercuryMirrorItem(
					new Item.Properties()
							.m_41503_(36)
			));

	// ---- Entity ----

	public static final RegistryObject<EntityType<SulfurBombEntity>> SULFUR_BOMB_ENTITY =
			ENTITY_TYPES.register("sulfur_bomb_entity", () ->
					EntityType.Builder.<SulfurBombEntity>m_20704_(SulfurBombEntity::new, MobCategory.MISC)
							.m_20699_(0.25F, 0.25F)
							.m_20702_(4)
							.m_20717_(10)
							.m_20712_("sulfur_bomb_entity")
			);

	// ---- Events ----

	private void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(SULFUR_SLIME.get(), SulfurSlimeEntity.createAttributes().m_22265_());
	}

	private void registerClientStuff(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(SULFUR_SLIME.get(), SulfurSlimeRenderer::new);
		event.registerEntityRenderer(SULFUR_BOMB_ENTITY.get(), ThrownItemRenderer::new);
	}

	private void registerModels(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(SulfurSlimeModel.LAYER_LOCATION, SulfurSlimeModel::createBodyLayer);
		event.registerLayerDefinition(SulfurSlimeOuterModel.LAYER_LOCATION, SulfurSlimeOuterModel::createBodyLayer);
	}

	private void addCreative(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey() == CreativeModeTabs.f_256731_) {
			event.accept(SULFUR_SLIME_SPAWN_EGG);
		}
		if (event.getTabKey() == CreativeModeTabs.f_256968_) {
			event.accept(GLOB_OF_MERCURY);
			event.accept(MERCURY_BOTTLE);
		}
		if (event.getTabKey() == CreativeModeTabs.f_256869_) {
			event.accept(SULFUR_CUBE_BUCKET);
			event.accept(MERCURY_BUCKET);
			event.accept(SULFUR_BOMB_ITEM);
			event.accept(MERCURY_MIRROR);
		}
		if (event.getTabKey() == CreativeModeTabs.f_256788_) {
			// Every item in ModBlocks.ITEMS lands in this tab, so new block items show up without
			// another accept call.
			ModBlocks.ITEMS.getEntries().forEach(r -> event.m_246326_((ItemLike) r.get()));
		}
	}

	private void commonSetup(FMLCommonSetupEvent event) {
		// enqueueWork defers the TerraBlender registration to the main thread instead of the
		// parallel setup threads. A weight of 2 sets this region's share against other regions.
		event.enqueueWork(() -> {
			Regions.register(new ModBiomeRegion(new ResourceLocation(MODID, "overworld"), 2));
		});
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases, so without this filter the body
		// would run twice per tick.
		if (event.phase != TickEvent.Phase.END) return;
		// Only the ServerPlayer copy passes, so effects are applied on one side only.
		if (!(event.player instanceof ServerPlayer player)) return;

		// The rest runs once every 10 ticks. Each effect below lasts at least 40 ticks, so it is
		// renewed well before it runs out and fades within a few seconds once the conditions stop
		// holding.
		if (player.f_19797_ % 10 != 0) return;

		if (!player.m_20069_()) return;

		Level level = player.m_9236_();
		BlockPos eyePos = player.m_20183_();

		boolean inPotentSulfur = false;
		// This scans at most 12 offsets from eyePos and stops at the first POTENT_SULFUR match.
		// Twelve non-matching blocks mean no effect.
		for (int i = 1; i <= 12; i++) {
			BlockPos check = eyePos.m_6625_(i);
			BlockState state = level.m_8055_(check);
			if (state.m_60713_(ModBlocks.POTENT_SULFUR.get())) {
				inPotentSulfur = true;
				break;
			}
		}
		if (!inPotentSulfur) return;

		// Durations are in ticks: 120 ticks is 6 seconds at 20 ticks per second. Amplifier 0 is
		// level I, and the two false flags hide the ambient and particle display.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 0, false, false));
		if (player.m_5842_()) {
			// These two effects are applied only when the extra m_5842_ condition also holds, on
			// top of the one above.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0, false, false));
			player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 40, 1, false, false));
		}
	}

	@SubscribeEvent
	public void onFlintAndSteel(PlayerInteractEvent.RightClickBlock event) {
		// Every other item returns at once, leaving the event to its default handling.
		if (!event.getItemStack().m_150930_(Items.f_42409_)) return;

		BlockPos pos = event.getPos();
		BlockState state = event.getLevel().m_8055_(pos);
		if (!(state.m_60713_(ModBlocks.SULFUR.get())
				|| state.m_60713_(ModBlocks.SULFUR_BRICKS.get())
				|| state.m_60713_(ModBlocks.POLISHED_SULFUR_BLOCK.get())
				|| state.m_60713_(ModBlocks.CHISELED_SULFUR_BLOCK.get()))) {
			return;
		}

		BlockPos firePos = pos.m_121945_(event.getFace());
		if (!event.getLevel().m_46859_(firePos)) return;

		event.getEntity().m_6674_(event.getHand());
		event.getLevel().m_7731_(firePos, ModBlocks.SULFUR_FIRE.get().m_49966_(), 11);
		event.getLevel().m_5594_(null, firePos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, 1.0F);
		event.getItemStack().m_41622_(1, event.getEntity(), p -> p.m_21190_(event.getHand()));
		// Cancelling stops the normal right-click handling, so the click produces only the sulfur
		// fire placed above.
		event.setCanceled(true);
	}

	private void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
		// REPLACE overrides any placement already registered for this entity type.
		event.register(
				SULFUR_SLIME.get(),
				SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				SulfurSlimeEntity::checkSulfurSlimeSpawnRules,
				SpawnPlacementRegisterEvent.Operation.REPLACE
		);
	}

	// ---- Mercury Fluid registry ----

	public static final RegistryObject<FluidType> MERCURY_FLUID_TYPE = FLUID_TYPES.register(
			"mercury",
			() -> new FluidType(
					FluidType.Properties.create()
							.density(15000)
							.viscosity(15000)
							.canSwim(false)
							.canDrown(false)
			) {
				@Override
				public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
					consumer.accept(new IClientFluidTypeExtensions() {
						// The water textures are reused, and getTintColor supplies the colour.
						private static final ResourceLocation WATER_STILL = new ResourceLocation("block/water_still");
						private static final ResourceLocation WATER_FLOW  = new ResourceLocation("block/water_flow");

						@Override public ResourceLocation getStillTexture()   { return WATER_STILL; }
						@Override public ResourceLocation getFlowingTexture() { return WATER_FLOW; }
						// This is ARGB: alpha 0xFF is fully opaque, and equal RGB channels of 0x5A
						// (90) give a grey.
						@Override public int getTintColor() { return 0xFF5A5A5A; }
					});
				}
			}
	);

	// ---- Thick Mercury Fluid ----

	private static ForgeFlowingFluid.Properties makeMercuryProps() {
		// This is called once for each fluid, and each gets its own Properties. It names fields
		// declared further down, which is fine because it runs only inside registry suppliers
		// after class init. A tickRate of 20 means one flow update per second.
		return new ForgeFlowingFluid.Properties(
				MERCURY_FLUID_TYPE, MERCURY_SOURCE, MERCURY_FLOWING)
				.bucket(MERCURY_BUCKET)
				.block(MERCURY_BLOCK)
				.slopeFindDistance(2)
				.levelDecreasePerBlock(1)
				.tickRate(20);
	}

	// ---- Mercury Fluids register ----

	public static final RegistryObject<FlowingFluid> MERCURY_SOURCE = FLUIDS.register("mercury_source",
			() -> new ForgeFlowingFluid.Source(makeMercuryProps()));

	public static final RegistryObject<FlowingFluid> MERCURY_FLOWING = FLUIDS.register("mercury_flowing",
			() -> new ForgeFlowingFluid.Flowing(makeMercuryProps()));

	public static final RegistryObject<LiquidBlock> MERCURY_BLOCK = BLOCKS.register("mercury_block",
			() -> new MercuryLiquidBlock(MERCURY_SOURCE,
					BlockBehaviour.Properties
							.m_60926_(Blocks.f_49990_)
							.m_222994_()));

	public static final RegistryObject<Item> MERCURY_BUCKET = ITEMS.register("mercury_bucket",
			() -> new BucketItem(MERCURY_SOURCE,
					new Item.Properties()
							.m_41495_(Items.f_42446_)
							.m_41487_(1)));
}
