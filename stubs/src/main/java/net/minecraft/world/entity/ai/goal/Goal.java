// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
