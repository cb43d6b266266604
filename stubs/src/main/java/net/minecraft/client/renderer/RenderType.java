// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
	public static RenderType entitySolid(ResourceLocation texture) { return new RenderType("entity_solid", texture); }

	public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

	public static RenderType entityTranslucent(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }

	/** The offsets scroll the swirl's texture; they are not kept here. */
	public static RenderType energySwirl(ResourceLocation texture, float u, float v) { return new RenderType("energy_swirl", texture); }
}
