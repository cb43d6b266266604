/*
 * Draws a scrolling energy-swirl overlay around the sulfur slime, using the same texture as the
 * vanilla charged creeper, when the slime is charged and its copper is clean. The base
 * EnergySwirlLayer does the drawing. This class supplies the texture, an outer-shell model and the
 * scroll speed. Its render override wraps the base call in a slightly enlarged and lowered pose.
 */
package net.minovel.sulfurcubed.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minovel.sulfurcubed.client.model.SulfurSlimeModel;
import net.minovel.sulfurcubed.client.model.SulfurSlimeOuterModel;
import net.minovel.sulfurcubed.entity.SulfurSlimeEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.resources.ResourceLocation;

public class SulfurSlimeChargedLayer extends EnergySwirlLayer<SulfurSlimeEntity, SulfurSlimeModel<SulfurSlimeEntity>> {
    /**
     * The vanilla charged creeper armor texture, in the default namespace.
     */
    private static final ResourceLocation POWER_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/creeper/creeper_armor.png");
    /**
     * Its own outer-model instance, baked in the constructor, separate from the one in the outer
     * shell layer.
     */
    private final SulfurSlimeOuterModel<SulfurSlimeEntity> model;

    public SulfurSlimeChargedLayer(RenderLayerParent<SulfurSlimeEntity, SulfurSlimeModel<SulfurSlimeEntity>> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.model = new SulfurSlimeOuterModel<>(modelSet.bakeLayer(SulfurSlimeOuterModel.LAYER_LOCATION));
    }


    @Override
    protected float xOffset(float tickCount) {
        // The texture offset grows by 0.01 per tick, so after 100 ticks it has moved by 1.0.
        return tickCount * 0.01F;
    }


    @Override
    protected ResourceLocation getTextureLocation() {
        return POWER_LOCATION;
    }

    @Override
    protected EntityModel<SulfurSlimeEntity> model() {
        return this.model;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, SulfurSlimeEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {

        // Both conditions must hold. The charged state is read directly from the entity's field.
        if(entity.isCharged && entity.isCleanCopper()) {
            poseStack.pushPose();

            float scale = 1.1F;
            // Scaling to 1.1 makes the swirl shell sit slightly outside the outer model's surface.
            poseStack.scale(scale, scale, scale);

            // The translation is applied after the scale, so the effective downward shift is 0.05
            // × 1.1 = 0.055.
            poseStack.translate(0, -0.05, 0);

            super.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
            // Pops the scale and translation so that they do not leak into later layers.
            poseStack.popPose();
        }
    }
}
