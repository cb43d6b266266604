package net.minovel.sulfurcubed.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The slime's outer shell, like the vanilla slime's outer cube. The outer layer draws it
 * translucent, and the charged layer draws it again with the swirl.
 */
public class SulfurSlimeOuterModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("sulfurcubed", "sulfur_slime_outer"), "main");

    private final ModelPart cube;

    public SulfurSlimeOuterModel(ModelPart root) {
        this.cube = root.getChild("cube");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.getRoot();

        // A 20-pixel cube standing on the ground line at y = 24, centred on the inner body.
        root.addOrReplaceChild("cube", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-10.0F, 4.0F, -10.0F, 20.0F, 20.0F, 20.0F), PartPose.ZERO);

        return LayerDefinition.create(meshDefinition, 128, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The shell has no moving parts.
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        this.cube.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
