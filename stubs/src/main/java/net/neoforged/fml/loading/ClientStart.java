// Stand-in for NeoForge 21.1's client start.
package net.neoforged.fml.loading;

import com.google.gson.JsonElement;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidType;

public final class ClientStart {
	private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
	private static final Map<FluidType, IClientFluidTypeExtensions> FLUID_TYPES = new LinkedHashMap<>();
	private static final Map<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> SPRITE_SETS = new LinkedHashMap<>();
	private static final Map<ParticleType<?>, ParticleProvider<?>> PARTICLES = new LinkedHashMap<>();
	private static final Map<ResourceLocation, List<ResourceLocation>> PARTICLE_TEXTURES = new LinkedHashMap<>();
	private static EntityRendererProvider.Context context;

	private ClientStart() {}

	public static void fire(IEventBus modBus) {
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
		Map<ModelLayerLocation, LayerDefinition> definitions = new LinkedHashMap<>();
		LAYERS.forEach((layer, definition) -> definitions.put(layer, definition.get()));
		// The game's context also holds the render dispatchers, item renderer, resource manager
		// and font; this one is built from the model set alone.
		context = new EntityRendererProvider.Context(new EntityModelSet(definitions));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(PROVIDERS));
		// Each renderer is made once here; the game remakes them on every resource reload.
		PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
		modBus.post(new RegisterClientExtensionsEvent(FLUID_TYPES));
		modBus.post(new RegisterParticleProvidersEvent(SPRITE_SETS));
		SPRITE_SETS.forEach((type, registration) -> {
			// As the particle engine does: each sprite set needs its texture list in particles/<path>.json.
			ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
			List<ResourceLocation> textures = new ArrayList<>();
			String json = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
			for (JsonElement texture : MixinApplier.readJson(json).getAsJsonArray("textures")) {
				textures.add(ResourceLocation.parse(texture.getAsString()));
			}
			PARTICLE_TEXTURES.put(id, List.copyOf(textures));
			// Providers get an empty sprite set, whereas the game fills it with sprites stitched
			// from these textures, which are only recorded here.
			PARTICLES.put(type, registration.create(new SpriteSet() {}));
		});
	}

	/** The context the renderers were made with, its model set baking the registered layer definitions. */
	public static EntityRendererProvider.Context context() { return context; }

	public static Map<ModelLayerLocation, Supplier<LayerDefinition>> layers() { return Collections.unmodifiableMap(LAYERS); }

	public static Map<EntityType<?>, EntityRenderer<?>> renderers() { return Collections.unmodifiableMap(RENDERERS); }

	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) { return (EntityRenderer<T>) RENDERERS.get(type); }

	public static Map<FluidType, IClientFluidTypeExtensions> fluidExtensions() { return Collections.unmodifiableMap(FLUID_TYPES); }

	public static Map<ParticleType<?>, ParticleProvider<?>> particleProviders() { return Collections.unmodifiableMap(PARTICLES); }

	public static Map<ResourceLocation, List<ResourceLocation>> particleTextures() { return Collections.unmodifiableMap(PARTICLE_TEXTURES); }
}
