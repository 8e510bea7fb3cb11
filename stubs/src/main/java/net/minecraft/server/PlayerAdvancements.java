// Minecraft stand-in, written for this project.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.Advancement;

public class PlayerAdvancements {
  private final Map<Advancement, Set<String>> progress = new HashMap<>();
  /**
   * No rewards or announcement follow once the last criterion is met, unlike the game.
   */
  public boolean m_135988_(Advancement advancement, String criterion) { return advancement.criteria().contains(criterion) && progress.computeIfAbsent(advancement, a -> new HashSet<>()).add(criterion); }
  public boolean m_135998_(Advancement advancement, String criterion) { return progress.getOrDefault(advancement, new HashSet<>()).remove(criterion); }
  public boolean isDone(Advancement advancement) { return progress.getOrDefault(advancement, Set.of()).containsAll(advancement.criteria()); }
}
