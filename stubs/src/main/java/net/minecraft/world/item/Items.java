// Minecraft stand-in, written for this project.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public final class Items {
  public static final Item f_41905_ = register("stone", 64, null);
  public static final Item DIRT = register("dirt", 64, null);
  public static final Item OAK_LOG = register("oak_log", 64, null);
  public static final Item OAK_PLANKS = register("oak_planks", 64, null);
  public static final Item STICK = register("stick", 64, null);
  public static final Item f_42584_ = register("ender_pearl", 16, null);
  public static final Item f_42390_ = register("diamond_pickaxe", 1, null);
  public static final Item IRON_HELMET = register("iron_helmet", 1, EquipmentSlot.HEAD);
  private static Item register(String name, int maxStackSize, EquipmentSlot slot) { return BuiltInRegistries.f_257033_.register(new ResourceLocation(name), new Item(maxStackSize, slot)); }
}
