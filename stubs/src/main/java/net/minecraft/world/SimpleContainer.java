// Minecraft stand-in, written for this project.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
  private final List<ItemStack> items;
  public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
  @Override public int m_6643_() { return items.size(); }
  @Override public ItemStack m_8020_(int index) { return items.get(index); }

  @Override
  public void m_6836_(int index, ItemStack stack) {
    items.set(index, stack);
    // setChanged does nothing here; Minecraft's notifies its listeners.
    m_6596_();
  }

  @Override public void m_6211_() { Collections.fill(items, ItemStack.f_41583_); }
}
