// Stand-in for TerraBlender (1.21.1).
package terrablender.api;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Regions {
	private static final Map<RegionType, LinkedHashMap<ResourceLocation, Region>> REGIONS = new EnumMap<>(RegionType.class);

	public static void register(Region region) {
		REGIONS.computeIfAbsent(region.getType(), type -> new LinkedHashMap<>()).put(region.getName(), region);
	}

	public static List<Region> get(RegionType type) {
		return List.copyOf(REGIONS.getOrDefault(type, new LinkedHashMap<>()).values());
	}
}
