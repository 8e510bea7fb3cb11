// Stand-in for Minecraft, written for this project.
package net.minecraft.nbt;

public interface Tag {
}
