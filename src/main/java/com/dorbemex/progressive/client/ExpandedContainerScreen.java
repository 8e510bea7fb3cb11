package com.dorbemex.progressive.client;

import com.dorbemex.progressive.data.ProgressData;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

/**
 * Cliente. Pantalla de cofre con 3 filas extra de inventario del jugador;
 * las filas bloqueadas por la etapa del jugador se atenúan.
 */
public class ExpandedContainerScreen extends ContainerScreen {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("textures/gui/container/generic_54.png");

    private final int rows;

    public ExpandedContainerScreen(ChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.rows = menu.m_39265_();
        this.f_97727_ += 54; // 3 filas extra de inventario del jugador.
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        // 17 pixels of header plus 18 per container row. With 3 rows, the player section starts 71
        // pixels down.
        int topHeight = rows * 18 + 17;
        // Cabecera (título + N filas del contenedor).
        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, topHeight);
        // Inventario del jugador, 3 filas extra y barra, desde la textura del cofre.
        graphics.m_280218_(TEXTURE, x, y + topHeight, 0, 126, this.f_97726_, 67);
        for (int r = 0; r < 3; r++) {
            // All three extra rows reuse the same 18-pixel strip from texture row 139.
            graphics.m_280218_(TEXTURE, x, y + topHeight + 67 + r * 18, 0, 139, this.f_97726_, 18);
        }
        // The bottom piece sits 67 + 54 below the header, past the stock section and the three
        // extra rows.
        graphics.m_280218_(TEXTURE, x, y + topHeight + 67 + 54, 0, 193, this.f_97726_, 29);

        int stage = f_96541_ != null && f_96541_.f_91074_ != null
                ? ProgressData.stageOf(f_96541_.f_91074_) : 0;
        for (int r = 0; r < 3; r++) {
            // Stage N leaves the first N extra rows undimmed. Stage 0, also used when there is no
            // client player, dims all three.
            if (r >= stage) {
                int top = y + topHeight + 67 + r * 18;
                graphics.m_280509_(x + 7, top, x + 7 + 162, top + 18, 0xB0000000);
            }
        }
    }
}
