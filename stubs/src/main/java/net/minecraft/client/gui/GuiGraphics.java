// Minecraft stand-in, written for this project.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Draws into an image; with no game art, a texture is a blank grey placeholder. */
public class GuiGraphics {
  public static final int PLACEHOLDER = 0xFFC6C6C6;
  public final BufferedImage image;
  private final Graphics2D g;

  public GuiGraphics(int width, int height) {
    image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    g = image.createGraphics();
  }

  public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { m_280509_(x, y, x + width, y + height, PLACEHOLDER); }

  public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
    g.setColor(new Color(argb, true));
    g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
  }

  /**
   * The font and shadow flag are ignored here, while the game draws with the given font and adds a
   * drop shadow when the flag is set.
   */
  public int m_280614_(Font font, Component text, int x, int y, int rgb, boolean shadow) {
    g.setColor(new Color(rgb));
    g.drawString(text.getString(), x, y + 8);
    return x + g.getFontMetrics().stringWidth(text.getString());
  }

  public void translate(int x, int y) { g.translate(x, y); }
  public void save(File file) throws IOException { ImageIO.write(image, "png", file); }
}
