// Stand-in for Minecraft 1.21.1: a mob that can be charged.
package net.minecraft.world.entity;

public interface PowerableMob {
    boolean isPowered();
}
