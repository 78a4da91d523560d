/*
 * Adapts SpliteratorFactory's creator contract to doubles by passing every argument straight to
 * SpliteratorFactory.DoubleSpliteratorImpl.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

/**
 * Creates spliterators backed by a {@link Spliterator.OfDouble}.
 */
public final class DoubleSpliteratorFactory implements SpliteratorFactory.SpliteratorCreator {

    public static final DoubleSpliteratorFactory INSTANCE = new DoubleSpliteratorFactory();

    @Override
    public final Spliterator newSpliterator(
            final Spliterator container, final Spliterator spliterator,
            final Function transform,
            final int characteristics, final long size) {
        // The container must be a Spliterator.OfDouble; any other type throws ClassCastException
        // before the implementation is built.
        return new SpliteratorFactory.DoubleSpliteratorImpl<>((Spliterator.OfDouble) container, spliterator, transform, characteristics, size);
    }
}
