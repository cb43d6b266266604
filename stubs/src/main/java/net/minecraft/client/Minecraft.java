// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

	private Minecraft() {
	}

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public BlockRenderDispatcher getBlockRenderer() {
		return blockRenderer;
	}
}
