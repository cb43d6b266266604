// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class ClientboundStopSoundPacket implements Packet<Object> {
	private final ResourceLocation name;

	public ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) {
		// The source is dropped here, while Minecraft keeps it for the client.
		this.name = name;
	}

	public ResourceLocation getName() { return name; }
}
