// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
	private static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
	private static final ModelPart.Cube BLOCK = new ModelPart.Cube(0, 0, 0, 16, 16, 16);

	/**
	 * Any MODEL-shaped state becomes a plain unit cube here, while Minecraft draws its baked
	 * model.
	 */
	public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		if (state.getRenderShape() == RenderShape.MODEL) {
			BLOCK.compile(poseStack.last(), bufferSource.getBuffer(RenderType.entitySolid(BLOCK_ATLAS)));
		}
	}
}
