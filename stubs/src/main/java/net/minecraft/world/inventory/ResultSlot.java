// Minecraft stand-in, written for this project.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
  private final CraftingContainer craftSlots;

  public ResultSlot(Player player, CraftingContainer craftSlots, Container result, int slot, int x, int y) {
    super(result, slot, x, y);
    this.craftSlots = craftSlots;
  }

  @Override public boolean m_5857_(ItemStack stack) { return false; }

  @Override
  public void m_142406_(Player player, ItemStack stack) {
    // Takes one from each filled slot; Minecraft also returns recipe remainders.
    for (int i = 0; i < craftSlots.m_6643_(); i++) if (!craftSlots.m_8020_(i).m_41619_()) craftSlots.removeItem(i, 1);
  }
}
