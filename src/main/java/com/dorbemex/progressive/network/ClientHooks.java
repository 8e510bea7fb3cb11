/*
 * Sets the local client player's stage from a synced value; does nothing when no client player
 * exists or that player has no progress data.
 */
package com.dorbemex.progressive.network;

import com.dorbemex.progressive.data.ProgressData;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

/** Client-only hooks. */
public final class ClientHooks {
    private ClientHooks() {}

    public static void applyStage(int stage) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player != null) {
            ProgressData.get(player).ifPresent(cap -> cap.setStage(stage));
        }
    }
}
