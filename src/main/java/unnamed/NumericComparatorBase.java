package unnamed;

/**
 * The number comparison of the comparators that rank ads: the higher value goes first.
 */
public abstract class NumericComparatorBase {
    protected int compareValues(double first, double second) {
        return Double.compare(second, first);
    }
}
