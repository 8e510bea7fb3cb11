// Minecraft stand-in, written for this project.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
  public static boolean m_44920_(ItemStack stack) {
    if (stack.m_41783_() == null) return false;
    ListTag list = stack.m_41783_().m_128437_("Enchantments", 10);
    // Ignores the level, unlike Minecraft, which needs it above zero.
    return list.stream().anyMatch(t -> ((net.minecraft.nbt.CompoundTag) t).getString("id").equals("minecraft:binding_curse"));
  }
}
