// Forge stand-in, written for this project.
package net.minecraftforge.common.capabilities;

import java.util.*;

public final class CapabilityManager {
  private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

  public static synchronized <T> Capability<T> get(CapabilityToken<T> token) { return (Capability<T>) CAPABILITIES.computeIfAbsent(token.getType(), Capability::new); }
  static synchronized void register(Class<?> type) { CAPABILITIES.computeIfAbsent(type.getName(), Capability::new).registered = true; }
}
