// Minecraft stand-in, written for this project.
package net.minecraft.client.main;

import java.io.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

public final class Main {
  /**
   * Reads standard input instead of opening a window: lines starting with a slash run as commands,
   * and other non-blank lines come back as chat.
   */
  public static void main(String[] args) throws Exception {
    ModLoader.load();
    MinecraftServer server = new MinecraftServer();
    server.printMessages = true;
    ServerPlayer player = server.login("Player");
    System.out.println("Player joined the game");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      player = server.players.get(0);
      if (line.startsWith("/")) {
        server.runCommand(player, line);
      } else if (!line.isBlank()) {
        player.m_213846_(Component.m_237113_("<Player> " + line));
      }
      server.tick();
    }
    server.logout(server.players.get(0));
    System.out.println("Player left the game");
  }
}
