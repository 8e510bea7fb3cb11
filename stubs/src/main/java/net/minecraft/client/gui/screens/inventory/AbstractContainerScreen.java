// Minecraft stand-in, written for this project.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
  protected int f_97726_ = 176;
  protected int f_97727_ = 166;
  protected int f_97735_;
  protected int f_97736_;
  protected final T menu;

  protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
    super(title);
    this.menu = menu;
  }

  @Override public T m_6262_() { return menu; }

  @Override
  protected void m_7856_() {
    f_97735_ = (width - f_97726_) / 2;
    f_97736_ = (height - f_97727_) / 2;
  }

  @Override
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    m_7286_(graphics, partialTick, mouseX, mouseY);
    MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Background(this, graphics));
    graphics.translate(f_97735_, f_97736_);
    for (Slot slot : menu.f_38839_) {
      ItemStack stack = slot.m_7993_();
      if (slot.m_6659_() && !stack.m_41619_()) {
        // Each non-empty active slot becomes a 16x16 square coloured from the item's registry id,
        // with its count as text, where the game renders the item and shows only counts other than
        // one.
        graphics.m_280509_(slot.f_40220_, slot.f_40221_, slot.f_40220_ + 16, slot.f_40221_ + 16,
            0xFF000000 | BuiltInRegistries.f_257033_.getId(stack.m_41720_()) * 0x3F2A17);
        graphics.m_280614_(f_96547_, Component.m_237113_("" + stack.m_41613_()), slot.f_40220_, slot.f_40221_ + 8, 0xFFFFFF, true);
      }
    }
    m_280003_(graphics, mouseX, mouseY);
    graphics.translate(-f_97735_, -f_97736_);
  }

  /**
   * Only the title is drawn, while the game also labels the player's inventory.
   */
  protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) { graphics.m_280614_(f_96547_, f_96539_, 8, 6, 0x404040, false); }

  protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {}
  protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

  @Override
  public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    if (f_96541_.keyInventory.m_90832_(keyCode, scanCode)) {
      m_7379_();
      return true;
    }
    return super.m_7933_(keyCode, scanCode, modifiers);
  }

  @Override
  public void m_7379_() {
    f_96541_.f_91074_.closeContainer();
    super.m_7379_();
  }
}
