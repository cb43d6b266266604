// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelReader {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	private Holder<Biome> biome = new Holder.Reference<>(Biomes.PLAINS, new Biome());
	private Difficulty difficulty = Difficulty.NORMAL;
	private boolean thundering;
	private final DamageSources damageSources = new DamageSources();

	public record SoundRecord(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

	public record ParticleRecord(ParticleOptions particle, double x, double y, double z, int count) {}

	public record TickRequest(BlockPos pos, Block block, int delay) {}

	public record ExplosionRecord(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {}

	public record BlockEventRecord(BlockPos pos, Block block, int type, int data) {}

	/** Stand-in: what the level was asked to play, show, schedule and blow up. */
	public final List<SoundRecord> sounds = new ArrayList<>();
	public final List<ParticleRecord> particles = new ArrayList<>();
	public final List<TickRequest> scheduledTicks = new ArrayList<>();
	public final List<ExplosionRecord> explosions = new ArrayList<>();
	public final List<BlockEventRecord> blockEvents = new ArrayList<>();
	public final List<BlockPos> neighborChanges = new ArrayList<>();

	protected Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

	public boolean isClientSide() { return isClientSide; }

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * Only stores the state: flags are ignored, no neighbour updates run, and it returns true even
	 * where Minecraft returns false, such as outside the build height.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos.immutable(), state);
		return true;
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, Block.UPDATE_ALL);
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL);
	}

	public void neighborChanged(BlockPos pos, Block block, BlockPos fromPos) {
		neighborChanges.add(pos);
	}

	public void blockEvent(BlockPos pos, Block block, int type, int data) {
		blockEvents.add(new BlockEventRecord(pos, block, type, data));
	}

	public void scheduleTick(BlockPos pos, Block block, int delay) {
		scheduledTicks.add(new TickRequest(pos, block, delay));
	}

	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		// Scans the stored blocks and starts at -64 whatever the level's height, where Minecraft
		// reads a kept heightmap.
		int top = -64;
		for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
			BlockPos p = e.getKey();
			BlockState s = e.getValue();
			boolean counts = type == Heightmap.Types.WORLD_SURFACE ? !s.isAir()
					: s.isSolid() || type != Heightmap.Types.OCEAN_FLOOR && !s.getFluidState().isEmpty();
			if (type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && s.is(BlockTags.LEAVES)) counts = false;
			if (counts && p.getX() == x && p.getZ() == z && p.getY() + 1 > top) top = p.getY() + 1;
		}
		return top;
	}

	public boolean canSeeSky(BlockPos pos) {
		// Any stored block higher in the column hides the sky, even glass or leaves, where
		// Minecraft goes by sky light.
		for (BlockPos p : blocks.keySet()) {
			if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY()) return false;
		}
		return true;
	}

	@Override
	public Holder<Biome> getBiome(BlockPos pos) { return biome; }

	/** Stand-in: the biome is one setting of the whole level. */
	public void setBiome(ResourceKey<Biome> key) {
		biome = new Holder.Reference<>(key, new Biome());
	}

	public Difficulty getDifficulty() { return difficulty; }

	/** Stand-in: sets the difficulty. */
	public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

	public boolean isThundering() { return thundering; }

	/** Stand-in: sets the weather. */
	public void setThundering(boolean thundering) { this.thundering = thundering; }

	public RandomSource getRandom() { return random; }

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new SoundRecord(player, x, y, z, sound, source, volume, pitch));
	}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		// Drops the velocity and only records the particle; nothing is shown.
		particles.add(new ParticleRecord(particle, x, y, z, 1));
	}

	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		return true;
	}

	/** Stand-in: every entity added and not removed. */
	public List<Entity> getAllEntities() {
		entities.removeIf(Entity::isRemoved);
		return entities;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		List<T> found = new ArrayList<>();
		for (Entity e : getAllEntities()) {
			if (type.isInstance(e) && e.getBoundingBox().intersects(box)) found.add(type.cast(e));
		}
		return found;
	}

	public Explosion explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
		// Only records the blast; no blocks break and no entities are hurt, unlike Minecraft.
		explosions.add(new ExplosionRecord(source, x, y, z, power, interaction));
		return new Explosion();
	}

	public DamageSources damageSources() { return damageSources; }

	public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }

	@SuppressWarnings("unchecked")
	public <T> HolderGetter<T> holderLookup(ResourceKey<? extends net.minecraft.core.Registry<? extends T>> key) {
		return registryAccess().lookupOrThrow(key);
	}

	public abstract MinecraftServer getServer();

	public abstract RecipeManager getRecipeManager();
}
