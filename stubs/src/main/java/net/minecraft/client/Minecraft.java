// Minecraft stand-in, written for this project.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.*;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The client: its player, its screen, its key mappings (the controls list) and its end of the connection. */
public class Minecraft {
  public static final int WIDTH = 427;
  public static final int HEIGHT = 240;
  private static final Minecraft INSTANCE = new Minecraft();
  public final Font font = new Font();
  public final KeyMapping keyInventory = new KeyMapping("key.inventory", InputConstants.Type.KEYSYM, 69, "key.categories.inventory");
  public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyInventory));
  public LocalPlayer f_91074_;
  public Screen f_91080_;
  public ServerGamePacketListenerImpl connection;
  public static Minecraft m_91087_() { return INSTANCE; }

  public void join(ServerGamePacketListenerImpl connection) {
    this.connection = connection;
    ServerPlayer player = connection.player;
    f_91080_ = null;
    f_91074_ = new LocalPlayer(new Level(null, player.m_9236_().dimension, new GameRules()), player.m_7755_().getString());
    f_91074_.gameMode = player.gameMode;
  }

  /**
   * Unlike Minecraft, the old screen gets no removed() call, and null simply clears the screen
   * instead of showing the title or death screen.
   */
  public void setScreen(Screen screen) {
    if (screen != null && MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen))) return;
    f_91080_ = screen;
    if (screen != null) screen.init(this, WIDTH, HEIGHT);
  }

  public void pressKey(int keyCode) {
    if (f_91080_ != null) {
      f_91080_.m_7933_(keyCode, 0, 0);
      return;
    }
    for (KeyMapping key : keyMappings) if (key.m_90832_(keyCode, 0)) key.click();
  }

  /**
   * Only the inventory key is handled and nothing else is ticked, unlike Minecraft.
   */
  public void tick() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    while (keyInventory.m_90859_()) {
      if (f_91080_ == null && f_91074_ != null) setScreen(new InventoryScreen(f_91074_));
    }
    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
  }

  public GuiGraphics render() {
    GuiGraphics graphics = new GuiGraphics(WIDTH, HEIGHT);
    if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0);
    return graphics;
  }
}
