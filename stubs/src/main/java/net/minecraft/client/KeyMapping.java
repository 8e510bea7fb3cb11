// Minecraft stand-in, written for this project.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
  private final String name;
  private final int key;
  private int clickCount;

  /**
   * Type and category are dropped here, unlike in Minecraft.
   */
  public KeyMapping(String name, InputConstants.Type type, int key, String category) {
    this.name = name;
    this.key = key;
  }

  public String getName() { return name; }
  public boolean m_90832_(int keyCode, int scanCode) { return keyCode == key; }
  public void click() { clickCount++; }

  public boolean m_90859_() {
    if (clickCount == 0) return false;
    clickCount--;
    return true;
  }
}
