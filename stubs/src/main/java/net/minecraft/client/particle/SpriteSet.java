// Stand-in for Minecraft 1.21.1 (client): a particle's sprites (sprite lookup is left out).
package net.minecraft.client.particle;

public interface SpriteSet {
}
