// Minecraft stand-in, written for this project.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The integrated server: players join, leave, die, respawn and change dimension here, as in the game. */
public class MinecraftServer {
  public static final ResourceLocation OVERWORLD = new ResourceLocation("overworld");
  public final GameRules gameRules = new GameRules();
  public final List<ServerPlayer> players = new ArrayList<>();
  public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
  public boolean printMessages;
  private final Map<ResourceLocation, Level> levels = new HashMap<>();
  private final Map<String, CompoundTag> playerData = new HashMap<>();
  private final Map<String, PlayerAdvancements> advancements = new HashMap<>();
  private final ServerAdvancementManager advancementManager = new ServerAdvancementManager();
  private final RecipeManager recipes = new RecipeManager();
  public MinecraftServer() { MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands)); }
  public Level level(ResourceLocation dimension) { return levels.computeIfAbsent(dimension, d -> new Level(this, d, gameRules)); }
  public ServerAdvancementManager m_129889_() { return advancementManager; }
  public RecipeManager m_129894_() { return recipes; }
  public PlayerAdvancements advancementsOf(String name) { return advancements.computeIfAbsent(name, n -> new PlayerAdvancements()); }

  public ServerPlayer login(String name) {
    ServerPlayer player = new ServerPlayer(this, level(OVERWORLD), name);
    // Only capability data is restored, from memory, where the game loads the full player save
    // from disk.
    player.deserializeCaps(playerData.getOrDefault(name, new CompoundTag()));
    player.f_8906_ = new ServerGamePacketListenerImpl(player);
    players.add(player);
    Minecraft.m_91087_().join(player.f_8906_);
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    return player;
  }

  public void logout(ServerPlayer player) {
    player.closeContainer();
    playerData.put(player.m_7755_().getString(), player.serializeCaps());
    players.remove(player);
  }

  /** After death, or on leaving the End: a new ServerPlayer takes the old one's place. */
  public ServerPlayer respawn(ServerPlayer old) {
    ServerPlayer player = new ServerPlayer(this, level(OVERWORLD), old.m_7755_().getString());
    // Only these three values carry over, so keepInventory has no effect here, unlike the game.
    player.gameMode = old.gameMode;
    player.permissionLevel = old.permissionLevel;
    player.f_8906_ = old.f_8906_;
    player.f_8906_.player = player;
    old.invalidateCaps();
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
    players.set(players.indexOf(old), player);
    Minecraft.m_91087_().join(player.f_8906_);
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
    return player;
  }

  public void changeDimension(ServerPlayer player, ResourceLocation dimension) {
    player.setLevel(level(dimension));
    Minecraft.m_91087_().join(player.f_8906_);
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
  }

  public void tick() {
    for (ServerPlayer player : List.copyOf(players)) player.tick();
    for (Level level : levels.values()) List.copyOf(level.entities).forEach(Entity::tick);
  }

  public int runCommand(ServerPlayer player, String line) {
    CommandSourceStack source = new CommandSourceStack(player, player.permissionLevel);
    try {
      return commands.execute(line.substring(1), source);
    } catch (CommandSyntaxException e) {
      source.m_81352_(Component.m_237113_(e.getMessage()));
      return 0;
    }
  }
}
