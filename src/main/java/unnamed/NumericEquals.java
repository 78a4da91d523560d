/*
 * Element comparator for JUnit array comparisons that checks doubles or floats within the
 * tolerance given at construction.
 */
package unnamed;

import org.junit.internal.ComparisonCriteria;

public class NumericEquals extends ComparisonCriteria {

    /**
     * Boxed tolerance, passed as the delta argument to assertEquals.
     */
    public Object expected;

    public NumericEquals(float expected) {
        this.expected = expected;
    }

    public NumericEquals(double expected) {
        this.expected = expected;
    }

    @Override
    public void assertElementsEqual(Object actual, Object expected) {

        // Any actual that is not a Double is cast to Float, and expected and the tolerance are
        // cast to the same boxed type, so all three must match.
        if (actual instanceof Double) {

            Assertions.assertEquals((Double) actual, (Double) expected, (Double) this.expected);

        } else {

            Assertions.assertEquals((Float) actual, (Float) expected, (Float) this.expected);

        }
    }
}
