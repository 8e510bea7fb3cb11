// Minecraft stand-in, written for this project.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.server.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class ServerPlayer extends Player {
  public final MinecraftServer f_8924_;
  public ServerGamePacketListenerImpl f_8906_;
  public int permissionLevel = 4;
  public final List<Component> messages = new ArrayList<>();
  public final Map<Stat<?>, Integer> stats = new HashMap<>();
  private int containerCounter;

  public ServerPlayer(MinecraftServer server, Level level, String name) {
    super(level, name);
    this.f_8924_ = server;
  }

  public PlayerAdvancements m_8960_() { return f_8924_.advancementsOf(m_7755_().getString()); }

  @Override
  public void m_213846_(Component message) {
    // Stores the message and may print it, where Minecraft sends it to the player's client
    // instead.
    messages.add(message);
    if (f_8924_.printMessages) System.out.println(message.getString());
  }

  @Override public void m_6278_(Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }

  @Override
  public void tick() {
    super.tick();
    f_36096_.broadcastChanges();
  }

  public void openMenu(MenuProvider provider) {
    if (f_36096_ != inventoryMenu) closeContainer();
    containerCounter = containerCounter % 100 + 1;
    AbstractContainerMenu menu = provider.createMenu(containerCounter, m_150109_(), this);
    f_8906_.m_9829_(new ClientboundOpenScreenPacket(containerCounter, menu.getType(), provider.getDisplayName()));
    f_36096_ = menu;
    menu.setSynchronizer(this);
    MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, menu));
  }
}
