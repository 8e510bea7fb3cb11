/*
 * Client-only setup on the mod bus: ties the expanded inventory menu type to its screen, so opened
 * menus of that type display it, and registers the mod's key mapping so it appears among the
 * controls.
 */
package com.dorbemex.progressive.events;

import com.dorbemex.progressive.ModMenus;
import com.dorbemex.progressive.ProgressiveInventoryMod;
import com.dorbemex.progressive.client.ExpandedInventoryScreen;
import com.dorbemex.progressive.client.ModKeys;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Solo de cliente, bus del mod: pantalla del menú expandido y tecla del mod. */
@Mod.EventBusSubscriber(modid = ProgressiveInventoryMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModBusEvents {

    private ClientModBusEvents() {
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // Deferred with enqueueWork because lifecycle setup events can run off the main thread,
        // while the screen binding has to happen on it.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.EXPANDED_INVENTORY.get(), ExpandedInventoryScreen::new));
    }

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(ModKeys.OPEN_INVENTORY);
    }
}
