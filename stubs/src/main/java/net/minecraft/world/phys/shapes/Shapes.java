// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.phys.shapes;

public final class Shapes {
	private static final VoxelShape EMPTY = new VoxelShape(true);
	private static final VoxelShape BLOCK = new VoxelShape(false);

	private Shapes() {}

	public static VoxelShape empty() { return EMPTY; }

	public static VoxelShape block() { return BLOCK; }
}
