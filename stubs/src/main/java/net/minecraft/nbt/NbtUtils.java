// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class NbtUtils {
	private NbtUtils() {}

	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.putString("Name", BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
		CompoundTag props = new CompoundTag();
		for (Property<?> p : state.getProperties()) props.putString(p.getName(), valueName(state, p));
		if (!props.getAllKeys().isEmpty()) tag.put("Properties", props);
		return tag;
	}

	public static BlockState readBlockState(HolderGetter<Block> blocks, CompoundTag tag) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, ResourceLocation.parse(tag.getString("Name")));
		Block block = blocks.get(key).map(h -> h.value()).orElse(null);
		if (block == null) return Blocks.AIR.defaultBlockState();
		BlockState state = block.defaultBlockState();
		CompoundTag props = tag.getCompound("Properties");
		for (Property<?> p : state.getProperties()) {
			if (props.contains(p.getName())) state = set(state, p, props.getString(p.getName()));
		}
		return state;
	}

	private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> p) {
		return p.getName(state.getValue(p));
	}

	private static <T extends Comparable<T>> BlockState set(BlockState state, Property<T> p, String value) {
		// If the property cannot parse the value, the state stays as it is; vanilla does the same
		// but also logs a warning.
		return p.getValue(value).map(v -> state.setValue(p, v)).orElse(state);
	}
}
