// Forge stand-in, written for this project.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
  private static final List<DeferredRegister<?>> ATTACHED = new ArrayList<>();
  private final Registry<T> registry;
  private final String modid;
  private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  private DeferredRegister(Registry<T> registry, String modid) {
    this.registry = registry;
    this.modid = modid;
  }

  public static <B> DeferredRegister<B> create(Registry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    // No duplicate-name check, unlike Forge, which throws.
    RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
    entries.put(object, supplier);
    return object;
  }

  /**
   * Ignores bus; Forge listens on it for the registry event.
   */
  public void register(IEventBus bus) { ATTACHED.add(this); }
  public static void fillAll() { ATTACHED.forEach(DeferredRegister::fill); }
  private void fill() { entries.forEach((object, supplier) -> object.value = registry.register(object.getId(), supplier.get())); }
}
