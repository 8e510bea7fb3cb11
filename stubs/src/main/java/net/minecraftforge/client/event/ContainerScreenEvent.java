// Forge stand-in, written for this project.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.eventbus.api.Event;

public class ContainerScreenEvent extends Event {
  private final AbstractContainerScreen<?> screen;
  public ContainerScreenEvent(AbstractContainerScreen<?> screen) { this.screen = screen; }
  public AbstractContainerScreen<?> getContainerScreen() { return screen; }

  public static class Render extends ContainerScreenEvent {
    private final GuiGraphics graphics;

    /**
     * Takes no mouse coordinates, unlike Forge's Render events, which also carry the mouse
     * position.
     */
    public Render(AbstractContainerScreen<?> screen, GuiGraphics graphics) {
      super(screen);
      this.graphics = graphics;
    }

    public GuiGraphics getGuiGraphics() { return graphics; }

    public static class Background extends Render {
      public Background(AbstractContainerScreen<?> screen, GuiGraphics graphics) { super(screen, graphics); }
    }
  }
}
