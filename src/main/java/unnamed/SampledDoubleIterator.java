package unnamed;

public class SampledDoubleIterator extends NumberIterators.DoubleIterator {
    private final NumberIterators.DoubleIterator source;
    private final int step;

    public SampledDoubleIterator(NumberIterators.DoubleIterator source, int step) {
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
        int x = 1;

        // skip the values between two samples
        while(x < this.step && this.source.hasNext()) {
            this.source.nextDouble();
            ++x;
        }

        return rc;
    }
}
