// Minecraft stand-in, written for this project.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.IdMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;

/** Packet bytes over a netty buffer; vanilla writes an item's count as one byte. */
public class FriendlyByteBuf {
  private final ByteBuf source = Unpooled.buffer();
  public boolean readBoolean() { return source.readBoolean(); }

  public FriendlyByteBuf writeBoolean(boolean value) {
    source.writeBoolean(value);
    return this;
  }

  public byte readByte() { return source.readByte(); }

  public FriendlyByteBuf writeByte(int value) {
    source.writeByte(value);
    return this;
  }

  public FriendlyByteBuf m_130130_(int value) {
    while ((value & -128) != 0) {
      source.writeByte(value & 127 | 128);
      value >>>= 7;
    }
    source.writeByte(value);
    return this;
  }

  /**
   * No length limit here, while the game throws once a VarInt runs past five bytes.
   */
  public int m_130242_() {
    int value = 0;
    int shift = 0;
    byte b;
    do {
      b = source.readByte();
      value |= (b & 127) << shift;
      shift += 7;
    } while ((b & 128) != 0);
    return value;
  }

  public <T> void m_236818_(IdMap<T> map, T value) { m_130130_(map.getId(value)); }
  public <T> T m_236816_(IdMap<T> map) { return map.byId(m_130242_()); }

  public FriendlyByteBuf writeUtf(String text) {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    m_130130_(bytes.length);
    source.writeBytes(bytes);
    return this;
  }

  /**
   * No maximum length is checked, unlike the game, which rejects strings that are too long.
   */
  public String readUtf() {
    byte[] bytes = new byte[m_130242_()];
    source.readBytes(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }

  public FriendlyByteBuf m_130079_(CompoundTag tag) {
    source.writeByte(tag == null ? 0 : 10);
    try {
      if (tag != null) tag.write(new ByteBufOutputStream(source));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return this;
  }

  public CompoundTag m_130260_() {
    try {
      return source.readByte() == 0 ? null : CompoundTag.read(new ByteBufInputStream(source));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public ItemStack m_130267_() {
    if (!readBoolean()) return ItemStack.f_41583_;
    Item item = m_236816_(BuiltInRegistries.f_257033_);
    ItemStack stack = new ItemStack(item, readByte());
    stack.readShareTag(m_130260_());
    return stack;
  }

  public FriendlyByteBuf m_130055_(ItemStack stack) { return writeItemStack(stack, true); }

  public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
    writeBoolean(!stack.m_41619_());
    if (!stack.m_41619_()) {
      Item item = stack.m_41720_();
      m_236818_(BuiltInRegistries.f_257033_, item);
      writeByte(stack.m_41613_());
      m_130079_(item.isDamageable(stack) || item.m_41468_() ? (limitedTag ? stack.getShareTag() : stack.m_41783_()) : null);
    }
    return this;
  }
}
