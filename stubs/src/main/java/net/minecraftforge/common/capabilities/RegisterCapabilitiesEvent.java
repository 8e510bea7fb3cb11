// Forge stand-in, written for this project.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
  public void register(Class<?> type) { CapabilityManager.register(type); }
}
