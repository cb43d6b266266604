// Stand-in for NeoForge 21.1 (client).
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.*;

public abstract class ViewportEvent extends Event {
	/** Cancel it for the changed planes to be used. */
	public static class RenderFog extends ViewportEvent implements ICancellableEvent {
		private float nearPlaneDistance;
		private float farPlaneDistance;

		/**
		 * Only the two planes are held, whereas NeoForge's fog event also carries the fog mode and
		 * shape.
		 */
		public RenderFog(float nearPlaneDistance, float farPlaneDistance) {
			this.nearPlaneDistance = nearPlaneDistance;
			this.farPlaneDistance = farPlaneDistance;
		}

		public float getNearPlaneDistance() { return nearPlaneDistance; }

		public void setNearPlaneDistance(float distance) { nearPlaneDistance = distance; }

		public float getFarPlaneDistance() { return farPlaneDistance; }

		public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }
	}
}
