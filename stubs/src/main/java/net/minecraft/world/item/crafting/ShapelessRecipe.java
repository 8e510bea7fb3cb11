// Minecraft stand-in, written for this project.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public record ShapelessRecipe(ItemStack result, List<Item> ingredients) implements CraftingRecipe {
  @Override
  public boolean matches(CraftingContainer grid, Level level) {
    // Exact items only, unlike Minecraft, where an ingredient can accept several items.
    List<Item> needed = new ArrayList<>(ingredients);
    for (int i = 0; i < grid.m_6643_(); i++) if (!grid.m_8020_(i).m_41619_() && !needed.remove(grid.m_8020_(i).m_41720_())) return false;
    return needed.isEmpty();
  }

  @Override public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) { return result.m_41777_(); }
}
