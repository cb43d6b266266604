// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
	/**
	 * Makes a new object per call; Minecraft's returns one shared instance.
	 */
	static CollisionContext empty() {
		return new CollisionContext() {};
	}
}
