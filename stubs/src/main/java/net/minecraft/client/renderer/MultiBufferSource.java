// Stand-in for Minecraft 1.21.1 (client).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import org.joml.Vector3f;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);

	/** Keeps the vertex positions each render type received, in the order the types first received one. */
	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, List<Vector3f>> drawn = new LinkedHashMap<>();

		@Override
		public VertexConsumer getBuffer(RenderType renderType) {
			return new VertexConsumer() {
				@Override
				public VertexConsumer addVertex(float x, float y, float z) {
					drawn.computeIfAbsent(renderType, t -> new ArrayList<>()).add(new Vector3f(x, y, z));
					return this;
				}
			};
		}

		public Map<RenderType, List<Vector3f>> drawn() {
			return Collections.unmodifiableMap(drawn);
		}
	}
}
