// Forge's mixin loading stand-in, written for this project.
package net.minecraftforge.fml.loading;

import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Java agent applying the mixin config named by its argument to net/minecraft/ classes as they load. */
public class MixinAgent {
  public static void premain(String config, Instrumentation inst) throws Exception {
    MixinBootstrap.init();
    Mixins.addConfiguration(config);
    Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, Phase.INIT);
    gotoPhase.invoke(null, Phase.DEFAULT);
    IMixinTransformer mixins = MixinService.factory.createTransformer();
    inst.addTransformer(new ClassFileTransformer() {
      public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
        if (name == null || !name.startsWith("net/minecraft/")) return null;
        try {
          String className = name.replace('/', '.');
          byte[] result = mixins.transformClassBytes(className, className, bytes);
          return result == bytes ? null : result;
        } catch (Throwable t) {
          t.printStackTrace(); // the JVM would swallow it
          return null;
        }
      }
    });
  }
}
