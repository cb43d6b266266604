/*
 * Checks what the mod has registered once StandInHost.start has run. It compares ids under the
 * sulfurcubed namespace in the block, item, fluid, fluid type, entity, feature and particle
 * registries. It also reads the slime's default attributes and spawn placement, the mod's
 * TerraBlender overworld region and surface rules, and the order of items in the creative tabs.
 */
package net.minovel.sulfurcubed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

/** L1 and L2: what the loader registers when it constructs the mod. */
class LoadingTest {
    /**
     * Runs once before any test in the class.
     */
    @BeforeAll
    static void load() {
        StandInHost.start();
    }

    /**
     * Keeps only entries in the sulfurcubed namespace and returns their paths as a set, so order
     * and duplicates do not matter.
     */
    private static Set<String> ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("sulfurcubed"))
                .map(ResourceLocation::getPath).collect(Collectors.toSet());
    }

    @Test
    void everyEntryIsRegisteredUnderTheModId() {
        Set<String> blocks = ids(BuiltInRegistries.BLOCK);
        // Every ModBlocks block entry must be in the registry and bound to its value; the failure
        // message names the id.
        ModBlocks.BLOCKS.getEntries().forEach(h -> assertTrue(blocks.contains(h.getId().getPath()) && h.isBound(), h.getId().toString()));
        // These block ids must also be present by name.
        assertTrue(blocks.containsAll(List.of("redstone_aura", "mercury", "mercury_block", "sulfur_fire")));
        Set<String> items = ids(BuiltInRegistries.ITEM);
        ModBlocks.ITEMS.getEntries().forEach(h -> assertTrue(items.contains(h.getId().getPath())));
        assertTrue(items.containsAll(List.of("sulfurcube_egg", "sulfurcube_bucket", "glob_of_mercury", "mercury_bottle",
                "sulfur_bomb", "mercury_mirror", "mercury_bucket")));
        // From here on the sets must match exactly, so any extra entry under the mod's namespace
        // fails the test.
        assertEquals(Set.of("mercury_source", "mercury_flowing"), ids(BuiltInRegistries.FLUID));
        assertEquals(Set.of("mercury"), ids(NeoForgeRegistries.FLUID_TYPES));
        assertEquals(Set.of("sulfur_slime", "sulfur_bomb_entity"), ids(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(Set.of("irregular_acid_lake", "surface_geyser_lake"), ids(BuiltInRegistries.FEATURE));
        assertEquals(Set.of("sulfur_smoke_big", "sulfur_smoke_small"), ids(BuiltInRegistries.PARTICLE_TYPE));
        // ModBlocks' mercury block is built on the registered source fluid.
        assertEquals(SulfurCubedMod.MERCURY_SOURCE.get(), ((net.minecraft.world.level.block.LiquidBlock) ModBlocks.MERCURY_BLOCK.get()).getFluid());
    }

    @Test
    void slimeAttributesSpawnPlacementAndWorldGenAreHandedIn() {
        // Defaults that the mod supplies for its slime: 16 max health, 0.25 speed and 2 attack
        // damage.
        AttributeSupplier attributes = DefaultAttributes.getSupplier(SulfurCubedMod.SULFUR_SLIME.get());
        assertEquals(16.0, attributes.getValue(Attributes.MAX_HEALTH));
        assertEquals(0.25, attributes.getValue(Attributes.MOVEMENT_SPEED));
        assertEquals(2.0, attributes.getValue(Attributes.ATTACK_DAMAGE));
        SpawnPlacements.Data spawn = SpawnPlacements.getData(SulfurCubedMod.SULFUR_SLIME.get());
        // The slime must spawn on the ground, placed by the motion-blocking heightmap without
        // leaves.
        assertEquals(SpawnPlacementTypes.ON_GROUND, spawn.placement());
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, spawn.heightmap());
        // orElseThrow fails the test when no overworld region in the mod's namespace exists.
        Region region = Regions.get(RegionType.OVERWORLD).stream()
                .filter(r -> r.getName().getNamespace().equals("sulfurcubed")).findFirst().orElseThrow();
        assertEquals("sulfurcubed:overworld", region.getName().toString());
        // The region must be registered with weight 2.
        assertEquals(2, region.getWeight());
        // The mod's namespace must have overworld surface rules registered.
        assertTrue(SurfaceRuleManager.namespaces(SurfaceRuleManager.RuleCategory.OVERWORLD).contains("sulfurcubed"));
    }

    private static List<Item> tab(ResourceKey<CreativeModeTab> key) {
        // The items of a tab's stacks in their listed order, so the assertions below check order
        // as well as content.
        return StandInHost.tabContents(key).stream().map(ItemStack::getItem).toList();
    }

    @Test
    void creativeTabsHoldTheModsItems() {
        assertEquals(List.of(SulfurCubedMod.SULFUR_SLIME_SPAWN_EGG.get()), tab(CreativeModeTabs.SPAWN_EGGS));
        assertEquals(List.of(SulfurCubedMod.GLOB_OF_MERCURY.get(), SulfurCubedMod.MERCURY_BOTTLE.get()), tab(CreativeModeTabs.INGREDIENTS));
        assertEquals(List.of(SulfurCubedMod.SULFUR_CUBE_BUCKET.get(), SulfurCubedMod.MERCURY_BUCKET.get(),
                SulfurCubedMod.SULFUR_BOMB_ITEM.get(), SulfurCubedMod.MERCURY_MIRROR.get()), tab(CreativeModeTabs.TOOLS_AND_UTILITIES));
        // The building blocks tab must hold every ModBlocks item, in registration order, and
        // nothing else.
        assertEquals(ModBlocks.ITEMS.getEntries().stream().map(h -> (Item) h.get()).toList(), tab(CreativeModeTabs.BUILDING_BLOCKS));
    }
}
