// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
	public float attackTime;
	public boolean riding;
	public boolean young = true;

	/**
	 * This is always cutout without culling, whereas Minecraft's model takes its render-type
	 * function in the constructor.
	 */
	public final RenderType renderType(ResourceLocation location) {
		return RenderType.entityCutoutNoCull(location);
	}

	public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
	}

	public void copyPropertiesTo(EntityModel<T> other) {
		other.attackTime = attackTime;
		other.riding = riding;
		other.young = young;
	}

	public abstract void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color);

	public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
		renderToBuffer(poseStack, buffer, packedLight, packedOverlay, -1);
	}
}
