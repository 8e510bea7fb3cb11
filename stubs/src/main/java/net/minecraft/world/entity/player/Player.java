// Minecraft stand-in, written for this project.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
  public GameType gameMode = GameType.SURVIVAL;
  public final InventoryMenu inventoryMenu;
  public AbstractContainerMenu f_36096_;
  private final Inventory inventory = new Inventory(this);
  private final String name;

  protected Player(Level level, String name) {
    super(EntityType.PLAYER, level);
    this.name = name;
    inventoryMenu = new InventoryMenu(inventory, !level.f_46443_, this);
    f_36096_ = inventoryMenu;
  }

  public Inventory m_150109_() { return inventory; }
  @Override public Component m_7755_() { return Component.m_237113_(name); }
  public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
  public boolean m_7500_() { return gameMode == GameType.CREATIVE; }

  @Override
  public void tick() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
    super.tick();
    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
  }

  public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) { return m_7197_(stack, false, includeThrowerName); }

  /**
   * Ignores both flags and gives the entity no position or motion; Minecraft sets these and the
   * thrower.
   */
  public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
    if (stack.m_41619_()) return null;
    ItemEntity entity = new ItemEntity(m_9236_(), stack);
    entity.pickupDelay = 40;
    m_9236_().entities.add(entity);
    return entity;
  }

  public void m_6278_(Stat<?> stat, int amount) {}

  public void closeContainer() {
    f_36096_.m_6877_(this);
    f_36096_ = inventoryMenu;
  }
}
