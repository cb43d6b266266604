// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Package-private here; Minecraft's constructor is public.
 */
public class BlockState extends BlockBehaviour.BlockStateBase {
	BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> definition) {
		super(owner, values, definition);
	}
}
