// Stand-in for TerraBlender (1.21.1).
package terrablender.api;

import java.util.*;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class SurfaceRuleManager {
	private static final Map<RuleCategory, LinkedHashMap<String, SurfaceRules.RuleSource>> RULES = new EnumMap<>(RuleCategory.class);

	public static void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
		RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(namespace, rules);
	}

	/** Stand-in: the registered rules in order, then the fallback (the real one picks by biome namespace). */
	public static SurfaceRules.RuleSource getNamespacedRules(RuleCategory category, SurfaceRules.RuleSource fallback) {
		List<SurfaceRules.RuleSource> rules = new ArrayList<>(RULES.getOrDefault(category, new LinkedHashMap<>()).values());
		rules.add(fallback);
		return SurfaceRules.sequence(rules.toArray(new SurfaceRules.RuleSource[0]));
	}

	/** Stand-in only: the namespaces that added rules to a category. */
	public static List<String> namespaces(RuleCategory category) {
		return List.copyOf(RULES.getOrDefault(category, new LinkedHashMap<>()).keySet());
	}

	public enum RuleCategory {
		OVERWORLD,
		NETHER
	}
}
