// Minecraft stand-in, written for this project.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
  private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

  /**
   * Loads each advancement lazily on first request with only its criterion names, where the game
   * loads all of them at data reload.
   */
  public Advancement m_136041_(ResourceLocation id) {
    return advancements.computeIfAbsent(id, key -> {
      InputStream in = ClassLoader.getSystemResourceAsStream("data/" + key.namespace() + "/advancements/" + key.path() + ".json");
      if (in == null) return null;
      JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
      return new Advancement(key, json.getAsJsonObject("criteria").keySet());
    });
  }
}
