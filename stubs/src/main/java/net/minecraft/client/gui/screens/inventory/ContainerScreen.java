// Minecraft stand-in, written for this project.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends AbstractContainerScreen<ChestMenu> {
  private static final ResourceLocation TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");

  /**
   * This constructor sets only the image height, while vanilla's also moves the inventory label to
   * the image height minus 94.
   */
  public ContainerScreen(ChestMenu menu, Inventory inventory, Component title) {
    super(menu, inventory, title);
    f_97727_ = 114 + menu.m_39265_() * 18;
  }

  @Override
  protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    graphics.m_280218_(TEXTURE, f_97735_, f_97736_, 0, 0, f_97726_, menu.m_39265_() * 18 + 17);
    graphics.m_280218_(TEXTURE, f_97735_, f_97736_ + menu.m_39265_() * 18 + 17, 0, 126, f_97726_, 96);
  }
}
