// Minecraft stand-in, written for this project.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** The en_us strings of the loaded mods (there are no vanilla assets: vanilla keys show as themselves). */
public final class Language {
  private static final Map<String, String> STRINGS = new HashMap<>();

  public static void load(String namespace) {
    InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
    if (in != null) {
      Map<?, ?> json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
      json.forEach((k, v) -> STRINGS.put((String) k, (String) v));
    }
  }

  public static String get(String key) { return STRINGS.getOrDefault(key, key); }
}
