// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.Quaternionf;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public boolean visible = true;
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart getChild(String name) {
		ModelPart part = children.get(name);
		if (part == null) throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public void loadPose(PartPose pose) {
		x = pose.x();
		y = pose.y();
		z = pose.z();
		xRot = pose.xRot();
		yRot = pose.yRot();
		zRot = pose.zRot();
	}

	public void translateAndRotate(PoseStack poseStack) {
		poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
	}

	/**
	 * Light, overlay and color reach no vertex here, while Minecraft writes them along with UVs
	 * and normals.
	 */
	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		if (!visible) return;
		poseStack.pushPose();
		translateAndRotate(poseStack);
		for (Cube cube : cubes) cube.compile(poseStack.last(), buffer);
		for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
		poseStack.popPose();
	}

	public static class Cube {
		private final float[] min, max;

		public Cube(float originX, float originY, float originZ, float dimensionX, float dimensionY, float dimensionZ) {
			min = new float[] {originX, originY, originZ};
			max = new float[] {originX + dimensionX, originY + dimensionY, originZ + dimensionZ};
		}

		/** Six faces of four corners each; the cube is in pixels, 1/16 of a unit. */
		public void compile(PoseStack.Pose pose, VertexConsumer buffer) {
			for (int face = 0; face < 6; face++) {
				for (int corner = 0; corner < 4; corner++) {
					int axis = face / 2, a = (axis + 1) % 3, b = (axis + 2) % 3;
					float[] p = new float[3];
					p[axis] = (face % 2 == 0 ? min : max)[axis];
					p[a] = (corner == 1 || corner == 2 ? max : min)[a];
					p[b] = (corner < 2 ? min : max)[b];
					buffer.addVertex(pose, p[0] / 16.0F, p[1] / 16.0F, p[2] / 16.0F);
				}
			}
		}
	}
}
