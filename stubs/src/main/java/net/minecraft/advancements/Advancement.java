// Minecraft stand-in, written for this project.
package net.minecraft.advancements;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public record Advancement(ResourceLocation getId, Set<String> criteria) {
}
