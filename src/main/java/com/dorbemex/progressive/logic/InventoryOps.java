/*
 * Moves items into a player's 36 vanilla slots and the extra-row container from ProgressData, and
 * trims or drops stacks when the stage-based limit from StackLimits.limitFor is exceeded or rows
 * lock. insert makes two passes over the slots, first merging into matching stacks through
 * mergeInto and then filling empty slots through fillEmpty, with vanilla slots before extra slots
 * in each pass. It changes the given stack in place and returns how many items left it.
 * enforceLimits runs trim over the inventory lists and the extra container, then reuses insert for
 * the excess on the cursor stack. dropExtraOnDeath and dropLockedRows each drop a copy of a
 * non-empty extra stack before clearing its slot.
 */
package com.dorbemex.progressive.logic;

import com.dorbemex.progressive.data.ProgressData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;

public final class InventoryOps {

    private InventoryOps() {}

    public static int insert(Player player, ItemStack stack) {
        int start = stack.m_41613_();
        int stage = ProgressData.stageOf(player);
        Container inv = player.m_150109_();
        Container extra = ProgressData.get(player).map(d -> d.getExtra()).orElse(null);
        // Only unlocked extra rows are searched, 9 slots per stage and capped at MAX_STAGE; for
        // example, stage 2 gives 18 slots, so items never land in a locked row.
        int extraSlots = Math.min(stage, ProgressData.MAX_STAGE) * 9;
        // The limit is computed once and shared by both passes, so every slot is capped at the
        // player's stage limit rather than the item's own maximum.
        int limit = StackLimits.limitFor(player, stack);

        // 1) Rellenar stacks parciales existentes
        if (stack.m_41753_()) {
            // Each loop checks m_41619_ on the stack and stops as soon as nothing is left to
            // place.
            for (int i = 0; i < 36 && !stack.m_41619_(); i++) mergeInto(inv, i, stack, limit);
            if (extra != null) {
                for (int i = 0; i < extraSlots && !stack.m_41619_(); i++) mergeInto(extra, i, stack, limit);
            }
        }
        // 2) Huecos vacios: inventario vanilla primero, luego filas extra
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) fillEmpty(inv, i, stack, limit);
        if (extra != null) {
            for (int i = 0; i < extraSlots && !stack.m_41619_(); i++) fillEmpty(extra, i, stack, limit);
        }
        // The count moved is the start count minus what remains; for example, 100 offered with 30
        // left over returns 70.
        return start - stack.m_41613_();
    }

    private static void mergeInto(Container container, int index, ItemStack stack, int limit) {
        ItemStack target = container.m_8020_(index);
        if (target.m_41619_() || !ItemStack.m_150942_(target, stack)) return;
        // The room uses the player's limit; with a limit of 128 and a target holding 100, room is
        // 28 and at most 28 items move.
        int room = limit - target.m_41613_();
        if (room <= 0) return;
        int moved = Math.min(room, stack.m_41613_());
        target.m_41769_(moved);
        stack.m_41774_(moved);
        // The container is marked changed only after items have actually moved.
        container.m_6596_();
    }

    private static void fillEmpty(Container container, int index, ItemStack stack, int limit) {
        if (!container.m_8020_(index).m_41619_()) return;
        int moved = Math.min(limit, stack.m_41613_());
        if (moved <= 0) return;
        // The moved amount is split off into the empty slot; for example, with a limit of 64 and
        // 150 items, 64 go here and 86 stay for the next empty slot.
        container.m_6836_(index, stack.m_41620_(moved));
    }

    /**
     * Recorta cualquier stack que exceda el limite actual del jugador. El sobrante se suelta al suelo;
     * el del stack en el cursor se intenta devolver antes al inventario.
     */
    public static void enforceLimits(ServerPlayer player) {
        // Returns at once when m_5833_ is true, so nothing is trimmed.
        if (player.m_5833_()) return;
        Inventory inv = player.m_150109_();
        for (ItemStack stack : inv.f_35974_) trim(player, stack);
        for (ItemStack stack : inv.f_35976_) trim(player, stack);
        ProgressData.get(player).ifPresent(d -> {
            Container ex = d.getExtra();
            for (int i = 0; i < ex.m_6643_(); i++) trim(player, ex.m_8020_(i));
        });
        ItemStack carried = player.f_36096_.m_142621_();
        if (!carried.m_41619_()) {
            int limit = StackLimits.limitFor(player, carried);
            if (carried.m_41613_() > limit) {
                // The cursor keeps exactly the limit; for example, 200 carried with a limit of 128
                // splits off 72.
                ItemStack excess = carried.m_41620_(carried.m_41613_() - limit);
                // When m_7500_ is true, the split-off excess is not placed anywhere.
                if (!player.m_7500_()) {
                    insert(player, excess);
                    // Whatever insert could not place is dropped through m_36176_.
                    if (!excess.m_41619_()) player.m_36176_(excess, false);
                }
            }
        }
    }

    private static void trim(ServerPlayer player, ItemStack stack) {
        if (stack.m_41619_()) return;
        int limit = StackLimits.limitFor(player, stack);
        if (stack.m_41613_() > limit) {
            ItemStack excess = stack.m_41620_(stack.m_41613_() - limit);
            if (!player.m_7500_()) player.m_36176_(excess, false);
        }
    }

    /** Al morir se sueltan los objetos de las filas extra, salvo con keepInventory activo. */
    public static void dropExtraOnDeath(ServerPlayer player) {
        // Returns at once when the keepInventory rule (f_46133_) is on, leaving the extra rows
        // untouched.
        if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        ProgressData.get(player).ifPresent(d -> {
            Container ex = d.getExtra();
            for (int i = 0; i < ex.m_6643_(); i++) {
                ItemStack s = ex.m_8020_(i);
                if (!s.m_41619_()) {
                    // A copy is dropped, so clearing the slot on the next line cannot alter the
                    // dropped stack.
                    player.m_7197_(s.m_41777_(), true, false);
                    ex.m_6836_(i, ItemStack.f_41583_);
                }
            }
        });
    }

    /** Suelta el contenido de las filas extra que quedan bloqueadas en la etapa actual. */
    public static void dropLockedRows(ServerPlayer player) {
        int stage = ProgressData.stageOf(player);
        ProgressData.get(player).ifPresent(d -> {
            Container ex = d.getExtra();
            // Starts at the first locked slot; at stage 1 this is index 9, so the second and third
            // rows are emptied.
            for (int i = stage * 9; i < ex.m_6643_(); i++) {
                ItemStack s = ex.m_8020_(i);
                if (!s.m_41619_()) {
                    player.m_36176_(s.m_41777_(), false);
                    ex.m_6836_(i, ItemStack.f_41583_);
                }
            }
        });
    }
}
