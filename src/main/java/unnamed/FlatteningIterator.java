/*
 * Turns a stream of doubles into one flat stream by mapping each source value to a closeable inner
 * source and yielding that source's values in turn. hasNext does all the advancing and closes each
 * inner source once it is left or the source runs out. nextDouble only reads from the current
 * inner iterator, so callers must call hasNext before each nextDouble.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FlatteningIterator extends PrimitiveIterators2.DoubleIterator {
    private final PrimitiveIterators2.DoubleIterator sourceIterator;
    private final FailableDoubleFunction<? extends CloseableSource> mapper;
    private PrimitiveIterators2.DoubleIterator currentIterator;
    private CloseableSource currentInner;

    public FlatteningIterator(
            PrimitiveIterators2.DoubleIterator sourceIterator,
            FailableDoubleFunction<? extends CloseableSource> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        // Move on to the next non-empty inner iterator, closing the inner source left behind.
        while ((currentIterator == null) || !currentIterator.hasNext()) {
            // A new source value is pulled only when the current inner iterator is absent or
            // exhausted.
            if (sourceIterator.hasNext()) {
                if (currentInner != null) {
                    currentInner.close();
                    currentInner = null;
                }
                double value = sourceIterator.nextDouble();
                CloseableSource inner = mapper.apply(value);
                // A null mapping is skipped without being recorded or closed.
                if (inner == null) {
                    continue;
                }

                currentInner = inner;
                // An empty inner source is still kept as currentInner, so the next pass closes it
                // before mapping the following value.
                if (inner.iterator().hasNext()) {
                    currentIterator = inner.iterator();
                    return true;
                }
            } else {
                if (currentInner != null) {
                    currentInner.close();
                    currentInner = null;
                }
                // Once the source is exhausted, the last inner source is closed here, so after
                // hasNext returns false nothing stays open.
                return false;
            }
        }
        return true;
    }

    @Override
    public double nextDouble() {
        // currentIterator is null only until hasNext first finds a non-empty inner source; after
        // that, an exhausted inner iterator decides what happens.
        if (currentIterator == null) {
            throw new NoSuchElementException();
        }
        return currentIterator.nextDouble();
    }
}
