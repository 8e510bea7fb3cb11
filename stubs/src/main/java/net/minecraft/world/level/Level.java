// Minecraft stand-in, written for this project.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class Level {
  public final boolean f_46443_;
  public final ResourceLocation dimension;
  public final List<Entity> entities = new ArrayList<>();
  private final MinecraftServer server;
  private final GameRules gameRules;

  public Level(MinecraftServer server, ResourceLocation dimension, GameRules gameRules) {
    this.server = server;
    this.dimension = dimension;
    this.gameRules = gameRules;
    this.f_46443_ = server == null;
  }

  public GameRules m_46469_() { return gameRules; }
  public MinecraftServer m_7654_() { return server; }
  /**
   * Always empty here, unlike Minecraft, which returns the world's loaded registries.
   */
  public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }
}
