/*
 * Wraps a long iterator so each nextLong returns one element and discards up to skipCount minus
 * one following elements; with skipCount 3 over 1..7 it yields 1, 4, 7.
 */
package unnamed;

public class SkipLongIterator extends PrimitiveIterators2.LongIterator {
    private final PrimitiveIterators2.LongIterator delegate;
    private final int skipCount;
    public SkipLongIterator(PrimitiveIterators2.LongIterator it,int count){
        this.delegate=it;
        this.skipCount=count;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public long nextLong() {
        long v = this.delegate.nextLong();
        int i = 1;
        while (i < this.skipCount && this.delegate.hasNext()) {
            this.delegate.nextLong();
            i++;
        }
        return v;
    }
}
