package com.dorbemex.progressive.menu;

import com.dorbemex.progressive.data.ProgressData;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Slot de una fila extra. Solo es utilizable (arrastrable/mostrable) si el
 * jugador ha alcanzado la etapa correspondiente a esa fila.
 */
public class ExtraSlot extends StackSlot {

    /**
     * Row 0..2, unlocked once the stage exceeds it; this matches the stage*9 boundary used when
     * dropping locked rows.
     */
    private final int row;

    public ExtraSlot(Container container, int index, int x, int y, Player player, int row) {
        super(container, index, x, y, player);
        this.row = row;
    }

    private boolean unlocked() {
        return ProgressData.stageOf(player) > row;
    }

    @Override
    public boolean m_6659_() {
        // Los slots bloqueados quedan inactivos
        return unlocked();
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        // Locked slots accept nothing, but items already in them stay until dropped.
        return unlocked() && super.m_5857_(stack);
    }
}
