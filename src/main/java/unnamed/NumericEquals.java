package unnamed;

public class NumericEquals extends ComparisonBase {

    public Object expected;

    public NumericEquals(float expected) {
        this.expected = expected;
    }

    public NumericEquals(double expected) {
        this.expected = expected;
    }

    @Override
    public void assertClose(Object actual, Object expected) {

        if (actual instanceof Double) {

            Assertions.assertDoubleEquals((Double) actual, (Double) expected, (Double) this.expected);

        } else {

            Assertions.assertFloatEquals((Float) actual, (Float) expected, (Float) this.expected);

        }
    }
}
