// Minecraft stand-in, written for this project.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

/** The player's own menu; only its carried stack is used in the stand-in, so it has no slots. */
public class InventoryMenu extends AbstractContainerMenu {
  public static final ResourceLocation f_39692_ = new ResourceLocation("textures/atlas/blocks.png");
  public static final ResourceLocation f_39693_ = new ResourceLocation("item/empty_armor_slot_helmet");
  public static final ResourceLocation f_39694_ = new ResourceLocation("item/empty_armor_slot_chestplate");
  public static final ResourceLocation f_39695_ = new ResourceLocation("item/empty_armor_slot_leggings");
  public static final ResourceLocation f_39696_ = new ResourceLocation("item/empty_armor_slot_boots");
  public static final ResourceLocation f_39697_ = new ResourceLocation("item/empty_armor_slot_shield");
  public InventoryMenu(Inventory inventory, boolean active, Player owner) { super(null, 0); }
  @Override public boolean m_6875_(Player player) { return true; }
  @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
