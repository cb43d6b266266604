// Stand-in for Minecraft 1.21.1 (client).
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	/**
	 * Minecraft also defines XN, YP, YN, ZP and ZN.
	 */
	Axis XP = r -> new Quaternionf().rotationX(r);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation(degrees * ((float) Math.PI / 180.0F));
	}
}
