// Minecraft stand-in, written for this project.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  public final Component f_96539_;
  public Minecraft f_96541_;
  public Font f_96547_;
  public int width;
  public int height;
  protected Screen(Component title) { this.f_96539_ = title; }

  public final void init(Minecraft minecraft, int width, int height) {
    this.f_96541_ = minecraft;
    this.f_96547_ = minecraft.font;
    this.width = width;
    this.height = height;
    m_7856_();
  }

  protected void m_7856_() {}
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
  /**
   * One flat colour here, where the game draws a vertical gradient over a level.
   */
  public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, width, height, 0xC0101010); }

  public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
    if (keyCode == 256) {
      m_7379_();
      return true;
    }
    return false;
  }

  public void m_7379_() { f_96541_.setScreen(null); }
}
