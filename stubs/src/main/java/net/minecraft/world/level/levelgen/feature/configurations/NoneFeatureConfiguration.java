// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

public class NoneFeatureConfiguration implements FeatureConfiguration {
	/**
	 * Has an empty anonymous body; Minecraft's is a unit codec that decodes to INSTANCE.
	 */
	public static final Codec<NoneFeatureConfiguration> CODEC = new Codec<>() {};
	public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();
}
