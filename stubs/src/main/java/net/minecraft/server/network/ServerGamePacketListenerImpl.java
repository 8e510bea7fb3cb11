// Minecraft stand-in, written for this project.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

/** The server end of a player's connection; the client of this JVM is at the other end while it uses it. */
public class ServerGamePacketListenerImpl {
  public ServerPlayer player;
  public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

  public void m_9829_(Packet<?> packet) {
    Minecraft client = Minecraft.m_91087_();
    if (client.connection != this) return;
    FriendlyByteBuf buf = new FriendlyByteBuf();
    packet.write(buf);
    try {
      ((Packet<Minecraft>) packet.getClass().getConstructor(FriendlyByteBuf.class).newInstance(buf)).handle(client);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
