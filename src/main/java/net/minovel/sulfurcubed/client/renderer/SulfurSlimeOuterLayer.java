/*
 * Draws the slime's translucent outer shell over the main model with its own texture. On each
 * render it copies the parent model's shared state into a separate outer model. It then runs that
 * model's preparation and animation with the same entity inputs and renders it into a translucent
 * buffer. Because the shell is posed from the same inputs as the body, the two stay aligned.
 */
package net.minovel.sulfurcubed.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minovel.sulfurcubed.client.model.SulfurSlimeModel;
import net.minovel.sulfurcubed.client.model.SulfurSlimeOuterModel;
import net.minovel.sulfurcubed.entity.SulfurSlimeEntity;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SulfurSlimeOuterLayer extends RenderLayer<SulfurSlimeEntity, SulfurSlimeModel<SulfurSlimeEntity>> {
    /**
     * Baked once in the constructor from the outer model's layer location and reused on every
     * frame.
     */
    private final SulfurSlimeOuterModel<SulfurSlimeEntity> model;
    private static final ResourceLocation OUTER_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("sulfurcubed", "textures/entity/sulfurslime/sulfurslime_outer.png");

    public SulfurSlimeOuterLayer(RenderLayerParent<SulfurSlimeEntity, SulfurSlimeModel<SulfurSlimeEntity>> parent, EntityModelSet modelSet) {
        super(parent);
        this.model = new SulfurSlimeOuterModel<>(modelSet.bakeLayer(SulfurSlimeOuterModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, SulfurSlimeEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // A translucent entity render type, so the texture's alpha lets the body or inner block
        // show through the shell.
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityTranslucent(OUTER_TEXTURE));

        // Copies the parent model's shared state, such as the riding and young flags, before
        // animating, so the shell matches the main model.
        this.getParentModel().copyPropertiesTo(this.model);
        // Mob preparation runs before setupAnim, the same order the main model uses.
        this.model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        this.model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // NO_OVERLAY keeps the shell free of the hurt and flash overlay.
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
    }
}
