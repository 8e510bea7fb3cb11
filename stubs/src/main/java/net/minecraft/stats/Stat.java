// Minecraft stand-in, written for this project.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
