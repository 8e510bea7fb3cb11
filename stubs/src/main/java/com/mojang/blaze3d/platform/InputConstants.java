// Minecraft stand-in, written for this project.
package com.mojang.blaze3d.platform;

public final class InputConstants {
  public enum Type { KEYSYM }
}
