// Minecraft stand-in, written for this project.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
  public LocalPlayer(Level level, String name) { super(level, name); }

  @Override
  public void closeContainer() {
    // Closes the server-side menu directly, where the game sends a close packet.
    Minecraft.m_91087_().connection.player.closeContainer();
    super.closeContainer();
  }
}
