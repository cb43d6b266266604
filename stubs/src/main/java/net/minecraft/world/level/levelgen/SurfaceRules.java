// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRules {
	/** The top block of a floor: stone depth 1 counted from the air above. */
	public static final ConditionSource ON_FLOOR = context -> context.stoneDepthAbove() <= 1;

	public static RuleSource state(BlockState state) {
		return context -> state;
	}

	public static RuleSource sequence(RuleSource... rules) {
		if (rules.length == 0) {
			throw new IllegalArgumentException("Need at least 1 rule for a sequence");
		}
		List<RuleSource> list = List.of(rules);
		return context -> {
			for (RuleSource rule : list) {
				BlockState state = rule.apply(context);
				if (state != null) {
					return state;
				}
			}
			return null;
		};
	}

	public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) {
		return context -> condition.test(context) ? rule.apply(context) : null;
	}

	@SafeVarargs
	public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
		List<ResourceKey<Biome>> list = List.of(biomes);
		return context -> list.contains(context.biome());
	}

	/** Stand-in: the real one yields a SurfaceRule per context; here the block state, or null for nothing. */
	public interface RuleSource {
		BlockState apply(Context context);
	}

	/** Stand-in: the real one yields a Condition per context; here whether it holds. */
	public interface ConditionSource {
		boolean test(Context context);
	}

	/** Stand-in: the place a rule is asked about, reduced to its biome and its stone depth from above. */
	public record Context(ResourceKey<Biome> biome, int stoneDepthAbove) {}
}
