/*
 * Sets up one channel that connects only when both sides report the same protocol string,
 * registers the stage-sync and inventory-open packets, and pushes a player's stage to that
 * player's own client.
 */
package com.dorbemex.progressive.network;

import com.dorbemex.progressive.ProgressiveInventoryMod;
import com.dorbemex.progressive.data.ProgressData;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** Registers the mod's network channel and its packets. */
public final class Network {
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ProgressiveInventoryMod.MODID, "main"),
            () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    private Network() {}

    public static void register() {
        // Ids follow registration order, so both sides must register packets in the same order;
        // appending a new packet keeps existing ids unchanged.
        int id = 0;
        CHANNEL.registerMessage(id++, StageSyncPacket.class, StageSyncPacket::encode,
                StageSyncPacket::decode, StageSyncPacket::handle);
        CHANNEL.registerMessage(id++, OpenInventoryPacket.class, OpenInventoryPacket::encode,
                OpenInventoryPacket::decode, OpenInventoryPacket::handle);
    }

    /** Sends the player's current stage to that player's client. */
    public static void syncStage(ServerPlayer player) {
        // The stage is read at send time, so the packet carries the server's current value.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new StageSyncPacket(ProgressData.stageOf(player)));
    }
}
