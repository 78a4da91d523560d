/*
 * Shared singleton creator that wraps a long spliterator in
 * SpliteratorFactories.MappedLongSpliterator and passes the other four arguments through
 * unchanged.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

/** Factory for {@code OfLong} spliterators. */
public final class LongSpliteratorFactory
    implements SpliteratorFactories.SpliteratorFactory.SpliteratorCreator {
  public static final LongSpliteratorFactory INSTANCE = new LongSpliteratorFactory();

  @Override
  public final Spliterator createSpliterator(
      Spliterator spliterator,
      Spliterator sref2,
      Function function,
      int op,
      long typeFlags) {
    // The cast throws ClassCastException if the incoming spliterator is not a Spliterator.OfLong.
    return new SpliteratorFactories.MappedLongSpliterator<>(
        (Spliterator.OfLong) spliterator, sref2, function, op, typeFlags);
  }
}
