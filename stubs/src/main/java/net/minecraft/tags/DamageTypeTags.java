// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.*;

public interface DamageTypeTags {
	/**
	 * Members are fixed here, unlike Minecraft, which loads them from data packs.
	 */
	TagKey<DamageType> IS_LIGHTNING = create("is_lightning").add(DamageTypes.LIGHTNING_BOLT);
	TagKey<DamageType> IS_EXPLOSION = create("is_explosion").add(DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION);

	private static TagKey<DamageType> create(String name) {
		return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
