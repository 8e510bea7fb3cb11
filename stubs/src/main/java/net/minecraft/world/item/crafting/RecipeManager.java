// Minecraft stand-in, written for this project.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class RecipeManager {
  private final List<CraftingRecipe> crafting = List.of(
      new ShapelessRecipe(new ItemStack(Items.OAK_PLANKS, 4), List.of(Items.OAK_LOG)),
      new ShapelessRecipe(new ItemStack(Items.STICK, 4), List.of(Items.OAK_PLANKS, Items.OAK_PLANKS)));

  /**
   * Ignores type, unlike Minecraft, which searches only recipes of that type.
   */
  public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) { return crafting.stream().map(r -> (T) r).filter(r -> r.matches(container, level)).findFirst(); }
}
