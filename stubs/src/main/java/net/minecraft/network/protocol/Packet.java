// Minecraft stand-in, written for this project.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;

/** A packet is written to bytes and rebuilt on the other side by its (FriendlyByteBuf) constructor. */
public interface Packet<T> {
  void write(FriendlyByteBuf buf);
  void handle(T listener);
}
