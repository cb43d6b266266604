// Stand-in for Minecraft 1.21.1: a kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
