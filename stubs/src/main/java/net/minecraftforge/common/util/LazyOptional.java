// Forge stand-in, written for this project.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public final class LazyOptional<T> {
  private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
  /**
   * Called again on every use; Forge resolves it once and caches the result.
   */
  private final Supplier<T> supplier;
  private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
  public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }

  public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

  public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
  public boolean isPresent() { return supplier != null; }
  public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(supplier.get()); }
  public <U> Optional<U> map(Function<? super T, ? extends U> mapper) { return isPresent() ? Optional.ofNullable(mapper.apply(supplier.get())) : Optional.empty(); }
}
