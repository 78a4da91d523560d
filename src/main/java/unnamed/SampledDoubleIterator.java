/*
 * Yields every step-th value of a source double iterator: each nextDouble returns one source
 * value, then discards up to step − 1 of the values after it, stopping early when the source runs
 * out.
 */
package unnamed;

public class SampledDoubleIterator extends PrimitiveIterators2.DoubleIterator {
    private final PrimitiveIterators2.DoubleIterator source;
    private final int step;

    public SampledDoubleIterator(PrimitiveIterators2.DoubleIterator source, int step) {
        this.source = source;
        this.step = step;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public double nextDouble() {
        double rc = this.source.nextDouble();
        // x counts the values used in this call. With step 3 and a source of 1,2,3,4 the results
        // are 1 then 4; a step of 1 or less skips nothing.
        int x = 1;

        // skip the values between two samples
        while(x < this.step && this.source.hasNext()) {
            this.source.nextDouble();
            ++x;
        }

        return rc;
    }
}
