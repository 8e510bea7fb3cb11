// Minecraft stand-in, written for this project.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
  public final List<ItemStack> f_35974_ = list(36);
  public final List<ItemStack> armor = list(4);
  public final List<ItemStack> f_35976_ = list(1);
  public final Player f_35978_;
  private final List<List<ItemStack>> compartments = List.of(f_35974_, armor, f_35976_);
  public Inventory(Player player) { this.f_35978_ = player; }
  private static List<ItemStack> list(int size) { return new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
  @Override public int m_6643_() { return 41; }

  @Override
  public ItemStack m_8020_(int index) {
    for (List<ItemStack> part : compartments) {
      if (index < part.size()) return part.get(index);
      index -= part.size();
    }
    return ItemStack.f_41583_;
  }

  @Override
  public void m_6836_(int index, ItemStack stack) {
    for (List<ItemStack> part : compartments) {
      if (index < part.size()) {
        part.set(index, stack);
        return;
      }
      index -= part.size();
    }
  }

  @Override public void m_6211_() { compartments.forEach(part -> Collections.fill(part, ItemStack.f_41583_)); }

  /**
   * Merges into matching main slots, then fills empty ones; Minecraft tries the selected slot and
   * offhand first, and a creative player takes the whole stack.
   */
  public boolean add(ItemStack stack) {
    int before = stack.m_41613_();
    for (int pass = 0; pass < 2; pass++) {
      for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
        ItemStack target = f_35974_.get(i);
        int n = Math.min(Math.min(stack.m_41741_(), m_6893_()) - target.m_41613_(), stack.m_41613_());
        if (n <= 0) continue;
        if (pass == 0 && !target.m_41619_() && ItemStack.m_150942_(target, stack)) {
          target.m_41769_(n);
          stack.m_41774_(n);
        } else if (pass == 1 && target.m_41619_()) {
          f_35974_.set(i, stack.m_41620_(n));
        }
      }
    }
    return stack.m_41613_() < before;
  }
}
