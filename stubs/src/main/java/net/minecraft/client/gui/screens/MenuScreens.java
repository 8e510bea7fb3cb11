// Minecraft stand-in, written for this project.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
  private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

  static {
    // Only the 9x3 chest menu gets a screen here.
    m_96206_(MenuType.GENERIC_9x3, ContainerScreen::new);
  }

  public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) { SCREENS.put(type, constructor); }

  public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
    ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
    // An unregistered type throws here, where the game only logs a warning and opens no screen.
    if (constructor == null) throw new IllegalStateException("No screen registered for menu type " + type);
    Inventory inventory = minecraft.f_91074_.m_150109_();
    T menu = type.create(containerId, inventory, new FriendlyByteBuf());
    Screen screen = constructor.create(menu, inventory, title);
    minecraft.f_91074_.f_36096_ = menu;
    minecraft.setScreen(screen);
  }

  public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
    U create(T menu, Inventory inventory, Component title);
  }
}
