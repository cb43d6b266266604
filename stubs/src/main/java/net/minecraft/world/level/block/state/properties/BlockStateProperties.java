// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
	public static final BooleanProperty OPEN = BooleanProperty.create("open");
	public static final BooleanProperty LIT = BooleanProperty.create("lit");
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");
	public static final BooleanProperty EXTENDED = BooleanProperty.create("extended");
	public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
	public static final BooleanProperty SIGNAL_FIRE = BooleanProperty.create("signal_fire");
	public static final BooleanProperty UP = BooleanProperty.create("up");
	public static final IntegerProperty NOTE = IntegerProperty.create("note", 0, 24);
	public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
	public static final IntegerProperty POWER = IntegerProperty.create("power", 0, 15);
	public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.values());
	/**
	 * Lists north, south, west, east. Minecraft's takes the horizontal plane (north, east, south,
	 * west), so the values iterate and cycle in another order.
	 */
	public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing",
			Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final EnumProperty<Half> HALF = EnumProperty.create("half", Half.class);
	public static final EnumProperty<StairsShape> STAIRS_SHAPE = EnumProperty.create("shape", StairsShape.class);
	public static final EnumProperty<SlabType> SLAB_TYPE = EnumProperty.create("type", SlabType.class);
	public static final EnumProperty<WallSide> NORTH_WALL = EnumProperty.create("north", WallSide.class);
	public static final EnumProperty<WallSide> EAST_WALL = EnumProperty.create("east", WallSide.class);
	public static final EnumProperty<WallSide> SOUTH_WALL = EnumProperty.create("south", WallSide.class);
	public static final EnumProperty<WallSide> WEST_WALL = EnumProperty.create("west", WallSide.class);

	private BlockStateProperties() {}
}
