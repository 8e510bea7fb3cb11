// Minecraft stand-in, written for this project.
package net.minecraft;

public enum ChatFormatting { GRAY, GREEN, RED, BOLD }
