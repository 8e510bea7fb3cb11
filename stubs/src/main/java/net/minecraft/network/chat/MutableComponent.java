// Minecraft stand-in, written for this project.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
  /**
   * A plain set of formats, where the game keeps a Style object.
   */
  public final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);
  private final String text;
  private final boolean translate;

  MutableComponent(String text, boolean translate) {
    this.text = text;
    this.translate = translate;
  }

  public MutableComponent m_130940_(ChatFormatting format) {
    style.add(format);
    return this;
  }

  public MutableComponent m_130944_(ChatFormatting... formats) {
    style.addAll(List.of(formats));
    return this;
  }

  @Override public String getString() { return translate ? Language.get(text) : text; }
}
