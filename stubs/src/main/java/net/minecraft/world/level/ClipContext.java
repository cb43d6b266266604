// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
	private final Vec3 from;
	private final Vec3 to;
	private final Fluid fluid;

	/**
	 * Ignores block and entity, which Minecraft uses to pick shapes.
	 */
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this.from = from;
		this.to = to;
		this.fluid = fluid;
	}

	public Vec3 getFrom() { return from; }

	public Vec3 getTo() { return to; }

	/** Stand-in: whether the line stops at a liquid. */
	public boolean hitsFluids() { return fluid != Fluid.NONE; }

	public enum Block { COLLIDER, OUTLINE }

	public enum Fluid { NONE, WATER }
}
