// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;

public final class BlockTags {
	/**
	 * Each tag holds one fixed block here, unlike Minecraft, which fills these tags from data
	 * packs with many more blocks.
	 */
	public static final TagKey<Block> FIRE = create("fire").add(Blocks.FIRE);
	public static final TagKey<Block> LOGS = create("logs").add(Blocks.OAK_LOG);
	public static final TagKey<Block> LEAVES = create("leaves").add(Blocks.OAK_LEAVES);
	public static final TagKey<Block> FLOWERS = create("flowers").add(Blocks.DANDELION);
	public static final TagKey<Block> WOOL = create("wool").add(Blocks.WHITE_WOOL);
	public static final TagKey<Block> PLANKS = create("planks").add(Blocks.OAK_PLANKS);
	public static final TagKey<Block> SAND = create("sand").add(Blocks.SAND);
	public static final TagKey<Block> WOODEN_DOORS = create("wooden_doors").add(Blocks.OAK_DOOR);

	private BlockTags() {}

	private static TagKey<Block> create(String name) {
		return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
	}
}
