// Minecraft stand-in, written for this project.
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Also Forge's capability holder: providers are gathered from AttachCapabilitiesEvent when built. */
public class Entity implements ICapabilityProvider {
  public int f_19797_;
  private final EntityType<?> type;
  private Level level;
  private Map<ResourceLocation, ICapabilityProvider> capabilities = Map.of();
  private boolean capabilitiesValid = true;

  public Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
    AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
    MinecraftForge.EVENT_BUS.post(event);
    capabilities = event.getCapabilities();
  }

  public Level m_9236_() { return level; }
  public void setLevel(Level level) { this.level = level; }
  public EntityType<?> m_6095_() { return type; }
  public Component m_7755_() { return Component.m_237115_(type.m_20675_()); }
  public void m_213846_(Component message) {}
  public void m_7938_(Entity taken, int count) {}
  /**
   * Removes the entity from the level's list at once, where Minecraft only marks it removed.
   */
  public void m_146870_() { level.entities.remove(this); }
  public void tick() { f_19797_++; }

  @Override
  public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
    if (capabilitiesValid) {
      for (ICapabilityProvider provider : capabilities.values()) {
        LazyOptional<T> found = provider.getCapability(cap, side);
        if (found.isPresent()) return found;
      }
    }
    return LazyOptional.empty();
  }

  public void invalidateCaps() { capabilitiesValid = false; }
  public void reviveCaps() { capabilitiesValid = true; }

  public CompoundTag serializeCaps() {
    CompoundTag tag = new CompoundTag();
    capabilities.forEach((key, provider) -> {
      if (provider instanceof INBTSerializable s) tag.m_128365_(key.toString(), (Tag) s.serializeNBT());
    });
    return tag;
  }

  public void deserializeCaps(CompoundTag tag) {
    capabilities.forEach((key, provider) -> {
      if (provider instanceof INBTSerializable s && tag.get(key.toString()) != null) s.deserializeNBT(tag.get(key.toString()));
    });
  }
}
