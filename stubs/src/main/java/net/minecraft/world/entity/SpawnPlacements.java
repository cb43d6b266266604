// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class SpawnPlacements {
	private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

	public record Data(SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}

	@FunctionalInterface
	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
	}

	/** Stand-in: what RegisterSpawnPlacementsEvent hands in. */
	public static void register(EntityType<?> type, Data data) {
		// A second registration for a type overwrites the first here; Minecraft throws on a
		// duplicate.
		DATA.put(type, data);
	}

	/** Stand-in: the registered data of a type, or null. */
	public static Data getData(EntityType<?> type) {
		return DATA.get(type);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		Data d = DATA.get(type);
		return d == null || ((SpawnPredicate<T>) d.predicate()).test(type, level, spawnType, pos, random);
	}
}
