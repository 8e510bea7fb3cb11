/*
 * Mod-bus lifecycle handlers. They register the ProgressData capability type, set up the network
 * channel during common setup, and raise stack limits once all mods have loaded. Both setup steps
 * go through enqueueWork, so they run as queued main-thread work after the parallel stage of each
 * event.
 */
package com.dorbemex.progressive.events;

import com.dorbemex.progressive.ProgressiveInventoryMod;
import com.dorbemex.progressive.data.ProgressData;
import com.dorbemex.progressive.logic.StackLimits;
import com.dorbemex.progressive.network.Network;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;

/**
 * Eventos del bus del mod (ciclo de vida).
 */
@Mod.EventBusSubscriber(modid = ProgressiveInventoryMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModBusEvents {

    private ModBusEvents() {
    }

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // Without this, ProgressData.CAP has no registered type for player lookups to use.
        event.register(ProgressData.class);
    }

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // Network::register is queued here, so the channel must not be used before common setup
        // completes.
        event.enqueueWork(Network::register);
    }

    /**
     * Cuando todos los mods han terminado de cargar: subida de los topes de
     * apilado.
     */
    @SubscribeEvent
    public static void loadComplete(FMLLoadCompleteEvent event) {
        // Queued like the network setup, so StackLimits.raiseAll runs on the main thread.
        event.enqueueWork(StackLimits::raiseAll);
    }
}
