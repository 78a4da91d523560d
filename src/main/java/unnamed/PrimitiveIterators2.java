/*
 * Provides abstract iterator bases for long, double and int values: each boxed next() delegates to
 * an abstract primitive method the subclass implements, and remove() always throws
 * UnsupportedOperationException. Subclasses still supply hasNext(), since Iterator declares it and
 * none of these classes implement it.
 */
package unnamed;

import java.util.Iterator;

public final class PrimitiveIterators2 {

    private PrimitiveIterators2() {}

    public abstract static class LongIterator implements Iterator<Long> {
        @Override
        public Long next() {
            return nextLong();
        }

        /**
         * Subclasses return the next value here without boxing; next() boxes it.
         */
        public abstract long nextLong();

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public abstract static class DoubleIterator implements Iterator<Double> {
        @Override
        public Double next() {
            return nextDouble();
        }

        public abstract double nextDouble();

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public abstract static class IntIterator2 implements Iterator<Integer> {
        @Override
        public Integer next() {
            return nextInt();
        }

        public abstract int nextInt();

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }
}
