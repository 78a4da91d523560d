/*
 * Yields every value of the first iterator and then every value of the second, as one sequence.
 */
package unnamed;

public class ConcatenatedLongIterator extends PrimitiveIterators2.LongIterator {
    private final PrimitiveIterators2.LongIterator firstIterator, secondIterator;
    private boolean onFirst;

    public ConcatenatedLongIterator(PrimitiveIterators2.LongIterator firstIterator,
            PrimitiveIterators2.LongIterator secondIterator) {
        this.firstIterator = firstIterator;
        this.secondIterator = secondIterator;
        this.onFirst = true;
    }

    @Override
    public boolean hasNext() {
        if (onFirst) {
            if (firstIterator.hasNext()) {
                return true;
            }
            // onFirst flips only here, so nextLong keeps reading the first iterator until hasNext
            // has seen it exhausted; callers must call hasNext before each nextLong.
            onFirst = false;
        }
        return secondIterator.hasNext();
    }

    @Override
    public long nextLong() {
        return (onFirst ? firstIterator : secondIterator).nextLong();
    }
}
