// Minecraft stand-in, written for this project.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
  private final AbstractContainerMenu menu;

  public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
    super(width * height);
    this.menu = menu;
  }

  /**
   * Vanilla leaves setChanged empty and notifies the menu from setItem and removeItem instead.
   */
  @Override public void m_6596_() { menu.m_6199_(this); }
}
