package com.dorbemex.progressive.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

/** Atajos de teclado del cliente. */
public final class ModKeys {

    /** Tecla para abrir el inventario (I por defecto). */
    public static final KeyMapping OPEN_INVENTORY = new KeyMapping(
            "key.mkf_progressive_inventory.open",
            InputConstants.Type.KEYSYM,
            73,
            "key.categories.inventory");

    /**
     * Holder only. ClientEvents polls OPEN_INVENTORY every client tick, and the expanded screen
     * also closes on it.
     */
    private ModKeys() {
    }
}
