// Minecraft stand-in, written for this project.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;

public class Item {
  private int maxStackSize;
  private final EquipmentSlot equipmentSlot;

  public Item(int maxStackSize, EquipmentSlot equipmentSlot) {
    this.maxStackSize = maxStackSize;
    this.equipmentSlot = equipmentSlot;
  }

  public int getMaxStackSize() { return maxStackSize; }
  public EquipmentSlot getEquipmentSlot(ItemStack stack) { return equipmentSlot; }
  public boolean m_41468_() { return true; }

  /**
   * Always false here, while in Forge it is true for any item whose maximum damage is above zero.
   */
  public boolean isDamageable(ItemStack stack) { return false; }
  @Override public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.getKey(this)); }
}
