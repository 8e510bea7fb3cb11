/*
 * Entry point for Forge loading: it exposes the mod id and shared logger, and hooks the deferred
 * menu register onto the mod event bus during construction.
 */
package com.dorbemex.progressive;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * MKF Progressive Inventory: inventario ampliado que se desbloquea por etapas.
 */
@Mod(ProgressiveInventoryMod.MODID)
public class ProgressiveInventoryMod {

    /**
     * Namespace for the menu registry, the capability key and the event subscribers' modid.
     */
    public static final String MODID = "mkf_progressive_inventory";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ProgressiveInventoryMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Must run during construction, before registry events fire.
        ModMenus.MENUS.register(modBus);
    }
}
