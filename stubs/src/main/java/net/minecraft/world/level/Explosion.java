// Stand-in for Minecraft 1.21.1: an explosion (the level records it; nothing is destroyed).
package net.minecraft.world.level;

public class Explosion {
}
