/*
 * Renders the sulfur slime with its main model, a 0.25 shadow radius and three layers: the outer
 * shell, the inner block and the charged swirl. The scale override sizes the model by the entity's
 * size and interpolated squish. The render override hides the main body when an inner block is
 * carried, so the block drawn by the block layer takes its place.
 */
package net.minovel.sulfurcubed.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minovel.sulfurcubed.client.model.SulfurSlimeModel;
import net.minovel.sulfurcubed.entity.SulfurSlimeEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class SulfurSlimeRenderer extends MobRenderer<SulfurSlimeEntity, SulfurSlimeModel<SulfurSlimeEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("sulfurcubed", "textures/entity/sulfurslime/sulfurslime.png");

    public SulfurSlimeRenderer(EntityRendererProvider.Context context) {
        super(context, new SulfurSlimeModel<>(context.bakeLayer(SulfurSlimeModel.LAYER_LOCATION)), 0.25f);
        // Layers render in the order they are added, so the shell is drawn before the inner block
        // and the swirl.
        this.addLayer(new SulfurSlimeOuterLayer(this, context.getModelSet()));
        this.addLayer(new SulfurSlimeBlockLayer(this));
        this.addLayer(new SulfurSlimeChargedLayer(this, context.getModelSet()));
    }

    @Override
    public ResourceLocation getTextureLocation(SulfurSlimeEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void scale(SulfurSlimeEntity entity, PoseStack poseStack, float partialTickTime) {
        float baseScale = 0.5F;
        float shrink = 0.999F;

        // Shrinks everything by 0.999 and lifts it by 0.001 before the size and squish scaling.
        poseStack.scale(shrink, shrink, shrink);
        poseStack.translate(0.0F, 0.001F, 0.0F);

        float size = entity.getSize();
        // Interpolates the squish between the previous and current tick, so it stays smooth
        // between ticks.
        float squish = Mth.lerp(partialTickTime, entity.oSquish, entity.squish);
        // Example: with size 2 and squish 0.5, the factor is 0.5 / 2 = 0.25 and the squish scale
        // is 1 / 1.25 = 0.8.
        float squishFactor = squish / (size * 0.5F + 1.0F);
        float squishScale = 1.0F / (squishFactor + 1.0F);

        // Continuing the example, x and z become 0.8 × 0.5 × 2 = 0.8 and y becomes 1.25 × 0.5 × 2
        // = 1.25. A positive squish makes the slime tall and narrow; a negative one makes it wide
        // and flat.
        poseStack.scale(squishScale * baseScale * size, (1.0F / squishScale) * baseScale * size, squishScale * baseScale * size);
    }

    @Override
    public void render(SulfurSlimeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The model instance is shared by every sulfur slime, so visibility is set on every frame.
        // Otherwise a slime without a block would stay hidden after one that carries a block was
        // drawn.
        if(entity.getInnerBlock() != null) {
            this.model.body.visible = false;
        } else {
            this.model.body.visible = true;
        }

        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
