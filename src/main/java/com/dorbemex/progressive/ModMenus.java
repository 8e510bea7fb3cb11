/*
 * Registers the mod's menu types through a Forge deferred register. The single entry's factory
 * ignores the extra client data and always gives the new ExpandedInventoryMenu a fresh, empty
 * ExtraContainer of its own.
 */
package com.dorbemex.progressive;

import com.dorbemex.progressive.data.ExtraContainer;
import com.dorbemex.progressive.menu.ExpandedInventoryMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registro de los tipos de menú del mod. */
public final class ModMenus {

    /**
     * Entries added here only reach the game registry once ProgressiveInventoryMod's constructor
     * calls MENUS.register on the mod event bus.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, ProgressiveInventoryMod.MODID);

    /** Inventario del jugador expandido. */
    public static final RegistryObject<MenuType<ExpandedInventoryMenu>> EXPANDED_INVENTORY =
            MENUS.register("expanded_inventory", () -> IForgeMenuType.create((windowId, inv, data)
                    -> new ExpandedInventoryMenu(windowId, inv, new ExtraContainer())));

    private ModMenus() {
    }
}
