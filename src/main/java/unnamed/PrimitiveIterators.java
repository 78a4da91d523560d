/*
 * Provides lookahead bases for double, long and int iterators. A subclass supplies only
 * computeNext, which must set nextValue and hasValue for the next element, or clear hasValue at
 * the end. The first hasNext or next call triggers the first computeNext; after that, each next
 * returns the held value and at once computes the following one, so the iterator stays one element
 * ahead. The private constructor keeps the outer class from being instantiated.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PrimitiveIterators {
    private PrimitiveIterators() {
    }

    public static abstract class DoubleIteratorBase extends PrimitiveIterators2.DoubleIterator {
        public boolean hasValue;
        public boolean nextFetched;
        public double nextValue;

        @Override
        public boolean hasNext() {
            // nextFetched is set only here and never cleared, so this branch runs once; later
            // refills come from nextDouble.
            if (!nextFetched) {
                computeNext();
                nextFetched = true;
            }
            return hasValue;
        }

        @Override
        public double nextDouble() {
            if (!nextFetched) {
                hasNext();
            }
            if (!hasValue) {
                throw new NoSuchElementException();
            }
            // Trace for a source of 1.0 then end: hasNext computes 1.0, nextDouble returns 1.0 and
            // computes again, which clears hasValue, and the next call throws
            // NoSuchElementException.
            double d = nextValue;
            computeNext();
            return d;
        }

        public abstract void computeNext();
    }

    public static abstract class LongIteratorBase extends PrimitiveIterators2.LongIterator {
        public boolean hasValue;
        public boolean nextFetched;
        public long nextValue;

        @Override
        public boolean hasNext() {
            if (!nextFetched) {
                computeNext();
                nextFetched = true;
            }
            return hasValue;
        }

        @Override
        public long nextLong() {
            if (!nextFetched) {
                hasNext();
            }
            if (!hasValue) {
                throw new NoSuchElementException();
            }
            // Copied before computeNext overwrites nextValue with the following element.
            long r = nextValue;
            computeNext();
            return r;
        }

        public abstract void computeNext();
    }

    public static abstract class IntIteratorBase extends PrimitiveIterators2.IntIterator2 {
        public boolean hasValue;
        public boolean nextFetched;
        public int nextValue;

        @Override
        public boolean hasNext() {
            if (!nextFetched) {
                computeNext();
                nextFetched = true;
            }
            return hasValue;
        }

        @Override
        public int nextInt() {
            if (!nextFetched) {
                hasNext();
            }
            // Once hasValue is cleared, every further call throws here without calling computeNext
            // again.
            if (!hasValue) {
                throw new NoSuchElementException();
            }
            int r = nextValue;
            computeNext();
            return r;
        }

        public abstract void computeNext();
    }
}
