// Minecraft stand-in, written for this project.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
  public static final StatType<Item> f_12984_ = new StatType<>();
}
