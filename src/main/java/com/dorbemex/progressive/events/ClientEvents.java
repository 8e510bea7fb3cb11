package com.dorbemex.progressive.events;

import com.dorbemex.progressive.ProgressiveInventoryMod;
import com.dorbemex.progressive.client.ModKeys;
import com.dorbemex.progressive.data.ProgressData;
import com.dorbemex.progressive.menu.MenuExtender;
import com.dorbemex.progressive.mixin.AbstractContainerScreenAccessor;
import com.dorbemex.progressive.network.Network;
import com.dorbemex.progressive.network.OpenInventoryPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Solo de cliente. Redirige la tecla y la pantalla de inventario al inventario
 * expandido y dibuja las filas extra en las GUIs de contenedor ampliadas.
 */
@Mod.EventBusSubscriber(modid = ProgressiveInventoryMod.MODID, value = Dist.CLIENT)
public final class ClientEvents {

    private static final ResourceLocation INVENTORY_TEXTURE =
            new ResourceLocation("textures/gui/container/inventory.png");

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Keys are polled once per tick, in the end phase.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // Drains every queued press. Presses with no player, with a screen open, or in spectator
        // are discarded, not deferred.
        while (ModKeys.OPEN_INVENTORY.m_90859_()) {
            if (mc.f_91074_ == null || mc.f_91080_ != null || mc.f_91074_.m_5833_()) {
                continue;
            }
            Network.CHANNEL.sendToServer(new OpenInventoryPacket());
        }
    }

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        if (event.getNewScreen() instanceof InventoryScreen) {
            Minecraft mc = Minecraft.m_91087_();
            // En creativo y espectador se deja el inventario vanilla; si no,
            // se cancela y se pide el expandido al servidor.
            if (mc.f_91074_ != null && !mc.f_91074_.m_7500_() && !mc.f_91074_.m_5833_()) {
                // Cancelled before the request is sent, so the stock inventory screen is never
                // shown.
                event.setCanceled(true);
                Network.CHANNEL.sendToServer(new OpenInventoryPacket());
            }
            // Returns even when nothing was cancelled, so an InventoryScreen never reaches the
            // container branch below.
            return;
        }
        // Pantallas de contenedor: si el menú se amplía, se agranda el alto
        // de la imagen en 3 filas.
        if (event.getNewScreen() instanceof AbstractContainerScreen<?> screen
                && !(screen instanceof CreativeModeInventoryScreen)) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) {
                return;
            }
            // The server calls extend for the same menu when it opens. The screen only grows, by 3
            // × 18 = 54, when extend returns true.
            if (MenuExtender.extend(screen.m_6262_(), mc.f_91074_)) {
                AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
                accessor.mkf$setImageHeight(accessor.mkf$getImageHeight() + 54);
            }
        }
    }

    /** Dibuja las filas extra del inventario en las GUIs de contenedor ampliadas. */
    @SubscribeEvent
    public static void onContainerBackground(ContainerScreenEvent.Render.Background event) {
        AbstractContainerScreen<?> screen = event.getContainerScreen();
        Integer frameTop = MenuExtender.frameTop(screen.m_6262_());
        Minecraft mc = Minecraft.m_91087_();
        // A null frameTop means this menu was not extended, so nothing extra is drawn.
        if (frameTop == null || mc.f_91074_ == null) {
            return;
        }
        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor) screen;
        GuiGraphics graphics = event.getGuiGraphics();
        int left = accessor.mkf$getLeftPos();
        int top = accessor.mkf$getTopPos() + frameTop;

        // 3 filas extra + barra, desde la textura del inventario del jugador.
        for (int r = 0; r < 3; r++) {
            // Extra rows start 54 below frameTop. Texture row 83 is the single row strip.
            graphics.m_280218_(INVENTORY_TEXTURE, left, top + 54 + r * 18,
                    0, 83, 176, 18);
        }
        // Footer at 54 + 3 × 18 = 108 below frameTop.
        graphics.m_280218_(INVENTORY_TEXTURE, left, top + 108, 0, 137, 176, 29);

        // Atenuar las filas bloqueadas por etapa.
        int stage = ProgressData.stageOf(mc.f_91074_);
        for (int r = 0; r < 3; r++) {
            // Same rule as the screens: stage N leaves the first N extra rows undimmed.
            if (r >= stage) {
                int rowTop = top + 54 + r * 18;
                graphics.m_280509_(left + 7, rowTop, left + 7 + 162, rowTop + 18, 0xB0000000);
            }
        }
    }
}
