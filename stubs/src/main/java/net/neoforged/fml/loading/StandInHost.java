// Stand-in for the NeoForge 21.1 loader (the example host).
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;
import terrablender.api.*;

public final class StandInHost {
	/** Registries in the order the loader fires their RegisterEvent. */
	public static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(NeoForgeRegistries.Keys.FLUID_TYPES,
			Registries.FLUID, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.PARTICLE_TYPE, Registries.FEATURE);
	private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
	private static String modId;
	private static IEventBus modBus;

	static {
		// The event bus logs through log4j's API; the stand-in has no log4j backend, so use its simple logger.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
	}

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
			// Only subscribers whose sides include the client are registered, so the host acts as
			// a client; NeoForge registers the subscribers for whichever side is actually running.
			if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
				(sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
			}
		}
		// A RegisterEvent is fired only for the registries in REGISTRY_ORDER, while NeoForge fires
		// one for every registry.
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
		// A TOML parser would respect tables and arrays, but this pattern takes the first quoted
		// value for the key anywhere in the file. With several mods or several mixin configs, only
		// the first one is seen.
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
