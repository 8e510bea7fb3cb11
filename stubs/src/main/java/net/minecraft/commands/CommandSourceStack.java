// Minecraft stand-in, written for this project.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
  private final ServerPlayer player;
  private final int permissionLevel;

  public CommandSourceStack(ServerPlayer player, int permissionLevel) {
    this.player = player;
    this.permissionLevel = permissionLevel;
  }

  public boolean m_6761_(int level) { return permissionLevel >= level; }
  public ServerPlayer m_81375_() { return player; }
  /**
   * The broadcast flag is ignored, while the game also informs operators when it is set.
   */
  public void m_288197_(Supplier<Component> message, boolean broadcast) { player.m_213846_(message.get()); }
  public void m_81352_(Component message) { player.m_213846_(Component.m_237113_(message.getString()).m_130940_(ChatFormatting.RED)); }
}
