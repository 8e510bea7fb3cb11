// Forge stand-in, written for this project.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private final Map<Class<?>, Message<?>> byType = new HashMap<>();
  private final Map<Integer, Message<?>> byId = new HashMap<>();

  private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
               BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

  public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                  BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    Message<M> message = new Message<>(id, encoder, decoder, handler);
    byType.put(type, message);
    byId.put(id, message);
  }

  public boolean isRegistered(Class<?> type) { return byType.containsKey(type); }

  public <M> void sendToServer(M message) {
    Minecraft client = Minecraft.m_91087_();
    // Handled at once in this process with the client's player as sender, not sent over the
    // network as in Forge.
    deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, client.connection.player));
  }

  public <M> void send(PacketDistributor.PacketTarget target, M message) {
    // Dropped unless the target uses this client's connection.
    if (Minecraft.m_91087_().connection == target.player().f_8906_) deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
  }

  private <M> void deliver(M message, NetworkEvent.Context context) {
    Message<M> out = (Message<M>) byType.get(message.getClass());
    if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
    FriendlyByteBuf buf = new FriendlyByteBuf();
    buf.m_130130_(out.id());
    out.encoder().accept(message, buf);
    Message<Object> in = (Message<Object>) byId.get(buf.m_130242_());
    in.handler().accept(in.decoder().apply(buf), () -> context);
  }
}
