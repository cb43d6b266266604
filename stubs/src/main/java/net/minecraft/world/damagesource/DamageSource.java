// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;

	/**
	 * directEntity is dropped, unlike Minecraft, which keeps it for getDirectEntity.
	 */
	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.causingEntity = causingEntity;
	}

	public Entity getEntity() { return causingEntity; }

	public boolean is(TagKey<DamageType> tag) { return type.is(tag); }

	public boolean is(ResourceKey<DamageType> key) { return type.is(key); }
}
