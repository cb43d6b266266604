// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.*;

public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos of(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public long asLong() {
		return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getZ() & 0x3FFFFFFL) << 12 | ((long) getY() & 0xFFFL);
	}

	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }

	public BlockPos relative(Direction d) { return relative(d, 1); }

	public BlockPos relative(Direction d, int n) { return offset(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n); }

	public BlockPos above() { return above(1); }

	public BlockPos above(int n) { return offset(0, n, 0); }

	public BlockPos below() { return below(1); }

	public BlockPos below(int n) { return offset(0, -n, 0); }

	public BlockPos north() { return relative(Direction.NORTH); }

	public BlockPos south() { return relative(Direction.SOUTH); }

	public BlockPos west() { return relative(Direction.WEST); }

	public BlockPos east() { return relative(Direction.EAST); }

	public BlockPos immutable() { return this; }

	/**
	 * betweenClosed here fills a list with a new BlockPos for each position. Minecraft's version
	 * reuses one mutable position, so its callers must call immutable() to keep a position.
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
		List<BlockPos> all = new ArrayList<>();
		for (int x = Math.min(a.getX(), b.getX()); x <= Math.max(a.getX(), b.getX()); x++)
			for (int y = Math.min(a.getY(), b.getY()); y <= Math.max(a.getY(), b.getY()); y++)
				for (int z = Math.min(a.getZ(), b.getZ()); z <= Math.max(a.getZ(), b.getZ()); z++)
					all.add(new BlockPos(x, y, z));
		return all;
	}
}
