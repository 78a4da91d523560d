/*
 * Yields only the values of a source LongIterator that the LongPredicate accepts, looking one
 * element ahead. hasNext pulls from the source until it finds a match or runs out, and caches the
 * outcome in hasNextFound and nextValue. nextFetched marks that cache as current, so repeated
 * hasNext calls consume no further source values. nextLong returns the cached value.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.function.LongPredicate;

public class FilteringIterator3 extends PrimitiveIterators2.LongIterator {
    private boolean hasNextFound;
    private final PrimitiveIterators2.LongIterator source;
    private boolean nextFetched;
    private final LongPredicate filter;
    private long nextValue;

    public FilteringIterator3(PrimitiveIterators2.LongIterator iterator, LongPredicate filter) {
        this.source = iterator;
        this.filter = filter;
    }

    
    private void advance() {
        while (source.hasNext()) {
            nextValue = source.nextLong();
            if (this.filter.test(this.nextValue)) {
                this.hasNextFound = true;
                return;
            }
        }
        this.hasNextFound = false;
    }

    @Override
    public boolean hasNext() {
        if (!this.nextFetched) {
            advance();
            this.nextFetched = true;
        }
        return this.hasNextFound;
    }

    @Override
    public long nextLong() {
        if (!this.nextFetched) {
            this.hasNextFound = hasNext();
        }
        if (!this.hasNextFound) {
            throw new NoSuchElementException();
        }
        // Clearing the flag makes the next hasNext or nextLong fetch a new match; without it the
        // same value would be returned again.
        this.nextFetched = false;
        return this.nextValue;
    }
}
