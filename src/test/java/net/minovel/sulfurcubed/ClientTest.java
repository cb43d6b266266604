/*
 * Checks the mod's client side through renderers, client tick events and fog events. It renders a
 * sulfur slime in several states and compares the render types drawn and their order, ticks a
 * local player between biomes to follow the boiling-caves fog weight, and checks that vanilla mob
 * renderers pick sulfur textures. The last test checks the registered particle providers,
 * renderers and model layers. It also scans the main sources for mod texture paths and requires
 * each one to exist as a resource.
 */
package net.minovel.sulfurcubed;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.LargeSmokeParticle;
import net.minecraft.client.particle.SmokeParticle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minovel.sulfurcubed.client.model.SulfurSlimeModel;
import net.minovel.sulfurcubed.client.model.SulfurSlimeOuterModel;
import net.minovel.sulfurcubed.client.renderer.SulfurSlimeRenderer;
import net.minovel.sulfurcubed.entity.SulfurSlimeEntity;
import net.minovel.sulfurcubed.worldgen.biome.ModBiomes;
import net.neoforged.fml.loading.ClientStart;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientTest {
    static final ResourceKey<Biome> CAVES = ModBiomes.BOILING_CAVES;

    @BeforeAll
    static void start() { StandInHost.start(); }

    /**
     * A new client level that reports the given biome, which a test can change later with
     * setBiome.
     */
    static ClientLevel level(ResourceKey<Biome> biome) {
        ClientLevel level = new ClientLevel();
        level.setBiome(biome);
        return level;
    }

    /**
     * Builds namespace:textures/path.png, the form the renderers use for texture locations.
     */
    static ResourceLocation tex(String namespace, String path) { return ResourceLocation.fromNamespaceAndPath(namespace, "textures/" + path + ".png"); }

    /**
     * Sets the inner block and charge flag, renders through the renderer registered for the slime
     * type at light 0xF000F0 (block and sky light 15), and returns each render type drawn with its
     * vertices. The tests compare key order, so the map keeps the order of drawing.
     */
    static Map<RenderType, List<Vector3f>> draw(SulfurSlimeEntity slime, BlockState block, boolean charged) {
        slime.setInnerBlock(block);
        slime.isCharged = charged;
        var buffers = new MultiBufferSource.BufferSource();
        ClientStart.renderer(SulfurCubedMod.SULFUR_SLIME.get()).render(slime, 0, 0, new PoseStack(), buffers, 0xF000F0);
        return buffers.drawn();
    }

    @Test
    void c1SlimeRendererDrawsShellBlockAndSwirl() {
        var slime = SulfurCubedMod.SULFUR_SLIME.get().create(level(Biomes.PLAINS));
        RenderType body = RenderType.entityCutoutNoCull(tex("sulfurcubed", "entity/sulfurslime/sulfurslime"));
        RenderType shell = RenderType.entityTranslucent(tex("sulfurcubed", "entity/sulfurslime/sulfurslime_outer"));
        RenderType block = RenderType.entitySolid(tex("minecraft", "atlas/blocks"));
        RenderType swirl = RenderType.energySwirl(tex("minecraft", "entity/creeper/creeper_armor"), 0, 0);
        // An empty charged slime draws its inner body and then its shell, and no swirl, since it
        // holds no block.
        var empty = draw(slime, null, true);
        assertEquals(List.of(body, shell), List.copyOf(empty.keySet()));
        // With a block held the inner body is hidden: the shell is drawn first, then the block.
        assertEquals(List.of(shell, block), List.copyOf(draw(slime, Blocks.STONE.defaultBlockState(), false).keySet()));
        // The swirl is drawn only for a charged slime holding copper; stone and oxidized copper
        // never get it, and a copper slime without charge gets none either.
        assertEquals(List.of(shell, block, swirl), List.copyOf(draw(slime, Blocks.COPPER_BLOCK.defaultBlockState(), true).keySet()));
        assertEquals(List.of(shell, block), List.copyOf(draw(slime, Blocks.COPPER_BLOCK.defaultBlockState(), false).keySet()));
        assertEquals(List.of(shell, block), List.copyOf(draw(slime, Blocks.OXIDIZED_COPPER.defaultBlockState(), true).keySet()));
        // squish 0.5 stretches the shell upward by 1 + 0.5 / (size / 2 + 1)
        slime.squish = slime.oSquish = 0.5F;
        // The empty draw above was at rest; with squish 0.5, a size-2 slime should give a ratio of
        // 1 + 0.5 / 2 = 1.25.
        float ratio = height(draw(slime, null, false).get(shell)) / height(empty.get(shell));
        assertEquals(1 + 0.5F / (slime.getSize() * 0.5F + 1), ratio, 1e-4);
    }

    /**
     * Vertical extent of the vertices: the highest y minus the lowest.
     */
    static float height(List<Vector3f> vertices) {
        return (float) (vertices.stream().mapToDouble(v -> v.y).max().getAsDouble() - vertices.stream().mapToDouble(v -> v.y).min().getAsDouble());
    }

    static void tick(ResourceKey<Biome> biome, int ticks) {
        // A null biome clears the client player; otherwise each call makes a new local player in a
        // level of that biome, then posts one client tick per count.
        Minecraft.getInstance().player = biome == null ? null : new LocalPlayer(level(biome));
        for (int i = 0; i < ticks; i++) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** The fog weight read back through the planes: from 0..100 toward 3..25. */
    static float fogWeight() {
        // Posts near 0 and far 100; the test asserts near = 3 × weight and far = 100 − 75 ×
        // weight, so weight 0.03 gives near 0.09 and far 97.75.
        var fog = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(0, 100));
        float weight = fog.getNearPlaneDistance() / 3;
        assertEquals(100 - 75 * weight, fog.getFarPlaneDistance(), 1e-3);
        // The event must be canceled exactly when some fog weight applies.
        assertEquals(weight > 0, fog.isCanceled());
        return weight;
    }

    @Test
    void c2FogFadesInBoilingCavesOnly() {
        // A hundred plains ticks leave the weight at 0.
        tick(Biomes.PLAINS, 100);
        assertEquals(0, fogWeight());
        tick(CAVES, 2);
        // Two cave ticks give 0.03, so the weight rises by 0.015 each tick.
        assertEquals(0.03F, fogWeight(), 1e-4);
        tick(CAVES, 100);
        // A hundred more cave ticks would reach 1.5, so the weight must be capped at 1.
        assertEquals(1, fogWeight());
        tick(Biomes.PLAINS, 1);
        // One plains tick brings it down by the same 0.015, to 0.985.
        assertEquals(0.985F, fogWeight(), 1e-4);
        tick(null, 10);
        // Ten ticks with no player leave the weight unchanged.
        assertEquals(0.985F, fogWeight(), 1e-4);
    }

    /**
     * Builds a fresh entity type from the factory with two mobs and asks the renderer for each
     * one's texture. The expected texture paths follow the entity name.
     */
    static <T extends Entity> void textures(Function<T, ResourceLocation> renderer, EntityType.EntityFactory<T> mob, String name) {
        ClientLevel level = level(Biomes.PLAINS);
        EntityType<T> type = EntityType.Builder.of(mob, MobCategory.MONSTER).build(name);
        T flagged = type.create(level), other = type.create(level);
        ResourceLocation vanilla = tex("minecraft", "entity/" + name + "/" + name), sulfur = tex("sulfurcubed", "entity/" + name + "/" + name + "_sulfur");
        assertEquals(vanilla, renderer.apply(flagged));
        level.setBiome(CAVES);
        // Once flagged has been seen in boiling caves it gets the sulfur texture.
        assertEquals(sulfur, renderer.apply(flagged));
        level.setBiome(Biomes.PLAINS);
        // It keeps the sulfur texture after the biome changes back, while other, never seen in the
        // caves, stays vanilla.
        assertEquals(sulfur, renderer.apply(flagged));
        assertEquals(vanilla, renderer.apply(other));
    }

    @Test
    void c3SulfurTexturesInBoilingCaves() {
        var context = ClientStart.context();
        textures(new CreeperRenderer(context)::getTextureLocation, Creeper::new, "creeper");
        textures(new SkeletonRenderer<Skeleton>(context)::getTextureLocation, Skeleton::new, "skeleton");
        textures(new SpiderRenderer<Spider>(context)::getTextureLocation, Spider::new, "spider");
        textures(new ZombieRenderer(context)::getTextureLocation, Zombie::new, "zombie");
    }

    @Test
    void c4ParticlesRenderersAndTextures() throws Exception {
        var providers = ClientStart.particleProviders();
        // The mod's two smoke particles must use the vanilla large smoke and smoke providers.
        assertInstanceOf(LargeSmokeParticle.Provider.class, providers.get(ModParticles.SULFUR_SMOKE_BIG.get()));
        assertInstanceOf(SmokeParticle.Provider.class, providers.get(ModParticles.SULFUR_SMOKE_SMALL.get()));
        ClientStart.particleTextures().values().forEach(list -> assertFalse(list.isEmpty()));
        assertInstanceOf(SulfurSlimeRenderer.class, ClientStart.renderers().get(SulfurCubedMod.SULFUR_SLIME.get()));
        assertInstanceOf(ThrownItemRenderer.class, ClientStart.renderers().get(SulfurCubedMod.SULFUR_BOMB_ENTITY.get()));
        assertTrue(ClientStart.layers().keySet().containsAll(List.of(SulfurSlimeModel.LAYER_LOCATION, SulfurSlimeOuterModel.LAYER_LOCATION)));
        // Matches a "sulfurcubed" string literal followed by a "textures/..." literal and captures
        // the path.
        Pattern named = Pattern.compile("\"sulfurcubed\",\\s*\"(textures/[^\"]+)\"");
        int found = 0;
        // Relative to the working directory, so the test has to run from the project root.
        try (Stream<Path> files = Files.walk(Path.of("src/main/java"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                for (Matcher m = named.matcher(Files.readString(file)); m.find(); found++) {
                    // Each captured path must resolve under /assets/sulfurcubed/ on the classpath;
                    // the path is the failure message.
                    assertNotNull(getClass().getResource("/assets/sulfurcubed/" + m.group(1)), m.group(1));
                }
            }
        }
        // Requiring at least six matches keeps a pattern that matches nothing from passing
        // unnoticed.
        assertTrue(found >= 6, "textures named: " + found);
    }
}
