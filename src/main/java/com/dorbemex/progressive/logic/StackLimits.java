package com.dorbemex.progressive.logic;

import com.dorbemex.progressive.ProgressiveInventoryMod;
import com.dorbemex.progressive.data.ProgressData;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public final class StackLimits {

    /**
     * Registry maxima are raised by this factor once, so they match the highest per-player limit;
     * lower stages are capped by limitFor.
     */
    public static final int GLOBAL_FACTOR = 8;
    private static final Map<Item, Integer> ORIGINAL = new HashMap<>();
    /** Jugador que esta clicando (para saber su etapa en los Slots). */
    public static final ThreadLocal<Player> CLICKING = new ThreadLocal<>();

    private StackLimits() {}

    public static int multiplier(int stage) {
        return switch (stage) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 4;
            // Stage 3 and every higher value use GLOBAL_FACTOR.
            default -> GLOBAL_FACTOR;
        };
    }

    /** Limite maximo de stack para un jugador concreto segun su etapa. */
    public static int limitFor(Player player, ItemStack stack) {
        // Items with an original maximum of 1 are not recorded and keep their own limit. An
        // original of 16 gives 16, 32 and 64, then 128 from stage 3.
        Integer original = ORIGINAL.get(stack.m_41720_());
        if (original == null) return stack.m_41741_();
        return original * multiplier(ProgressData.stageOf(player));
    }

    /** Limite maximo dentro del contexto de click activo (slots compartidos). */
    public static int clickLimit(ItemStack stack) {
        Player player = CLICKING.get();
        // With no clicking player on this thread, the item's raised maximum applies.
        return player == null ? stack.m_41741_() : limitFor(player, stack);
    }

    /** Amplia los maximos de stack de TODOS los items registrados, una sola vez. */
    public static synchronized void raiseAll() {
        // A non-empty map marks the raise as done, since a second run would multiply the maxima
        // again.
        if (!ORIGINAL.isEmpty()) return;
        Field field = findMaxStackField();
        if (field == null) {
            ProgressiveInventoryMod.LOGGER.error(
                "[MKF] No se encontro el campo de maximo de stack: los stacks grandes NO funcionaran.");
            return;
        }
        try {
            for (Item item : ForgeRegistries.ITEMS) {
                int original = field.getInt(item);
                // Maximum-1 items are left unchanged and unrecorded.
                if (original > 1) {
                    field.setInt(item, original * GLOBAL_FACTOR);
                    ORIGINAL.put(item, original);
                }
            }
            ProgressiveInventoryMod.LOGGER.info("[MKF] Stacks ampliados en {} items.", ORIGINAL.size());
        } catch (Exception e) {
            ProgressiveInventoryMod.LOGGER.error("[MKF] Error ampliando stacks", e);
        }
    }

    /**
     * Localiza el campo int no estatico del maximo de stack de Item comparando
     * sus valores en tres items conocidos de maximo 64, 16 y 1.
     */
    private static Field findMaxStackField() {
        try {
            for (Field field : Item.class.getDeclaredFields()) {
                if (field.getType() != int.class || Modifier.isStatic(field.getModifiers())) continue;
                // Required to read and write non-public fields; the first field matching all three
                // probes wins.
                field.setAccessible(true);
                if (field.getInt(Items.f_41905_) == 64
                        && field.getInt(Items.f_42584_) == 16
                        && field.getInt(Items.f_42390_) == 1) {
                    return field;
                }
            }
        } catch (Exception e) {
            ProgressiveInventoryMod.LOGGER.error("[MKF] Error buscando el campo de stack", e);
        }
        return null;
    }
}
