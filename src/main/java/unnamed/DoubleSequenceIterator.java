/*
 * Produces an endless sequence of doubles that starts at a seed; each later element comes from
 * applying the generator to the one before.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public class DoubleSequenceIterator extends PrimitiveIterators2.DoubleIterator {

    private final DoubleUnaryOperator generator;
    private double val;

    public DoubleSequenceIterator(final double seed, final DoubleUnaryOperator generator) {
        this.generator = generator;
        this.val = seed;
    }

    @Override
    public boolean hasNext() {
        return true;
    }


    /**
     * Returns the current value and only then advances. With seed 1 and x -> x * 2, successive
     * calls yield 1, 2, 4. hasNext is always true, so callers must limit how many values they
     * take.
     */
    @Override
    public double nextDouble() {
        final double res = this.val;
        this.val = this.generator.applyAsDouble(res);
        return res;
    }
}
