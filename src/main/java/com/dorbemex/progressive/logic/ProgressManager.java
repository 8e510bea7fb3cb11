/*
 * Ties boss kills to stage progression. onKilled maps three boss entity types to a required stage
 * from 0 to 2. It advances the player's stage by one only when the current stage equals that
 * value, then grants the matching advancement, pushes the stage to the client through
 * Network.syncStage, and sends chat messages. syncAdvancements makes the three advancements match
 * a given stage by granting those below it and revoking the rest. ADVANCEMENTS and COMPLETION_TEXT
 * are indexed in parallel by the required stage, so their order must stay in step with the mapping
 * in onKilled.
 */
package com.dorbemex.progressive.logic;

import com.dorbemex.progressive.ProgressiveInventoryMod;
import com.dorbemex.progressive.data.ProgressData;
import com.dorbemex.progressive.network.Network;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;

public final class ProgressManager {

    /**
     * Index i is the stage a player must hold to earn that advancement; the ids are resolved under
     * the mod's namespace in find.
     */
    private static final String[] ADVANCEMENTS = {"kill_ender_dragon", "kill_wither", "kill_warden"};
    // Texto que el jugador ve al completar cada boss
    private static final String[] COMPLETION_TEXT = {
        "The Fall and End of the Ender Dragon, and a New Beginning",
        "The End of the Nether's Terror",
        "The Conquest of the Underground World"
    };

    private ProgressManager() {}

    private static Advancement find(ServerPlayer player, int index) {
        // Callers check the result for null and skip a missing advancement instead of failing.
        return player.f_8924_.m_129889_()
            .m_136041_(new ResourceLocation(ProgressiveInventoryMod.MODID, ADVANCEMENTS[index]));
    }

    /** Concede o revoca los advancements segun la etapa del jugador. */
    public static void syncAdvancements(ServerPlayer player, int stage) {
        for (int i = 0; i < ADVANCEMENTS.length; i++) {
            Advancement adv = find(player, i);
            if (adv == null) continue;
            // At stage 2 the first two advancements are granted and the third is revoked, through
            // the single criterion "completed".
            if (i < stage) player.m_8960_().m_135988_(adv, "completed");
            else player.m_8960_().m_135998_(adv, "completed");
        }
    }

    public static void onKilled(ServerPlayer killer, EntityType<?> type) {
        int required;
        // Each boss type maps to the stage it requires; any other entity type returns before
        // ProgressData is read.
        if (type == EntityType.f_20565_) required = 0;
        else if (type == EntityType.f_20496_) required = 1;
        else if (type == EntityType.f_217015_) required = 2;
        else return;

        var dataOpt = ProgressData.get(killer);
        if (!dataOpt.isPresent()) {
            ProgressiveInventoryMod.LOGGER.error("[MKF] El jugador {} no tiene datos de progreso", killer.m_7755_().getString());
            killer.m_213846_(Component.m_237113_("[MKF] ERROR: no se encontraron tus datos de progreso.").m_130940_(ChatFormatting.RED));
            return;
        }

        dataOpt.ifPresent(data -> {
            ProgressiveInventoryMod.LOGGER.info("[MKF] {} derroto a {} (etapa actual {}, necesita {})",
                killer.m_7755_().getString(), type.m_20675_(), data.getStage(), required);

            // Bosses must be beaten in order. At stage 0, killing the second boss (required 1)
            // only prompts for the previous boss. At stage 2, killing the first boss reports it as
            // already done.
            if (data.getStage() > required) {
                killer.m_213846_(Component.m_237113_("[MKF] This advancement was already completed.").m_130940_(ChatFormatting.GRAY));
                return;
            }
            if (data.getStage() < required) {
                killer.m_213846_(Component.m_237113_("[MKF] Defeat the previous boss first.").m_130940_(ChatFormatting.GRAY));
                return;
            }

            // The new stage is required + 1. ExtraSlot unlocks row r when the stage is greater
            // than r, so beating the first boss (stage 0 to 1) opens row 0, which the message
            // below calls row 1.
            data.setStage(required + 1);

            Advancement adv = find(killer, required);
            if (adv != null) killer.m_8960_().m_135988_(adv, "completed");

            // This runs after setStage, so the client receives the new stage rather than the old
            // one.
            Network.syncStage(killer);

            killer.m_213846_(Component.m_237113_(COMPLETION_TEXT[required])
                .m_130944_(ChatFormatting.GREEN, ChatFormatting.BOLD));
            killer.m_213846_(Component.m_237113_(
                "Inventory row " + (required + 1) + " unlocked. Press E to see it."));
        });
    }
}
