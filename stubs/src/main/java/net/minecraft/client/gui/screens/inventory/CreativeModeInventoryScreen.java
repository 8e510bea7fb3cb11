// Minecraft stand-in, written for this project.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

/** Never opened by the stand-in: creative players get the vanilla InventoryScreen. */
public class CreativeModeInventoryScreen extends AbstractContainerScreen<InventoryMenu> {
  public CreativeModeInventoryScreen(Player player) { super(player.inventoryMenu, player.m_150109_(), Component.m_237113_("")); }

  @Override
  protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {}
}
