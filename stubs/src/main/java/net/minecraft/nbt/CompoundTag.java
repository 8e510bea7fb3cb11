// Minecraft stand-in, written for this project.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
  private final Map<String, Object> map = new LinkedHashMap<>();

  public Tag m_128365_(String key, Tag value) {
    map.put(key, value);
    return value;
  }

  public void m_128405_(String key, int value) { map.put(key, value); }
  public void putByte(String key, byte value) { map.put(key, value); }
  public void putString(String key, String value) { map.put(key, value); }
  /**
   * Ints, bytes and strings are stored raw, so this returns null for them, unlike the game, whose
   * get returns the stored tag of any type.
   */
  public Tag get(String key) { return map.get(key) instanceof Tag t ? t : null; }
  /**
   * Type 99 does not match any number here as it does in the game: only the exact id matches.
   */
  public boolean m_128425_(String key, int type) { return map.containsKey(key) && id(map.get(key)) == type; }
  public int m_128451_(String key) { return map.get(key) instanceof Number n ? n.intValue() : 0; }
  public byte getByte(String key) { return (byte) m_128451_(key); }
  public String getString(String key) { return map.get(key) instanceof String s ? s : ""; }
  public CompoundTag getCompound(String key) { return map.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
  public ListTag m_128437_(String key, int type) { return map.get(key) instanceof ListTag l && (l.isEmpty() || l.type() == type) ? l : new ListTag(); }

  public CompoundTag copy() {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      write(new DataOutputStream(bytes));
      return read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }
  @Override public int hashCode() { return map.hashCode(); }
  static byte id(Object v) { return (byte) (v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof String ? 8 : v instanceof ListTag ? 9 : 10); }

  public void write(DataOutput out) throws IOException {
    for (Map.Entry<String, Object> e : map.entrySet()) {
      out.writeByte(id(e.getValue()));
      out.writeUTF(e.getKey());
      write(out, e.getValue());
    }
    out.writeByte(0);
  }

  private static void write(DataOutput out, Object v) throws IOException {
    switch (id(v)) {
      case 1 -> out.writeByte((Byte) v);
      case 3 -> out.writeInt((Integer) v);
      case 8 -> out.writeUTF((String) v);
      case 9 -> {
        ListTag list = (ListTag) v;
        out.writeByte(list.type());
        out.writeInt(list.size());
        for (Tag t : list) write(out, t);
      }
      default -> ((CompoundTag) v).write(out);
    }
  }

  public static CompoundTag read(DataInput in) throws IOException {
    CompoundTag tag = new CompoundTag();
    for (byte type = in.readByte(); type != 0; type = in.readByte()) {
      String key = in.readUTF();
      tag.map.put(key, read(in, type));
    }
    return tag;
  }

  private static Object read(DataInput in, byte type) throws IOException {
    switch (type) {
      case 1: return in.readByte();
      case 3: return in.readInt();
      case 8: return in.readUTF();
      case 9:
        ListTag list = new ListTag();
        byte element = in.readByte();
        for (int i = in.readInt(); i > 0; i--) list.add((Tag) read(in, element));
        return list;
      default: return read(in);
    }
  }
}
