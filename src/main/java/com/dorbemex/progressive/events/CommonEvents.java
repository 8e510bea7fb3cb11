/*
 * Forge game-bus handlers that tie the progress capability into play. They attach ProgressData to
 * every player, carry it across clones, and resync the stage to the client on login, respawn and
 * dimension change. Player deaths drop the extra container, while other kills made by a player
 * feed ProgressManager. From stage 1 upward, item pickups are routed through InventoryOps. Every
 * 20 ticks the server enforces inventory limits, and a command lets operators read or set the
 * stage.
 */
package com.dorbemex.progressive.events;

import com.dorbemex.progressive.ProgressiveInventoryMod;
import com.dorbemex.progressive.data.ProgressData;
import com.dorbemex.progressive.data.ProgressProvider;
import com.dorbemex.progressive.logic.InventoryOps;
import com.dorbemex.progressive.logic.ProgressManager;
import com.dorbemex.progressive.menu.MenuExtender;
import com.dorbemex.progressive.network.Network;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Eventos comunes del juego (bus de eventos de Forge).
 */
@Mod.EventBusSubscriber(modid = ProgressiveInventoryMod.MODID)
public final class CommonEvents {

    private CommonEvents() {
    }

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // The presence check stops a second provider from being added under the same key.
        if (event.getObject() instanceof Player player && !player.getCapability(ProgressData.CAP).isPresent()) {
            event.addCapability(new ResourceLocation(ProgressiveInventoryMod.MODID, "progress"), new ProgressProvider());
        }
    }

    /** Copia el progreso (etapa + extra) al clonar el jugador. */
    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        // Revived so that get(original) can yield the old data, then invalidated again once the
        // copy is done.
        original.reviveCaps();
        ProgressData.get(original).ifPresent(old ->
                ProgressData.get(event.getEntity()).ifPresent(fresh -> fresh.copyFrom(old)));
        original.invalidateCaps();
    }

    /** Sincroniza la etapa al cliente en cada entrada al mundo. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ProgressiveInventoryMod.LOGGER.info("[MKF] {} entro al mundo: datos de progreso presentes = {}, etapa = {}",
                    player.m_7755_().getString(), ProgressData.get(player).isPresent(), ProgressData.stageOf(player));
            // Logs whether the capability is present and the stage before sending it, which helps
            // trace players who lack data.
            Network.syncStage(player);
        }
    }

    /** Resincroniza tras reaparecer y tras cambiar de dimensión. */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Network.syncStage(player);
        }
    }

    @SubscribeEvent
    public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            Network.syncStage(player);
        }
    }

    /** Al morir, el jugador suelta su contenedor extra. */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        // The rest runs only when the level's f_46443_ is false; onPickup uses the same guard.
        if (dead.m_9236_().f_46443_) {
            return;
        }
        if (dead instanceof ServerPlayer player) {
            InventoryOps.dropExtraOnDeath(player);
            // Returning here means player deaths never reach the kill-progress code below.
            return;
        }
        // Diagnóstico: registra quién causa la muerte de ciertas entidades.
        EntityType<?> type = dead.m_6095_();
        // Logging only: these three types still continue on to the killer check afterward.
        if (type == EntityType.f_20565_
                || type == EntityType.f_20496_
                || type == EntityType.f_217015_) {
            Entity cause = event.getSource().m_7639_();
            ProgressiveInventoryMod.LOGGER.info("[MKF] Murio {} (causante: {})",
                    type.m_20675_(),
                    cause == null ? "ninguno" : cause.m_7755_().getString());
        }
        // Avance de etapas por muertes causadas por jugadores.
        if (event.getSource().m_7639_() instanceof ServerPlayer killer) {
            // Any non-player death whose source resolves to a ServerPlayer counts, including the
            // three logged types.
            ProgressManager.onKilled(killer, type);
        }
    }

    /**
     * Con etapa 0 la recogida sigue el camino vanilla; desde la etapa 1 el
     * ítem pasa por la inserción propia.
     */
    @SubscribeEvent
    public static void onPickup(EntityItemPickupEvent event) {
        Player player = event.getEntity();
        // At stage 0, or when f_46443_ is set, vanilla handles the pickup untouched.
        if (player.m_9236_().f_46443_ || ProgressData.stageOf(player) <= 0) {
            return;
        }
        ItemEntity itemEntity = event.getItem();
        if (itemEntity.m_32063_()) {
            return;
        }
        // This stack is handed to InventoryOps.insert, and afterward it decides whether the entity
        // is removed or keeps what is left.
        ItemStack remainder = itemEntity.m_32055_().m_41777_();
        if (remainder.m_41619_()) {
            return;
        }
        // Read before the insert so the statistic uses the item type even if remainder ends up
        // empty.
        Item item = remainder.m_41720_();
        int inserted = InventoryOps.insert(player, remainder);
        // Nothing inserted means the event is not cancelled and vanilla pickup runs.
        if (inserted <= 0) {
            return; // no entró nada: recogida vanilla.
        }
        // Se cancela la recogida vanilla; la entidad sobrante (si la hay)
        // solo cambia de cantidad.
        event.setCanceled(true);
        // Receives the inserted count, not the original size. For example, with 64 on the ground
        // and 40 inserted, 40 is reported here and in the statistic, and the entity is reset to
        // the 24 left in remainder.
        player.m_7938_(itemEntity, inserted);
        if (remainder.m_41619_()) {
            itemEntity.m_146870_();
        } else {
            itemEntity.m_32045_(remainder);
        }
        // Estadística de recogida.
        player.m_6278_(Stats.f_12984_.m_12902_(item), inserted);
    }

    /** Amplía los menús de contenedor al abrirse. */
    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        // Runs for every opened container menu; MenuExtender decides which ones change.
        MenuExtender.extend(event.getContainer(), event.getEntity());
    }

    /** Cada 20 ticks, en el servidor, se aplican los límites de inventario. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Each server-side player tick is seen once, at END.
        if (event.phase != TickEvent.Phase.END || event.side != LogicalSide.SERVER) {
            return;
        }
        // Runs on player tick counts 0, 20, 40 and so on.
        if (event.player instanceof ServerPlayer player && player.f_19797_ % 20 == 0) {
            InventoryOps.enforceLimits(player);
        }
    }

    /** /mkfprogress [etapa 0-3] — consulta y ajuste manual de la etapa. */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Only sources that pass m_6761_(2) can run either form.
        event.getDispatcher().register(Commands.m_82127_("mkfprogress")
                .requires(source -> source.m_6761_(2))
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    if (!ProgressData.get(player).isPresent()) {
                        ctx.getSource().m_81352_(Component.m_237113_("[MKF] ERROR: el jugador no tiene datos de progreso."));
                        return 0;
                    }
                    int current = ProgressData.stageOf(player);
                    ctx.getSource().m_288197_(() -> Component.m_237113_("Progreso MKF: etapa actual "
                            + current + " de " + ProgressData.MAX_STAGE), false);
                    // The current stage is also the command's numeric result.
                    return current;
                })
                .then(Commands.m_82129_("stage", IntegerArgumentType.integer(0, ProgressData.MAX_STAGE))
                        .executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            // Brigadier has already limited the argument to 0..MAX_STAGE, so
                            // setStage does not need to clamp here.
                            int stage = IntegerArgumentType.getInteger(ctx, "stage");
                            if (!ProgressData.get(player).isPresent()) {
                                ctx.getSource().m_81352_(Component.m_237113_("[MKF] ERROR: el jugador no tiene datos de progreso."));
                                return 0;
                            }
                            // Order: store the stage, apply dropLockedRows for it, align
                            // advancements, and only then send the final stage to the client.
                            ProgressData.get(player).ifPresent(data -> data.setStage(stage));
                            InventoryOps.dropLockedRows(player);
                            ProgressManager.syncAdvancements(player, stage);
                            Network.syncStage(player);
                            ctx.getSource().m_288197_(() -> Component.m_237113_("Progreso MKF: etapa " + stage), false);
                            return 1;
                        })));
    }
}
