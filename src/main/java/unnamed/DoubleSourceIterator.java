/*
 * Turns a DoubleSupplier into an endless primitive double iterator; hasNext is always true, so
 * callers must limit how much they read.
 */
package unnamed;

import java.util.function.DoubleSupplier;

public class DoubleSourceIterator extends PrimitiveIterators2.DoubleIterator {
    private final DoubleSupplier source;

    public DoubleSourceIterator(DoubleSupplier from) {
        source = from;
    }

    @Override
    public double nextDouble() {
        return source.getAsDouble();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
