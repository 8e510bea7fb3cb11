// Minecraft stand-in, written for this project.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.MenuType;

public class ClientboundOpenScreenPacket implements Packet<Minecraft> {
  private final int containerId;
  private final MenuType<?> type;
  private final Component title;

  public ClientboundOpenScreenPacket(int containerId, MenuType<?> type, Component title) {
    this.containerId = containerId;
    this.type = type;
    this.title = title;
  }

  public ClientboundOpenScreenPacket(FriendlyByteBuf buf) { this(buf.m_130242_(), buf.m_236816_(BuiltInRegistries.MENU), Component.m_237113_(buf.readUtf())); }

  @Override
  public void write(FriendlyByteBuf buf) {
    buf.m_130130_(containerId).m_236818_(BuiltInRegistries.MENU, type);
    // Only the resolved text is sent, not the whole component as in the game, so style and
    // translation keys are lost.
    buf.writeUtf(title.getString());
  }

  @Override public void handle(Minecraft minecraft) { MenuScreens.create(type, minecraft, containerId, title); }
}
