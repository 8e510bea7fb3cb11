// Minecraft stand-in, written for this project.
package net.minecraft.world.entity.item;

import net.minecraft.stats.Stats;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;

public class ItemEntity extends Entity {
  public int pickupDelay;
  private ItemStack item;

  public ItemEntity(Level level, ItemStack item) {
    super(EntityType.ITEM, level);
    this.item = item;
  }

  public ItemStack m_32055_() { return item; }
  public void m_32045_(ItemStack item) { this.item = item; }
  public boolean m_32063_() { return pickupDelay > 0; }

  @Override
  public void tick() {
    super.tick();
    // Counts down any positive delay, unlike Minecraft, which keeps 32767 as a delay that never
    // ends.
    if (pickupDelay > 0) pickupDelay--;
  }

  public void playerTouch(Player player) {
    if (m_9236_().f_46443_ || pickupDelay > 0 || MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(player, this))) return;
    int before = item.m_41613_();
    Item type = item.m_41720_();
    if (player.m_150109_().add(item)) {
      player.m_7938_(this, before);
      if (item.m_41619_()) m_146870_();
      player.m_6278_(Stats.f_12984_.m_12902_(type), before - item.m_41613_());
    }
  }
}
