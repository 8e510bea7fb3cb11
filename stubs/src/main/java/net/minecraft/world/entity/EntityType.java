// Minecraft stand-in, written for this project.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
  public static final EntityType<Mob> f_20565_ = new EntityType<>("ender_dragon");
  public static final EntityType<Mob> f_20496_ = new EntityType<>("wither");
  public static final EntityType<Mob> f_217015_ = new EntityType<>("warden");
  public static final EntityType<ItemEntity> ITEM = new EntityType<>("item");
  public static final EntityType<Player> PLAYER = new EntityType<>("player");
  private final String id;
  private EntityType(String id) { this.id = id; }
  public String m_20675_() { return "entity.minecraft." + id; }
}
