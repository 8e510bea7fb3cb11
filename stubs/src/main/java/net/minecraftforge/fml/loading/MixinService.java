// Forge's mixin loading stand-in, written for this project.
package net.minecraftforge.fml.loading;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class MixinService extends MixinServiceAbstract
    implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  static IMixinTransformerFactory factory;

  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory f) factory = f;
    super.offer(internal);
  }

  public String getName() { return "Stand-in"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return this; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(Client.class.getName()); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

  private static ClassLoader loader() {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    return loader != null ? loader : ClassLoader.getSystemClassLoader();
  }

  public InputStream getResourceAsStream(String name) { return loader().getResourceAsStream(name); }
  public URL[] getClassPath() { return new URL[0]; }
  public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
  public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
  public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader()); }
  public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

  /**
   * Ignores transform and reads the bytes straight from the class loader, unlike Forge's mixin
   * service, which can first pass the class through its other transformers when asked.
   */
  public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      if (in == null) throw new ClassNotFoundException(name);
      ClassNode node = new ClassNode();
      new ClassReader(in).accept(node, flags);
      return node;
    }
  }

  record Key(String name) implements IPropertyKey {}
  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
  public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }

  public String getPropertyString(IPropertyKey key, String fallback) {
    Object value = PROPERTIES.get(key);
    return value != null ? value.toString() : fallback;
  }

  /** Makes the side CLIENT, so the config's "client" mixins apply. */
  public static class Client extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
    public void init() {}
    public String getSideName() { return "CLIENT"; }
    public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
  }
}
