package unnamed;

public class DoubleSequenceIterator extends PrimitiveIterators2.DoubleIterator {

    private final DoubleOperator generator;
    private double val;

    public DoubleSequenceIterator(final double seed, final DoubleOperator generator) {
        this.generator = generator;
        this.val = seed;
    }

    @Override
    public boolean hasNext() {
        return true;
    }


    @Override
    public double nextDouble() {
        final double res = this.val;
        this.val = this.generator.apply(res);
        return res;
    }
}
