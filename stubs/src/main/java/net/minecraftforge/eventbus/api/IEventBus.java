// Forge stand-in, written for this project.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public interface IEventBus {
  void register(Object target);

  boolean post(Event event);

  static IEventBus create() {
    List<Method> listeners = new ArrayList<>();
    return new IEventBus() {
      @Override
      public void register(Object target) {
        // Takes only a Class and its static listeners, unlike Forge, which also registers an
        // object's instance methods.
        for (Method m : ((Class<?>) target).getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())) listeners.add(m);
      }

      @Override
      public boolean post(Event event) {
        for (Method m : listeners) {
          if (!m.getParameterTypes()[0].isInstance(event)) continue;
          try {
            m.invoke(null, event);
          } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
        return event.isCanceled();
      }
    };
  }
}
