// Minecraft stand-in, written for this project.
package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack(null, 0);
  private final Item item;
  private int f_41587_;
  private CompoundTag tag;

  public ItemStack(Item item, int count) {
    this.item = item;
    this.f_41587_ = count;
  }

  private ItemStack(CompoundTag tag) {
    this.item = BuiltInRegistries.f_257033_.get(new ResourceLocation(tag.getString("id")));
    this.f_41587_ = tag.getByte("Count");
    if (tag.m_128425_("tag", 10)) this.tag = tag.getCompound("tag").copy();
  }

  public static ItemStack m_41712_(CompoundTag tag) { return new ItemStack(tag); }

  public CompoundTag m_41739_(CompoundTag tag) {
    tag.putString("id", item.toString());
    tag.putByte("Count", (byte) f_41587_);
    if (this.tag != null) tag.m_128365_("tag", this.tag.copy());
    return tag;
  }

  public boolean m_41619_() { return this == f_41583_ || item == null || f_41587_ <= 0; }
  public Item m_41720_() { return item; }
  public int m_41613_() { return m_41619_() ? 0 : f_41587_; }
  public void setCount(int count) { if (this != f_41583_) f_41587_ = count; }
  public void m_41769_(int n) { setCount(f_41587_ + n); }
  public void m_41774_(int n) { setCount(f_41587_ - n); }

  public ItemStack m_41620_(int n) {
    int taken = Math.min(n, m_41613_());
    ItemStack part = m_41777_();
    part.setCount(taken);
    m_41774_(taken);
    return part;
  }

  public ItemStack m_41777_() {
    if (m_41619_()) return f_41583_;
    ItemStack copy = new ItemStack(item, f_41587_);
    copy.tag = tag == null ? null : tag.copy();
    return copy;
  }

  public int m_41741_() { return item == null ? 64 : item.getMaxStackSize(); }
  /**
   * Checks only the stack size; Minecraft also excludes damaged items.
   */
  public boolean m_41753_() { return m_41741_() > 1; }
  public CompoundTag m_41783_() { return tag; }
  public void setTag(CompoundTag tag) { this.tag = tag; }
  public CompoundTag getShareTag() { return tag; }
  public void readShareTag(CompoundTag tag) { this.tag = tag; }
  public boolean canEquip(EquipmentSlot slot, Entity entity) { return Mob.m_147233_(this) == slot; }
  public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && Objects.equals(a.tag, b.tag); }
  public static boolean matches(ItemStack a, ItemStack b) { return a.m_41613_() == b.m_41613_() && (a.m_41619_() || m_150942_(a, b)); }
}
