// Minecraft stand-in, written for this project.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
  public static final MenuType<ChestMenu> GENERIC_9x3 = BuiltInRegistries.MENU.register(new ResourceLocation("generic_9x3"),
      new MenuType<>((id, inventory, data) -> ChestMenu.threeRows(id, inventory, new SimpleContainer(27))));
  private final IContainerFactory<T> factory;
  public MenuType(IContainerFactory<T> factory) { this.factory = factory; }
  public T create(int containerId, Inventory inventory, FriendlyByteBuf data) { return factory.create(containerId, inventory, data); }
}
