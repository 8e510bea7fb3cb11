// Forge stand-in, written for this project.
package net.minecraftforge.fml;

public enum LogicalSide {
  CLIENT, SERVER;
  public boolean isClient() { return this == CLIENT; }
}
