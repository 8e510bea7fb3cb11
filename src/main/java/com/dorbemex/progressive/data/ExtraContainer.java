/*
 * A 27-slot container for the player's extra items, kept inside ProgressData. It serialises to a
 * list of compound tags that record each occupied slot's index, and it restores from that list by
 * slot. Its per-slot cap is overridden to Integer.MAX_VALUE.
 */
package com.dorbemex.progressive.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * Contenedor de 27 ranuras extra del jugador. Una sola instancia por jugador,
 * vive en su {@link ProgressData}.
 */
public class ExtraContainer extends SimpleContainer {

    /**
     * Also the upper bound that loadFromTag checks slot indices against.
     */
    public static final int SIZE = 27;

    public ExtraContainer() {
        super(SIZE);
    }

    /** Sin tope de ranura. */
    @Override
    public int m_6893_() {
        return Integer.MAX_VALUE;
    }

    public ListTag saveToTag() {
        ListTag list = new ListTag();
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            // Only slots that pass this check are written. Each gets its index under "Slot" so
            // that loading can put it back at the same position.
            if (!stack.m_41619_()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("Slot", i);
                stack.m_41739_(tag);
                list.add(tag);
            }
        }
        return list;
    }

    public void loadFromTag(ListTag list) {
        // Runs before the list is read, so slots missing from the list do not keep what they held
        // before.
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            int slot = tag.m_128451_("Slot");
            // Out-of-range indices such as -1 or 27 are skipped silently.
            if (slot >= 0 && slot < SIZE) {
                m_6836_(slot, ItemStack.m_41712_(tag));
            }
        }
    }
}
