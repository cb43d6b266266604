// Stand-in for TerraBlender (1.21.1): the registered regions per type, in registration order (no default vanilla region).
package terrablender.api;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
