package com.dorbemex.progressive.menu;

import com.dorbemex.progressive.data.ExtraContainer;
import com.dorbemex.progressive.data.ProgressData;
import com.dorbemex.progressive.mixin.AbstractContainerMenuInvoker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Appends three extra inventory rows to any menu that carries the player's
 * own 36-slot inventory in the standard layout.
 *
 * <ul>
 *     <li>the player's slots are replaced by {@link StackSlot}s at the same
 *         indices, and the hotbar moves down by three rows;</li>
 *     <li>the new rows use {@link ExtraSlot} and sit between the main rows
 *         and the moved hotbar.</li>
 * </ul>
 * Each menu is handled at most once.
 */
public final class MenuExtender {

    /** Marks a menu that was already looked at but not extended. */
    private static final int SKIPPED = Integer.MIN_VALUE;

    /** Weak keys so finished menus can be garbage-collected. */
    private static final Map<AbstractContainerMenu, Integer> STATE =
            Collections.synchronizedMap(new WeakHashMap<>());

    private MenuExtender() {}

    /**
     * Extends one menu with the extra rows. Returns true only when the extra
     * rows were added.
     */
    public static boolean extend(AbstractContainerMenu menu, Player player) {
        if (menu instanceof ExpandedInventoryMenu || menu instanceof InventoryMenu) {
            return false;
        }
        synchronized (STATE) {
            if (STATE.containsKey(menu)) return false;
            STATE.put(menu, SKIPPED);
        }
        Inventory inv = player.m_150109_();
        List<Slot> own = new ArrayList<>();
        for (Slot slot : menu.f_38839_) {
            if (slot.f_40218_ == inv) own.add(slot);
        }
        if (own.size() != 36 || !standardLayout(own)) return false;

        int y0 = own.get(0).f_40221_;
        for (int i = 0; i < 36; i++) {
            Slot old = own.get(i);
            // main rows are inventory indices 9-35, the hotbar is 0-8
            int containerIndex = i < 27 ? 9 + i
                    : i - 27;
            int y = i < 27 ? old.f_40221_ : old.f_40221_ + 3 * 18;
            Slot replacement = new StackSlot(inv, containerIndex, old.f_40220_, y, player);
            replacement.f_40219_ = old.f_40219_;
            menu.f_38839_.set(old.f_40219_, replacement);
        }

        Container extra = ProgressData.get(player)
                .map(ProgressData::getExtra).orElseGet(ExtraContainer::new);
        AbstractContainerMenuInvoker exposed = (AbstractContainerMenuInvoker) menu;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                exposed.mkf$addSlot(new ExtraSlot(extra, row * 9 + col, 8 + col * 18,
                        y0 + (3 + row) * 18, player, row));
            }
        }
        STATE.put(menu, y0 - 1);
        return true;
    }

    /** Returns the top of the frame for an extended menu, or null. */
    public static Integer frameTop(AbstractContainerMenu menu) {
        Integer value = STATE.get(menu);
        return value == null || value == SKIPPED ? null : value;
    }

    /**
     * Checks that the player's slots sit in the vanilla 3x9 grid with the
     * hotbar 58 pixels below the first row.
     */
    private static boolean standardLayout(List<Slot> own) {
        int y0 = own.get(0).f_40221_;
        for (int i = 0; i < 27; i++) {
            Slot s = own.get(i);
            if (s.f_40220_ != 8 + (i % 9) * 18 || s.f_40221_ != y0 + (i / 9) * 18) return false;
        }
        for (int i = 0; i < 9; i++) {
            Slot s = own.get(27 + i);
            if (s.f_40220_ != 8 + i * 18 || s.f_40221_ != y0 + 58) return false;
        }
        return true;
    }
}
