// Minecraft stand-in, written for this project.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
  /**
   * An index out of range throws here, unlike vanilla, which returns an empty compound.
   */
  public CompoundTag m_128728_(int i) { return get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
  byte type() { return isEmpty() ? 0 : CompoundTag.id(get(0)); }
}
