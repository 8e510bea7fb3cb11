/*
 * Client-side screen for ExpandedInventoryMenu that stacks a header, six 18-pixel rows and a
 * footer from the vanilla inventory texture. Rows 3 to 5 are the extra rows, and those above the
 * player's ProgressData stage get a dark overlay. Its own key mapping also closes it, and the
 * player model is drawn only when a client player exists.
 */
package com.dorbemex.progressive.client;

import com.dorbemex.progressive.data.ProgressData;
import com.dorbemex.progressive.menu.ExpandedInventoryMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/** Cliente. Inventario del jugador con 3 filas extra que se desbloquean por etapa. */
public class ExpandedInventoryScreen extends AbstractContainerScreen<ExpandedInventoryMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("textures/gui/container/inventory.png");

    private static final int HEADER_H = 83;
    private static final int ROW_H = 18;
    /**
     * Source offset of the footer strip, which covers the hotbar area.
     */
    private static final int FOOTER_V = 137;
    private static final int FOOTER_H = 29;

    public ExpandedInventoryScreen(ExpandedInventoryMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97726_ = 176;
        // Same total as the background: 83 + 6 × 18 + 29 = 220.
        this.f_97727_ = 220; // 166 vanilla + 3 filas extra.
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // La tecla del mod también cierra la pantalla.
        if (ModKeys.OPEN_INVENTORY.m_90832_(keyCode, scanCode)) {
            // On a match, m_7379_ runs and true is returned, so super.m_7933_ never receives that
            // key.
            m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Call order matters: m_280273_ output precedes everything super draws, and m_280072_
        // output follows it.
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // super.m_280003_ is not called, so this one string at (97, 8) is the only text drawn.
        graphics.m_280614_(this.f_96547_, this.f_96539_, 97, 8, 0x404040, false);
        // La etiqueta del inventario del jugador no se dibuja.
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        // Cabecera.
        graphics.m_280218_(TEXTURE, x, y, 0, 0, 176, HEADER_H);
        // 6 filas de inventario.
        for (int r = 0; r < 6; r++) {
            // Every row reuses the same 18-pixel strip starting at v = 83, directly under the
            // header.
            graphics.m_280218_(TEXTURE, x, y + HEADER_H + r * ROW_H, 0, HEADER_H, 176, ROW_H);
        }
        graphics.m_280218_(TEXTURE, x, y + HEADER_H + 6 * ROW_H, 0, FOOTER_V, 176, FOOTER_H);

        // Atenuar las filas de inventario bloqueadas por la etapa actual.
        int stage = f_96541_ != null && f_96541_.f_91074_ != null
                ? ProgressData.stageOf(f_96541_.f_91074_) : 0;
        // Only the last three of the six rows can be locked. With stage 1, r = 1 and r = 2 are
        // covered, at y + 83 + 4 × 18 = y + 155 and y + 173. With no player, stage is 0, so all
        // three rows are covered. The overlay is 162 pixels wide, nine 18-pixel slots starting at
        // x + 7.
        for (int r = 0; r < 3; r++) {
            if (r >= stage) {
                int top = y + HEADER_H + (3 + r) * ROW_H;
                graphics.m_280509_(x + 7, top, x + 7 + 162, top + ROW_H, 0xB0000000);
            }
        }

        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            // The last two offsets measure the mouse against the point (x + 51, y + 25).
            InventoryScreen.m_274545_(graphics, x + 51, y + 75, 30,
                    x + 51 - mouseX, y + 75 - 50 - mouseY, f_96541_.f_91074_);
        }
    }
}
