package unnamed;

public class DoubleSourceIterator extends PrimitiveIterators.DoubleIterator {
    private final Clock source;

    public DoubleSourceIterator(Clock from) {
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
