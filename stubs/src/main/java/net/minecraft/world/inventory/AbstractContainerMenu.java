// Minecraft stand-in, written for this project.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
  public final List<Slot> f_38839_ = new ArrayList<>();
  public final int f_38840_;
  private final MenuType<?> menuType;
  private final List<ItemStack> remoteSlots = new ArrayList<>();
  private ItemStack carried = ItemStack.f_41583_;
  private int stateId;
  private ServerPlayer synchronizer;

  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    this.menuType = menuType;
    this.f_38840_ = containerId;
  }

  public MenuType<?> getType() { return menuType; }

  protected Slot m_38897_(Slot slot) {
    slot.f_40219_ = f_38839_.size();
    f_38839_.add(slot);
    remoteSlots.add(ItemStack.f_41583_);
    return slot;
  }

  public ItemStack m_142621_() { return carried; }
  public void setCarried(ItemStack carried) { this.carried = carried; }
  public void m_150404_(int slot, ItemStack stack) { remoteSlots.set(slot, stack.m_41777_()); }

  public int m_182425_() {
    stateId = stateId + 1 & 32767;
    return stateId;
  }

  public void setItem(int slot, int stateId, ItemStack stack) {
    f_38839_.get(slot).set(stack);
    this.stateId = stateId;
  }

  public void m_6199_(Container container) { broadcastChanges(); }

  /**
   * Sends only changed slots; Minecraft also syncs the carried stack and data slots.
   */
  public void broadcastChanges() {
    for (int i = 0; synchronizer != null && i < f_38839_.size(); i++) {
      ItemStack stack = f_38839_.get(i).m_7993_();
      if (!ItemStack.matches(stack, remoteSlots.get(i))) {
        m_150404_(i, stack);
        synchronizer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(f_38840_, m_182425_(), i, stack));
      }
    }
  }

  public void setSynchronizer(ServerPlayer player) {
    synchronizer = player;
    broadcastChanges();
  }

  /**
   * Handles only shift-click and placing the carried stack; Minecraft's click also picks up,
   * swaps, throws and clones by button and click type.
   */
  public void clicked(int index, boolean quickMove, Player player) {
    Slot slot = f_38839_.get(index);
    if (quickMove) {
      ItemStack moved;
      do {
        moved = m_7648_(player, index);
      } while (!moved.m_41619_() && ItemStack.m_150942_(slot.m_7993_(), moved));
    } else if (!carried.m_41619_() && slot.m_5857_(carried)) {
      ItemStack target = slot.m_7993_();
      int n = Math.min(carried.m_41613_(), slot.m_5866_(carried) - target.m_41613_());
      if (target.m_41619_()) {
        slot.set(carried.m_41620_(n));
      } else if (ItemStack.m_150942_(target, carried) && n > 0) {
        target.m_41769_(n);
        carried.m_41774_(n);
        slot.m_6654_();
      }
    }
    broadcastChanges();
  }

  public void m_6877_(Player player) {
    if (!carried.m_41619_() && !player.m_150109_().add(carried)) player.m_36176_(carried, false);
    carried = ItemStack.f_41583_;
  }

  protected void m_150411_(Player player, Container container) {
    for (int i = 0; i < container.m_6643_(); i++) {
      ItemStack stack = container.m_8020_(i);
      container.m_6836_(i, ItemStack.f_41583_);
      if (!player.m_150109_().add(stack)) player.m_36176_(stack, false);
    }
  }

  public boolean m_5882_(ItemStack stack, Slot slot) { return true; }
  public abstract boolean m_6875_(Player player);
  public abstract ItemStack m_7648_(Player player, int index);
}
