// Stand-in for NeoForge 21.1 (client).
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;

public interface IClientFluidTypeExtensions {
	default ResourceLocation getStillTexture() { return null; }

	default ResourceLocation getFlowingTexture() { return null; }

	default int getTintColor() { return 0xFFFFFFFF; }
}
