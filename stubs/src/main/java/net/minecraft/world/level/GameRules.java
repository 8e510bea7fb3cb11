// Minecraft stand-in, written for this project.
package net.minecraft.world.level;

import java.util.*;

public class GameRules {
  public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory");
  private final Map<Key<BooleanValue>, Boolean> values = new HashMap<>();
  /**
   * Unset rules read false, unlike Minecraft's per-rule defaults.
   */
  public boolean m_46207_(Key<BooleanValue> key) { return values.getOrDefault(key, false); }
  public void set(Key<BooleanValue> key, boolean value) { values.put(key, value); }
  public record Key<T>(String id) {}

  public static final class BooleanValue {
  }
}
