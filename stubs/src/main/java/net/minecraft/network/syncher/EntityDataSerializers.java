// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.syncher;

import java.util.Optional;

import net.minecraft.world.level.block.state.BlockState;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {};
	public static final EntityDataSerializer<Optional<BlockState>> OPTIONAL_BLOCK_STATE = new EntityDataSerializer<>() {};
}
