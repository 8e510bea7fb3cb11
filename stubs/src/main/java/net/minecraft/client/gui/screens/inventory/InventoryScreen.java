// Minecraft stand-in, written for this project.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
  public InventoryScreen(Player player) { super(player.inventoryMenu, player.m_150109_(), Component.m_237115_("container.crafting")); }
  @Override protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) { graphics.m_280218_(new ResourceLocation("textures/gui/container/inventory.png"), f_97735_, f_97736_, 0, 0, f_97726_, f_97727_); }

  /** There is no entity renderer in the stand-in: the model's place stays empty. */
  public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {}
}
