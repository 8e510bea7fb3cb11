// Minecraft stand-in, written for this project.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
  public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

  /**
   * Unlike vanilla, an item with no slot of its own falls back to the main hand here, even a
   * shield or a carved pumpkin.
   */
  public static EquipmentSlot m_147233_(ItemStack stack) {
    EquipmentSlot slot = stack.m_41619_() ? null : stack.m_41720_().getEquipmentSlot(stack);
    return slot == null ? EquipmentSlot.MAINHAND : slot;
  }
}
