// Stand-in for the NeoForge 21.1 loader (the example host): does the loader's part for one mod and
// prints what it registered. Tests load the mod through start().
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

public final class StandInHost {
    /** Registries in the order the loader fires their RegisterEvent. */
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(NeoForgeRegistries.Keys.FLUID_TYPES,
            Registries.FLUID, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.PARTICLE_TYPE, Registries.FEATURE);
    private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    private static String modId;
    private static IEventBus modBus;

    private StandInHost() {}

    public static void main(String[] args) {
        start();
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            System.out.println(key.location() + ": " + ids(BuiltInRegistries.byKey(key)));
        }
        TABS.forEach((tab, items) -> System.out.println("creative tab " + tab.location() + ": "
                + items.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem())).filter(id -> id.getNamespace().equals(modId)).toList()));
        for (Region region : Regions.get(RegionType.OVERWORLD)) {
            System.out.println("terrablender region " + region.getName() + " (" + region.getType() + ", weight " + region.getWeight() + ")");
        }
        System.out.println("terrablender overworld surface rules from: " + SurfaceRuleManager.namespaces(SurfaceRuleManager.RuleCategory.OVERWORLD));
    }

    private static List<String> ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).toList();
    }

    /** Loads the mod once: constructs it, fires the registry, setup and client events, applies the mixins. */
    public static synchronized void start() {
        if (modBus != null) return;
        try {
            load();
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
    }

    private static void load() throws ReflectiveOperationException, IOException, URISyntaxException {
        bootstrapVanilla();
        URL toml = StandInHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        String config = read(toml);
        modId = first(config, "modId");
        List<Class<?>> classes = scan(toml);
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)
                && c.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            modBus.post(new RegisterEvent(key, BuiltInRegistries.byKey(key)));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) {
            TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getContents());
        }
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        ClientStart.fire(modBus);
        String mixins = first(config, "config");
        if (mixins != null) MixinApplier.apply(mixins);
    }

    public static IEventBus modBus() { return modBus; }

    /** What the mod put in a creative tab. */
    public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) { return TABS.getOrDefault(tab, List.of()); }

    private static void bootstrapVanilla() {
        Object[] touched = { Fluids.EMPTY, Blocks.AIR, Items.AIR, EntityType.PLAYER, ParticleTypes.SMOKE, NeoForgeRegistries.FLUID_TYPES,
                BlockTags.FIRE, ItemTags.LOGS, FluidTags.WATER, BiomeTags.IS_OCEAN, DamageTypeTags.IS_LIGHTNING };
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String first(String toml, String key) {
        Matcher m = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        return m.find() ? m.group(1) : null;
    }

    /** The classes beside the mod's metadata, loaded without running their static initialisers. */
    private static List<Class<?>> scan(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        Path classes = Files.isDirectory(root.resolve("net")) ? root : root.resolveSibling("classes");
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = classes.relativize(p).toString().replace(p.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                if (!name.startsWith("net.minecraft") && !name.startsWith("net.neoforged") && !name.startsWith("com.mojang") && !name.startsWith("terrablender")) {
                    found.add(Class.forName(name, false, StandInHost.class.getClassLoader()));
                }
            }
        }
        return found;
    }
}
