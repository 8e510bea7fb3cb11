/*
 * Sends one stage number to the client, where it is handed to ClientHooks.applyStage on the main
 * thread.
 */
package com.dorbemex.progressive.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Servidor -> cliente: la etapa actual del jugador. */
public class StageSyncPacket {

    private final int stage;

    public StageSyncPacket(int stage) {
        this.stage = stage;
    }

    public static void encode(StageSyncPacket msg, FriendlyByteBuf buf) {
        // Encode and decode must write and read the same single int, in that order.
        buf.m_130130_(msg.stage);
    }

    public static StageSyncPacket decode(FriendlyByteBuf buf) {
        return new StageSyncPacket(buf.m_130242_());
    }

    public static void handle(StageSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Solo en el cliente.
            if (ctx.get().getDirection().getReceptionSide().isClient()) {
                ClientHooks.applyStage(msg.stage);
            }
        });
        // Marked handled right away; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
