package com.dorbemex.progressive.menu;

import com.dorbemex.progressive.logic.StackLimits;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Slot cuyo tope de stack es el limite del jugador segun su etapa. */
public class StackSlot extends Slot {

    protected final Player player;

    public StackSlot(Container container, int index, int x, int y, Player player) {
        super(container, index, x, y);
        this.player = player;
    }

    @Override
    public int m_5866_(ItemStack stack) {
        return StackLimits.limitFor(player, stack);
    }
}
