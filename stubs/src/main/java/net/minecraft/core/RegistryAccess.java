// Minecraft stand-in, written for this project.
package net.minecraft.core;

public interface RegistryAccess {
  RegistryAccess EMPTY = new RegistryAccess() {};
}
