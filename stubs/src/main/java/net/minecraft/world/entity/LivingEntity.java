// Minecraft stand-in, written for this project.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
  public LivingEntity(EntityType<?> type, Level level) { super(type, level); }
  /**
   * Only posts LivingDeathEvent; Minecraft also drops loot.
   */
  public void die(DamageSource source) { MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); }
}
