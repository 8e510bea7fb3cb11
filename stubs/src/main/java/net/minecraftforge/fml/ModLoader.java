// Forge stand-in, written for this project.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.locale.Language;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

/** Loads the class path's mods (folders with META-INF/mods.toml) in Forge's order, for the client dist. */public final class ModLoader {
  private static boolean loaded;

  public static synchronized void load() throws Exception {
    if (loaded) return;
    loaded = true;
    List.of(Items.f_41905_, MenuType.GENERIC_9x3);
    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
      Path toml = Path.of(url.toURI());
      Path root = toml.getParent().getParent();
      List<Class<?>> mods = new ArrayList<>();
      try (Stream<Path> files = Files.walk(root)) {
        for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
          String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
          Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
          Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
          if (type.isAnnotationPresent(Mod.class)) mods.add(type);
          if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
      }
      for (Class<?> mod : mods) mod.getConstructor().newInstance();
      // Reads mod ids with a regex rather than parsing the TOML as Forge does.
      Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
      while (modId.find()) Language.load(modId.group(1));
    }
    // Fills registries directly, firing no registry event as Forge does.
    DeferredRegister.fillAll();
    modBus.post(new RegisterCapabilitiesEvent());
    fire(modBus, new FMLCommonSetupEvent());
    fire(modBus, new FMLClientSetupEvent());
    modBus.post(new RegisterKeyMappingsEvent());
    fire(modBus, new FMLLoadCompleteEvent());
  }

  /**
   * Runs queued work right after the post on this thread; Forge dispatches to mods in parallel
   * first.
   */
  private static void fire(IEventBus bus, ParallelDispatchEvent event) {
    bus.post(event);
    event.work.forEach(Runnable::run);
  }
}
