// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected final boolean hasCollision;
	protected final boolean isRandomlyTicking;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
		this.hasCollision = properties.hasCollision;
		this.isRandomlyTicking = properties.isRandomlyTicking;
	}

	public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
		return MapCodec.of(factory);
	}

	public Properties properties() { return properties; }

	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.block();
	}

	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return hasCollision ? getShape(state, level, pos, context) : Shapes.empty();
	}

	protected FluidState getFluidState(BlockState state) {
		// Any block with a waterlogged state reads as water here; in Minecraft only block classes
		// that override this do.
		return state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED)
				? Fluids.WATER.defaultFluidState() : Fluids.EMPTY.defaultFluidState();
	}

	public static class Properties {
		boolean hasCollision = true;
		boolean isRandomlyTicking;
		boolean replaceable;
		boolean isAir;

		private Properties() {}

		public static Properties of() {
			return new Properties();
		}

		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties p = new Properties(), o = block.properties;
			p.hasCollision = o.hasCollision;
			p.isRandomlyTicking = o.isRandomlyTicking;
			p.replaceable = o.replaceable;
			p.isAir = o.isAir;
			return p;
		}

		/**
		 * The strength, tool, occlusion, loot and light settings below are ignored and each just
		 * returns this, where Minecraft stores them.
		 */
		public Properties strength(float destroy, float resistance) { return this; }

		public Properties strength(float strength) { return strength(strength, strength); }

		public Properties instabreak() { return strength(0.0F); }

		public Properties requiresCorrectToolForDrops() { return this; }

		public Properties randomTicks() {
			isRandomlyTicking = true;
			return this;
		}

		public Properties noCollission() {
			hasCollision = false;
			return this;
		}

		public Properties noOcclusion() { return this; }

		public Properties replaceable() {
			replaceable = true;
			return this;
		}

		public Properties noLootTable() { return this; }

		public Properties air() {
			isAir = true;
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> light) { return this; }
	}

	public abstract static class BlockStateBase {
		private final Block owner;
		private final Map<Property<?>, Comparable<?>> values;
		private final StateDefinition<?, ?> definition;

		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
			this.owner = owner;
			this.values = values;
			this.definition = definition;
		}

		public Block getBlock() { return owner; }

		public boolean is(Block block) { return owner == block; }

		public boolean is(TagKey<Block> tag) { return tag.contains(owner); }

		public boolean isAir() { return owner.properties().isAir; }

		/** Plainly: blocks that collide and cannot be replaced count as solid. */
		public boolean isSolid() { return owner.properties().hasCollision && !owner.properties().replaceable; }

		public boolean canBeReplaced() { return owner.properties().replaceable; }

		public boolean isRandomlyTicking() { return owner.properties().isRandomlyTicking; }

		public Collection<Property<?>> getProperties() { return values.keySet(); }

		public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

		@SuppressWarnings("unchecked")
		public <T extends Comparable<T>> T getValue(Property<T> property) {
			Comparable<?> v = values.get(property);
			if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
			return (T) v;
		}

		public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
			// Checks only that the property exists; Minecraft also throws for a value the property
			// does not allow.
			if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " on " + owner);
			Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
			changed.put(property, value);
			return ((StateDefinition<Block, BlockState>) definition).state(changed);
		}

		protected BlockState asState() { return (BlockState) this; }

		public FluidState getFluidState() { return owner.getFluidState(asState()); }

		public RenderShape getRenderShape() { return owner.getRenderShape(asState()); }

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
			return owner.getCollisionShape(asState(), level, pos, CollisionContext.empty());
		}

		public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(asState(), level, pos); }

		public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
			owner.randomTick(asState(), level, pos, random);
		}

		public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
			owner.tick(asState(), level, pos, random);
		}

		public void entityInside(Level level, BlockPos pos, Entity entity) {
			owner.entityInside(asState(), level, pos, entity);
		}

		@Override
		public String toString() { return owner + values.toString(); }
	}
}
