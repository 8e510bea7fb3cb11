// Minecraft stand-in, written for this project.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements IdMap<T> {
  private final List<T> byId = new ArrayList<>();
  private final Map<ResourceLocation, T> byName = new LinkedHashMap<>();

  public <V extends T> V register(ResourceLocation id, V value) {
    byName.put(id, value);
    byId.add(value);
    return value;
  }

  public T get(ResourceLocation id) { return byName.get(id); }
  public ResourceLocation getKey(T value) { return byName.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
  @Override public int getId(T value) { return byId.indexOf(value); }
  /**
   * An id out of range throws here, where the game's registry returns null.
   */
  @Override public T byId(int id) { return byId.get(id); }
  @Override public Iterator<T> iterator() { return byId.iterator(); }
}
