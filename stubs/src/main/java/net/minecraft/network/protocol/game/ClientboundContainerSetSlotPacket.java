// Minecraft stand-in, written for this project.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ClientboundContainerSetSlotPacket implements Packet<Minecraft> {
  private final int containerId;
  private final int stateId;
  private final int slot;
  private final ItemStack item;

  public ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack item) {
    this.containerId = containerId;
    this.stateId = stateId;
    this.slot = slot;
    this.item = item.m_41777_();
  }

  public ClientboundContainerSetSlotPacket(FriendlyByteBuf buf) { this(buf.readByte(), buf.m_130242_(), buf.m_130242_(), buf.m_130267_()); }
  @Override public void write(FriendlyByteBuf buf) { buf.writeByte(containerId).m_130130_(stateId).m_130130_(slot).m_130055_(item); }

  @Override
  public void handle(Minecraft minecraft) {
    AbstractContainerMenu menu = minecraft.f_91074_.f_36096_;
    // Only the open menu's id is handled, while the game also accepts special ids for the carried
    // item and the player inventory.
    if (menu.f_38840_ == containerId && slot < menu.f_38839_.size()) menu.setItem(slot, stateId, item);
  }
}
