// Minecraft stand-in, written for this project.
package net.minecraft.core;

public interface IdMap<T> extends Iterable<T> {
  int getId(T value);
  T byId(int id);
}
