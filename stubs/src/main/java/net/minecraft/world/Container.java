// Minecraft stand-in, written for this project.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
  int m_6643_();
  ItemStack m_8020_(int index);
  void m_6836_(int index, ItemStack stack);
  void m_6211_();
  default int m_6893_() { return 64; }
  /**
   * Empty by default here; abstract in Minecraft.
   */
  default void m_6596_() {}

  default ItemStack removeItem(int index, int count) {
    ItemStack taken = m_8020_(index).m_41620_(count);
    m_6596_();
    return taken;
  }
}
