// Minecraft stand-in, written for this project.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
  private final int rows;

  public ChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int rows) {
    super(type, containerId);
    this.rows = rows;
    for (int r = 0; r < rows; r++) for (int c = 0; c < 9; c++) m_38897_(new Slot(container, c + r * 9, 8 + c * 18, 18 + r * 18));
    int offset = (rows - 4) * 18;
    for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) m_38897_(new Slot(inventory, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + offset));
    for (int c = 0; c < 9; c++) m_38897_(new Slot(inventory, c, 8 + c * 18, 161 + offset));
  }

  public static ChestMenu threeRows(int containerId, Inventory inventory, Container container) { return new ChestMenu(MenuType.GENERIC_9x3, containerId, inventory, container, 3); }
  public int m_39265_() { return rows; }
  /**
   * Always true; Minecraft asks the container.
   */
  @Override public boolean m_6875_(Player player) { return true; }
  /**
   * Always empty, so shift-click moves nothing, unlike Minecraft's chest.
   */
  @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
