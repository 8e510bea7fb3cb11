/*
 * Checks the expanded inventory: opening it by the mod key and the inventory key, its slot layout
 * and locked slots, shift-click moves and closing, extra rows added to chest menus and drawn, and
 * unexpected layouts left alone.
 */
package com.dorbemex.progressive;

import static org.junit.jupiter.api.Assertions.*;

import com.dorbemex.progressive.client.ExpandedInventoryScreen;
import com.dorbemex.progressive.client.ModKeys;
import com.dorbemex.progressive.menu.ExpandedInventoryMenu;
import com.dorbemex.progressive.menu.MenuExtender;
import com.dorbemex.progressive.mixin.AbstractContainerScreenAccessor;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

class ScreenTest extends GameTest {

    private int count(AbstractContainerMenu menu, int slot) {
        return menu.f_38839_.get(slot).m_7993_().m_41613_();
    }

    @Test
    void modKeyOpensTheExpandedInventoryAroundTheOwnRows() {
        stage(1);
        data(player).getExtra().m_6836_(0, stack(Items.f_41905_, 100));
        player.m_150109_().f_35974_.set(9, stack(Items.IRON_HELMET, 1));
        mc.pressKey(73);
        mc.tick();
        ExpandedInventoryMenu menu = (ExpandedInventoryMenu) player.f_36096_;
        ExpandedInventoryMenu client = ((ExpandedInventoryScreen) mc.f_91080_).m_6262_();
        // The vanilla inventory menu's 46 slots come first, then 27 extra slots from 46 to 72, so
        // extra slot 0 shows at 46.
        assertEquals(73, client.f_38839_.size());
        assertEquals(100, count(client, 46));
        // At stage 1 only the first extra row, 46 to 54, is active, so 5 dirt clicked onto slot 55
        // stay carried until they are clicked onto slot 47.
        assertEquals(List.of(true, false), List.of(client.f_38839_.get(54).m_6659_(), client.f_38839_.get(55).m_6659_()));
        menu.setCarried(stack(Items.DIRT, 5));
        menu.clicked(55, false, player);
        menu.clicked(47, false, player);
        assertEquals(List.of(0, 5), List.of(count(client, 55), count(client, 47)));
        menu.f_38839_.get(1).set(stack(Items.OAK_LOG, 2));
        // Two logs in slot 1 show 4 in result slot 0; shift-clicking the result puts 8 in slot 44.
        assertEquals(4, count(client, 0));
        menu.clicked(0, true, player);
        assertEquals(8, count(client, 44));
        menu.clicked(46, true, player);
        menu.clicked(9, true, player);
        // Shift-clicks send the 100 from slot 46 to slot 36 and the helmet from slot 9 to slot 5.
        assertEquals(List.of(100, 1), List.of(count(client, 36), count(client, 5)));
        menu.f_38839_.get(2).set(stack(Items.OAK_LOG, 1));
        mc.pressKey(73);
        // The mod key closes the screen, restores the player's own menu and returns the log left
        // in the grid to slot 1.
        assertNull(mc.f_91080_);
        assertSame(player.inventoryMenu, player.f_36096_);
        assertSame(Items.OAK_LOG, player.m_150109_().m_8020_(1).m_41720_());
    }

    @Test
    void inventoryKeyOpensTheExpandedInventoryOutsideCreative() {
        assertTrue(mc.keyMappings.contains(ModKeys.OPEN_INVENTORY));
        assertEquals("Open Expanded Inventory", Component.m_237115_(ModKeys.OPEN_INVENTORY.getName()).getString());
        // Key 69 opens and closes the expanded screen outside creative; in creative it opens the
        // plain InventoryScreen.
        mc.pressKey(69);
        mc.tick();
        assertInstanceOf(ExpandedInventoryScreen.class, mc.f_91080_);
        mc.pressKey(69);
        assertNull(mc.f_91080_);
        player.gameMode = GameType.CREATIVE;
        mc.f_91074_.gameMode = GameType.CREATIVE;
        mc.pressKey(69);
        mc.tick();
        assertSame(InventoryScreen.class, mc.f_91080_.getClass());
    }

    @Test
    void chestMenusGetTheExtraRowsOnBothSides() {
        stage(1);
        player.openMenu(new SimpleMenuProvider((id, inventory, p) -> ChestMenu.threeRows(id, inventory, new SimpleContainer(27)),
                Component.m_237113_("Chest")));
        for (AbstractContainerMenu menu : List.of(player.f_36096_, mc.f_91074_.f_36096_)) {
            // A three-row chest has 27 plus 36 slots, or 90 with the extra 27. Hotbar slot 54
            // moves to y 197, which is 58 below the first extra slot, 63, at y 139.
            assertEquals(90, menu.f_38839_.size());
            assertEquals(List.of(197, 139), List.of(menu.f_38839_.get(54).f_40221_, menu.f_38839_.get(63).f_40221_));
        }
        AbstractContainerScreenAccessor screen = (AbstractContainerScreenAccessor) mc.f_91080_;
        // The image grows by 54, three rows of 18. One pixel below rowTop nothing is drawn, while
        // the pixels 19 and 37 below it, a row apart, hold the same colour.
        assertEquals(168 + 54, screen.mkf$getImageHeight());
        GuiGraphics graphics = mc.render();
        int x = screen.mkf$getLeftPos() + 100;
        int rowTop = screen.mkf$getTopPos() + 84 + 54;
        assertEquals(GuiGraphics.PLACEHOLDER, graphics.image.getRGB(x, rowTop + 1));
        assertNotEquals(GuiGraphics.PLACEHOLDER, graphics.image.getRGB(x, rowTop + 19));
        assertEquals(graphics.image.getRGB(x, rowTop + 19), graphics.image.getRGB(x, rowTop + 37));
    }

    @Test
    void menusWithoutTheStandardLayoutAreLeftAlone() {
        ChestMenu menu = ChestMenu.threeRows(7, player.m_150109_(), new SimpleContainer(27));
        menu.f_38839_.set(40, new Slot(player.m_150109_(), 22, 0, 0));
        // A foreign slot at 40 breaks the expected layout, so extend returns false and 63 slots
        // remain.
        assertFalse(MenuExtender.extend(menu, player));
        assertEquals(63, menu.f_38839_.size());
    }
}
