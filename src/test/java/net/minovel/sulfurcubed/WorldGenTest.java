/*
 * The mod's world generation is checked end to end: the TerraBlender overworld region and surface
 * rule, the acid lake and geyser lake features placed into hand-built levels, and the boiling
 * caves biome data followed through its placed and configured feature files. Features are placed
 * with a fixed seed of 42, so every run sees the same shapes. flat(...) and hill(...) build ground
 * with its top at y 63, and json(...) reads worldgen files from the classpath under /data.
 */
package net.minovel.sulfurcubed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minovel.sulfurcubed.worldgen.biome.ModBiomes;
import net.neoforged.fml.loading.StandInHost;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
import terrablender.api.SurfaceRuleManager.RuleCategory;

class WorldGenTest {
    @BeforeAll
    static void start() {
        StandInHost.start();
    }

    /** Flat ground, top at y 63, over |x|,|z| <= r. */
    private static ServerLevel flat(int r, Block top) {
        // Stone from y 60 to 62 under the top block at 63, over a square of side 2r + 1 centred on
        // x 0, z 0; flat(2, ...) gives 5 by 5, and no other blocks are set.
        ServerLevel level = new ServerLevel();
        for (int x = -r; x <= r; x++)
            for (int z = -r; z <= r; z++)
                for (int y = 60; y <= 63; y++)
                    level.setBlock(new BlockPos(x, y, z), (y == 63 ? top : Blocks.STONE).defaultBlockState(), Block.UPDATE_CLIENTS);
        return level;
    }

    private static boolean place(Feature<NoneFeatureConfiguration> feature, ServerLevel level, BlockPos origin) {
        // A fresh random seeded with 42 on every call, so repeated placements draw the same
        // numbers.
        return feature.place(new FeaturePlaceContext<>(level, RandomSource.create(42L), origin, NoneFeatureConfiguration.INSTANCE));
    }

    /**
     * True if the position holds any of the given blocks; with none given it is false.
     */
    private static boolean is(ServerLevel level, int x, int y, int z, Block... blocks) {
        for (Block b : blocks)
            if (level.getBlockState(new BlockPos(x, y, z)).is(b)) return true;
        return false;
    }

    @Test
    void w1RegionAddsBoilingCavesAndSurfaceRuleMakesSulfurThere() {
        // The region is found by its name sulfurcubed:overworld; orElseThrow fails the test if it
        // is not registered.
        Region region = Regions.get(RegionType.OVERWORLD).stream()
                .filter(r -> r.getName().equals(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "overworld")))
                .findFirst().orElseThrow();
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapped = new ArrayList<>();
        // A null registry is passed; each biome the region maps is collected with its climate
        // point.
        region.addBiomes(null, mapped::add);
        assertFalse(mapped.isEmpty());
        for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> p : mapped) {
            assertEquals(ModBiomes.BOILING_CAVES, p.getSecond());
            Climate.ParameterPoint c = p.getFirst();
            // Climate parameters are stored scaled by 10000, so -10000 to 10000 is the full -1 to
            // 1 span, demanded on all six axes.
            for (Climate.Parameter q : List.of(c.temperature(), c.humidity(), c.continentalness(), c.erosion(), c.depth(), c.weirdness()))
                assertTrue(q.min() <= -10000 && q.max() >= 10000, "whole range");
        }

        // The mod's namespaced rules are wrapped with plain stone as the fallback.
        SurfaceRules.RuleSource rules = SurfaceRuleManager.getNamespacedRules(RuleCategory.OVERWORLD,
                SurfaceRules.state(Blocks.STONE.defaultBlockState()));
        assertTrue(rules.apply(new SurfaceRules.Context(ModBiomes.BOILING_CAVES, 1)).is(ModBlocks.SULFUR.get()));
        // The mod's rule yields nothing below the floor's top block or in plains, so the fallback decides.
        assertTrue(rules.apply(new SurfaceRules.Context(ModBiomes.BOILING_CAVES, 2)).is(Blocks.STONE));
        assertTrue(rules.apply(new SurfaceRules.Context(Biomes.PLAINS, 1)).is(Blocks.STONE));
    }

    @Test
    void w2AcidLakeOnFlatLedgeAndNoGround() {
        Block sulfur = ModBlocks.SULFUR.get(), potent = ModBlocks.POTENT_SULFUR.get();
        // A flat 5x5 ledge: the pool is wider, so its edge is open.
        ServerLevel level = flat(2, Blocks.STONE);
        // The lake is placed one block above the ledge's top at y 63.
        assertTrue(place(ModFeatures.IRREGULAR_ACID_LAKE.get(), level, new BlockPos(0, 64, 0)));
        int water = 0, edge = 0;
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++) {
                if (is(level, x, 63, z, Blocks.WATER)) {
                    water++;
                    // Every water column is two deep, y 63 and 62, with sulfur or potent sulfur at
                    // 61.
                    assertTrue(is(level, x, 62, z, Blocks.WATER), "two deep");
                    assertTrue(is(level, x, 61, z, sulfur, potent), "sulfur support under the water");
                } else if (is(level, x, 63, z, sulfur, potent)) {
                    edge++;
                }
            }
        assertTrue(water > 0);
        assertTrue(edge > 0, "sulfur walls and rim at lake level");

        ServerLevel deep = new ServerLevel();
        deep.setBlock(new BlockPos(0, 31, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS); // 33 below the origin
        // With ground only that far down, placement returns false.
        assertFalse(place(ModFeatures.IRREGULAR_ACID_LAKE.get(), deep, new BlockPos(0, 64, 0)));
    }

    @Test
    void w3GeyserLakeOnFlatLandAndRefusals() throws Exception {
        String heightmap = null;
        // The heightmap type comes from the placed feature's placement list, the last entry naming
        // one winning; with none, valueOf(null) throws and fails the test.
        for (JsonElement p : json(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "surface_geyser_lake"), "placed_feature").getAsJsonArray("placement"))
            if (p.getAsJsonObject().has("heightmap")) heightmap = p.getAsJsonObject().get("heightmap").getAsString();
        Heightmap.Types placedBy = Heightmap.Types.valueOf(heightmap);
        Block geyser = ModBlocks.GEYSER_BLOCK.get();
        ServerLevel level = flat(24, Blocks.GRASS_BLOCK);
        // The origin is that heightmap's height at x 0, z 0, where the placed feature would put
        // it.
        BlockPos origin = new BlockPos(0, level.getHeight(placedBy, 0, 0), 0);
        assertTrue(place(ModFeatures.SURFACE_GEYSER_LAKE.get(), level, origin));

        int water = 0, geysers = 0, shoreChecked = 0;
        Set<Block> bands = new HashSet<>();
        for (int x = -20; x <= 20; x++)
            for (int z = -20; z <= 20; z++) {
                if (is(level, x, 64, z, Blocks.WATER)) {
                    water++;
                    assertTrue(is(level, x, 63, z, Blocks.WATER));
                    // Where the next column east is not water, that column's top block, the
                    // heightmap's height minus 1, must be sulfur.
                    if (!is(level, x + 1, 64, z, Blocks.WATER)) { // next column east is one from the water
                        int top = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x + 1, z) - 1;
                        assertTrue(is(level, x + 1, top, z, ModBlocks.SULFUR.get()), "sulfur band");
                        shoreChecked++;
                    }
                }
                for (int y = 61; y <= 62; y++)
                    if (is(level, x, y, z, geyser)) {
                        geysers++;
                        // Geysers, looked for at y 61 and 62, stay within one block of the centre
                        // and each has a tick scheduled for the geyser block.
                        assertTrue(Math.abs(x) <= 1 && Math.abs(z) <= 1, "geysers at the centre");
                        BlockPos pos = new BlockPos(x, y, z);
                        assertTrue(level.scheduledTicks.stream().anyMatch(t -> t.pos().equals(pos) && t.block() == geyser));
                    }
                // Every block at y 63 in the square is collected so the test can demand potent
                // sulfur, heated sulfur and cinnabar bands.
                bands.add(level.getBlockState(new BlockPos(x, 63, z)).getBlock());
            }
        assertTrue(water > 0 && geysers > 0 && shoreChecked > 0);
        assertTrue(bands.containsAll(List.of(ModBlocks.POTENT_SULFUR.get(), ModBlocks.HEATED_SULFUR.get(), ModBlocks.CINNABAR.get())));

        ServerLevel ocean = flat(24, Blocks.GRASS_BLOCK);
        ocean.setBiome(Biomes.OCEAN);
        // In an ocean biome the same origin is refused.
        assertFalse(place(ModFeatures.SURFACE_GEYSER_LAKE.get(), ocean, origin));
        ServerLevel pond = flat(24, Blocks.GRASS_BLOCK);
        pond.setBlock(new BlockPos(0, 63, 0), Blocks.WATER.defaultBlockState(), Block.UPDATE_CLIENTS);
        // Water at the centre of the ground refuses the lake.
        assertFalse(place(ModFeatures.SURFACE_GEYSER_LAKE.get(), pond, new BlockPos(0, pond.getHeight(placedBy, 0, 0), 0)), "pond");
        // A stone column at (6, 6) rising 4 still allows the lake; a rise of 5 refuses it.
        assertTrue(place(ModFeatures.SURFACE_GEYSER_LAKE.get(), hill(4), origin), "rise of 4");
        assertFalse(place(ModFeatures.SURFACE_GEYSER_LAKE.get(), hill(5), origin));
    }

    /** Flat land with one column rising {@code rise} above it. */
    private static ServerLevel hill(int rise) {
        // Stone at x 6, z 6 from y 64 to 63 + rise on the flat grass; hill(4) fills y 64 to 67.
        ServerLevel level = flat(24, Blocks.GRASS_BLOCK);
        for (int y = 64; y < 64 + rise; y++)
            level.setBlock(new BlockPos(6, y, 6), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
        return level;
    }

    private static JsonObject json(ResourceLocation id, String kind) throws Exception {
        // Builds /data/<namespace>/worldgen/<kind>/<path>.json; a null stream fails with that path
        // as message, and try-with-resources closes the stream.
        String path = "/data/" + id.getNamespace() + "/worldgen/" + kind + "/" + id.getPath() + ".json";
        try (InputStream in = WorldGenTest.class.getResourceAsStream(path)) {
            assertNotNull(in, path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    void w4BiomeDataLeadsToRegisteredFeaturesAndSlime() throws Exception {
        JsonObject biome = json(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "boiling_caves"), "biome");
        Set<Feature<?>> types = new HashSet<>();
        // Features holds one array per generation step, each listing placed feature ids.
        for (JsonElement step : biome.getAsJsonArray("features"))
            for (JsonElement placed : step.getAsJsonArray()) {
                JsonObject placedFeature = json(ResourceLocation.parse(placed.getAsString()), "placed_feature");
                JsonObject configured = json(ResourceLocation.parse(placedFeature.get("feature").getAsString()), "configured_feature");
                // Each placed feature names a configured feature, whose type id is looked up in
                // the feature registry; an unknown id must not give null.
                Feature<?> type = BuiltInRegistries.FEATURE.get(ResourceLocation.parse(configured.get("type").getAsString()));
                assertNotNull(type, configured.toString());
                types.add(type);
            }
        // Across all steps exactly the two mod features are used.
        assertEquals(Set.of(ModFeatures.IRREGULAR_ACID_LAKE.get(), ModFeatures.SURFACE_GEYSER_LAKE.get()), types);

        List<String> monsters = new ArrayList<>();
        for (JsonElement spawner : biome.getAsJsonObject("spawners").getAsJsonArray("monster"))
            monsters.add(spawner.getAsJsonObject().get("type").getAsString());
        // The monster spawner list must name the sulfur slime's registry id.
        assertTrue(monsters.contains(BuiltInRegistries.ENTITY_TYPE.getKey(SulfurCubedMod.SULFUR_SLIME.get()).toString()));
    }
}
