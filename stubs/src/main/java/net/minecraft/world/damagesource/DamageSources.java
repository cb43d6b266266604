// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private static Holder<DamageType> type(ResourceKey<DamageType> key) {
		return new Holder.Reference<>(key, new DamageType(key.location().getPath()));
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
		return new DamageSource(type(key), direct, causing);
	}

	public DamageSource inFire() { return source(DamageTypes.IN_FIRE, null, null); }

	public DamageSource lightningBolt() { return source(DamageTypes.LIGHTNING_BOLT, null, null); }

	public DamageSource hotFloor() { return source(DamageTypes.HOT_FLOOR, null, null); }

	public DamageSource cactus() { return source(DamageTypes.CACTUS, null, null); }

	public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL, null, null); }

	public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }

	public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }

	/**
	 * Picks player_explosion only when the cause is a Player, unlike Minecraft, which picks it
	 * whenever both entities are non-null.
	 */
	public DamageSource explosion(Entity direct, Entity causing) {
		return source(causing instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
	}
}
