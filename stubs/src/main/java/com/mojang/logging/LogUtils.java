// Mojang's logging stand-in, written for this project.
package com.mojang.logging;

import org.slf4j.*;

public final class LogUtils {
  public static Logger getLogger() { return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass()); }
}
