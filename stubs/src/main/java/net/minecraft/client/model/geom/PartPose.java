// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
	public static final PartPose ZERO = offset(0.0F, 0.0F, 0.0F);

	public static PartPose offset(float x, float y, float z) { return new PartPose(x, y, z, 0.0F, 0.0F, 0.0F); }
}
