// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.particle;

public interface SpriteSet {
}
