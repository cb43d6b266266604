/*
 * Draws the slime's inner block as a full block that follows the pose of the body part. Nothing is
 * drawn when the entity has no inner block.
 */
package net.minovel.sulfurcubed.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minovel.sulfurcubed.client.model.SulfurSlimeModel;
import net.minovel.sulfurcubed.entity.SulfurSlimeEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.state.BlockState;

public class SulfurSlimeBlockLayer extends RenderLayer<SulfurSlimeEntity, SulfurSlimeModel<SulfurSlimeEntity>> {

    public SulfurSlimeBlockLayer(RenderLayerParent<SulfurSlimeEntity, SulfurSlimeModel<SulfurSlimeEntity>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, SulfurSlimeEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        BlockState blockState = entity.getInnerBlock();

        if(blockState != null) {
            poseStack.pushPose();
            // Applies the body part's current offset and rotation, so the block moves with the
            // animated body.
            this.getParentModel().body.translateAndRotate(poseStack);

            // Turns the block the right way up inside the flipped entity model space. The
            // following -0.5 translation centres the unit block cube on the body origin.
            poseStack.mulPose(Axis.XP.rotationDegrees(180.0F));
            poseStack.translate(-0.5, -0.5, -0.5);

            // Uses the entity's packed light and no overlay, so the block does not take the hurt
            // tint.
            Minecraft.getInstance().getBlockRenderer().renderSingleBlock(blockState, poseStack, bufferSource, light, OverlayTexture.NO_OVERLAY);
            // Restores the pose so that later layers are not affected by the body transform.
            poseStack.popPose();
        }
    }
}
