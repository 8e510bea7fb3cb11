/*
 * Carries no fields, so encoding writes nothing and decoding builds a fresh instance. When it
 * reaches the server, it opens the expanded inventory menu over the sender's own extra container
 * through Forge's openScreen, which also tells the client to build the matching menu and screen.
 */
package com.dorbemex.progressive.network;

import com.dorbemex.progressive.data.ProgressData;
import com.dorbemex.progressive.menu.ExpandedInventoryMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/** Cliente -> servidor: abrir el inventario expandido. Sin datos. */
public class OpenInventoryPacket {

    public static void encode(OpenInventoryPacket msg, FriendlyByteBuf buf) {
    }

    public static OpenInventoryPacket decode(FriendlyByteBuf buf) {
        return new OpenInventoryPacket();
    }

    public static void handle(OpenInventoryPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Runs on the main server thread; nothing opens when the sender is missing or its
        // ProgressData capability is absent.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // El menu del servidor usa el contenedor extra del propio jugador; el del cliente lo crea ModMenus.
            if (player != null) {
                ProgressData.get(player).ifPresent(data -> NetworkHooks.openScreen(player, new SimpleMenuProvider(
                        (id, inv, p) -> new ExpandedInventoryMenu(id, inv, data.getExtra()),
                        Component.m_237115_("container.crafting"))));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
