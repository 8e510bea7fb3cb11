/*
 * Builds the player's expanded inventory menu from the player's Inventory, a 2x2 crafting grid
 * with a result slot, and a 27-slot extra container, in the slot order given in the class comment.
 * Main, hotbar and offhand slots are StackSlots, and the extra rows are ExtraSlots given their row
 * number. All slots are always present, so menu indices stay fixed while locking is decided per
 * slot. m_6199_ looks up a crafting recipe for the grid on the server and publishes the result to
 * slot 0. m_7648_ routes shift-clicks through moveStack, which asks each slot's m_5857_ and
 * m_5866_, so stage limits and locked rows apply there too.
 */
package com.dorbemex.progressive.menu;

import com.dorbemex.progressive.ModMenus;
import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

/**
 * Menu del inventario expandido (tecla E). Layout de slots (indices):
 *  0      -> resultado crafteo
 *  1..4   -> crafteo 2x2
 *  5..8   -> armadura (casco..botas)
 *  9..35  -> inventario principal
 *  36..44 -> hotbar
 *  45     -> mano secundaria
 *  46..72 -> filas extra (0..3 por etapa)
 */
public class ExpandedInventoryMenu extends AbstractContainerMenu {

    /**
     * The *_END constants are exclusive bounds, used as i < end in moveStack; MAIN_END equals
     * HOTBAR_START.
     */
    public static final int RESULT = 0;
    public static final int ARMOR_START = 5;
    public static final int MAIN_START = 9;
    public static final int MAIN_END = 36;
    public static final int HOTBAR_START = 36;
    public static final int HOTBAR_END = 45;
    public static final int OFFHAND = 45;
    public static final int EXTRA_START = 46;
    public static final int EXTRA_END = 73;

    /**
     * ARMOR and ARMOR_ICONS are parallel arrays: entry k becomes menu slot 5 + k.
     */
    private static final EquipmentSlot[] ARMOR = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final ResourceLocation[] ARMOR_ICONS = {
        InventoryMenu.f_39693_, InventoryMenu.f_39694_, InventoryMenu.f_39695_, InventoryMenu.f_39696_};

    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player owner;

    public ExpandedInventoryMenu(int containerId, Inventory inv, Container extra) {
        super(ModMenus.EXPANDED_INVENTORY.get(), containerId);
        this.owner = inv.f_35978_;

        // --- Resultado del crafteo ---
        m_38897_(new ResultSlot(inv.f_35978_, craftSlots, resultSlots, 0, 154, 28));
        // --- Crafteo 2x2 ---
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 2; c++) {
                // Grid index c + r * 2 runs row by row: the top row holds 0 and 1, the bottom row
                // 2 and 3.
                m_38897_(new Slot(craftSlots, c + r * 2, 98 + c * 18, 18 + r * 18));
            }
        }
        // --- Armadura ---
        for (int k = 0; k < 4; k++) {
            final EquipmentSlot equipment = ARMOR[k];
            final ResourceLocation icon = ARMOR_ICONS[k];
            // Inventory index 39 - k reverses the order: k = 0 (HEAD) uses inventory index 39 and
            // k = 3 (FEET) uses 36.
            m_38897_(new Slot(inv, 39 - k, 8, 8 + k * 18) {
                @Override
                public int m_6641_() {
                    // Returns a fixed 1 here, so StackLimits does not affect the armor slots.
                    return 1;
                }

                @Override
                public boolean m_5857_(ItemStack stack) {
                    return stack.canEquip(equipment, ExpandedInventoryMenu.this.owner);
                }

                @Override
                public boolean m_8010_(Player player) {
                    ItemStack stack = m_7993_();
                    // The result is false only when the slot is non-empty, m_7500_ is false and
                    // EnchantmentHelper.m_44920_ holds for the stack; every other case defers to
                    // super.
                    return !stack.m_41619_()
                        && !player.m_7500_()
                        && EnchantmentHelper.m_44920_(stack)
                        ? false : super.m_8010_(player);
                }

                @Override
                public Pair<ResourceLocation, ResourceLocation> m_7543_() {
                    return Pair.of(InventoryMenu.f_39692_, icon);
                }
            });
        }
        // --- Inventario principal ---
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                // Inventory index 9 + r * 9 + c, so r = 1, c = 0 maps to index 18; these become
                // menu slots 9 to 35.
                m_38897_(new StackSlot(inv, 9 + r * 9 + c, 8 + c * 18, 84 + r * 18, owner));
            }
        }
        // --- Hotbar ---
        for (int c = 0; c < 9; c++) {
            // Inventory indices 0 to 8 become menu slots 36 to 44, drawn below the extra rows at y
            // 196.
            m_38897_(new StackSlot(inv, c, 8 + c * 18, 196, owner));
        }
        // --- Mano secundaria ---
        m_38897_(new StackSlot(inv, 40, 77, 62, owner) {
            @Override
            public Pair<ResourceLocation, ResourceLocation> m_7543_() {
                return Pair.of(InventoryMenu.f_39692_, InventoryMenu.f_39697_);
            }
        });
        // --- Filas extra (siempre presentes; ExtraSlot las bloquea segun etapa) ---
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                // Row r is drawn below the main grid at y = 84 + (3 + r) * 18, so r = 0 sits at y
                // 138. Row r is passed to ExtraSlot, which enables it only once the stage exceeds
                // r.
                m_38897_(new ExtraSlot(extra, r * 9 + c, 8 + c * 18, 84 + (3 + r) * 18, owner, r));
            }
        }
    }

    @Override
    public void m_6199_(Container container) {
        Level level = owner.m_9236_();
        // Returns when f_46443_ is set; the ServerPlayer cast below depends on this check.
        if (level.f_46443_) return;
        ServerPlayer serverPlayer = (ServerPlayer) owner;
        ItemStack result = ItemStack.f_41583_;
        Optional<CraftingRecipe> recipe = level.m_7654_().m_129894_()
            .m_44015_(RecipeType.f_44107_, craftSlots, level);
        if (recipe.isPresent()) {
            CraftingRecipe found = recipe.get();
            // The result stays empty unless m_40135_ accepts the recipe for this player.
            if (resultSlots.m_40135_(level, serverPlayer, found)) {
                result = found.m_5874_(craftSlots, level.m_9598_());
            }
        }
        resultSlots.m_6836_(0, result);
        m_150404_(0, result);
        // The result is written to the result container and to menu slot 0, then sent to the owner
        // with the current m_182425_ state id so the client shows the same item.
        serverPlayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(f_38840_, m_182425_(), 0, result));
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        resultSlots.m_6211_();
        // The result is cleared on both sides, but grid items go back to the player through
        // m_150411_ only on the server.
        if (!player.m_9236_().f_46443_) {
            m_150411_(player, craftSlots);
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always true, so no condition ever closes this menu.
        return true;
    }

    @Override
    public boolean m_5882_(ItemStack stack, Slot slot) {
        // Slots backed by resultSlots are excluded, so m_5882_ never pulls items from the crafting
        // output.
        return slot.f_40218_ != resultSlots && super.m_5882_(stack, slot);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Shift-click routing: the result slot fills main and hotbar from the end, then the extra
        // rows. The grid and armor slots (index below 9) fill main and hotbar, then extra. An
        // armor piece with a free matching armor slot goes there, and an offhand item goes to an
        // empty offhand slot. Other slots move between main and hotbar with extra as overflow,
        // while the extra rows send items to the hotbar first, then main.
        Slot slot = f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            ItemStack copy = stack.m_41777_();
            EquipmentSlot equipment = Mob.m_147233_(copy);
            if (index == RESULT) {
                boolean moved = moveStack(stack, MAIN_START, HOTBAR_END, true);
                if (!stack.m_41619_()) moved |= moveStack(stack, EXTRA_START, EXTRA_END, true);
                if (!moved) return ItemStack.f_41583_;
                slot.m_40234_(stack, copy);
            } else if (index < MAIN_START) {
                boolean moved = moveStack(stack, MAIN_START, HOTBAR_END, false);
                if (!stack.m_41619_()) moved |= moveStack(stack, EXTRA_START, EXTRA_END, false);
                if (!moved) return ItemStack.f_41583_;
            } else if (equipment.m_20743_() == EquipmentSlot.Type.ARMOR && !f_38839_.get(8 - equipment.m_20749_()).m_6657_()) {
                int target = 8 - equipment.m_20749_();
                // The armor target index comes from m_20749_ and receives a one-slot range.
                if (!moveStack(stack, target, target + 1, false)) return ItemStack.f_41583_;
            } else if (equipment == EquipmentSlot.OFFHAND && !f_38839_.get(OFFHAND).m_6657_()) {
                if (!moveStack(stack, OFFHAND, OFFHAND + 1, false)) return ItemStack.f_41583_;
            } else {
                boolean moved;
                if (index < HOTBAR_START) {
                    moved = moveStack(stack, HOTBAR_START, HOTBAR_END, false);
                    if (!stack.m_41619_()) moved |= moveStack(stack, EXTRA_START, EXTRA_END, false);
                } else if (index < HOTBAR_END) {
                    moved = moveStack(stack, MAIN_START, HOTBAR_START, false);
                    if (!stack.m_41619_()) moved |= moveStack(stack, EXTRA_START, EXTRA_END, false);
                } else if (index == OFFHAND) {
                    moved = moveStack(stack, MAIN_START, HOTBAR_END, false);
                    if (!stack.m_41619_()) moved |= moveStack(stack, EXTRA_START, EXTRA_END, false);
                } else {
                    // Items from the extra rows go only to the hotbar and main slots, never to
                    // other extra slots.
                    moved = moveStack(stack, HOTBAR_START, HOTBAR_END, false);
                    if (!stack.m_41619_()) moved |= moveStack(stack, MAIN_START, HOTBAR_START, false);
                }
                if (!moved) return ItemStack.f_41583_;
            }
            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            // An unchanged count returns empty, meaning nothing moved.
            if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
            slot.m_142406_(player, stack);
            // For the result slot, anything still left after m_142406_ is dropped through
            // m_36176_.
            if (index == RESULT) player.m_36176_(stack, false);
            return copy;
        }
        return ItemStack.f_41583_;
    }

    private boolean moveStack(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            // This pass runs only when m_41753_ holds. When reversed it walks from end - 1 down to
            // start, otherwise from start up to end - 1, stopping once the stack is used up.
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.m_150942_(stack, target) && slot.m_5857_(stack)) {
                    // Room comes from the slot's m_5866_, so StackSlot limits apply; a slot capped
                    // at 128 that holds 100 takes at most 28.
                    int room = slot.m_5866_(stack) - target.m_41613_();
                    if (room > 0) {
                        int amount = Math.min(room, stack.m_41613_());
                        target.m_41769_(amount);
                        stack.m_41774_(amount);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (!slot.m_6657_() && slot.m_5857_(stack)) {
                    // Capped by the slot's m_5866_; an amount of 0 leaves the slot empty and does
                    // not count as a move.
                    int amount = Math.min(stack.m_41613_(), slot.m_5866_(stack));
                    if (amount > 0) {
                        slot.m_269060_(stack.m_41620_(amount));
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        // The result is true if any item moved in either pass, and m_7648_ returns empty when it
        // is false.
        return moved;
    }
}
