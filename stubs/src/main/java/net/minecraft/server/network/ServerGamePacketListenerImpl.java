// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.network;

import java.util.*;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
	/** Stand-in: every packet sent to the player. */
	public final List<Packet<?>> sent = new ArrayList<>();

	public void send(Packet<?> packet) {
		sent.add(packet);
	}
}
