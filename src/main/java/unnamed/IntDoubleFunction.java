/*
 * Declares a function from an int and a double to a double, plus an Adapter that builds one from a
 * DoubleUnaryOperator by dropping the int argument.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * Represents a function that accepts an {@code int} and a {@code double}
 * argument and produces a {@code double}-valued result.
 * <p>
 * <p>Its functional method is {@link #compute(int, double)}.
 */
public interface IntDoubleFunction {

    /**
     * Applies this function to the given arguments.
     *
     * @param value1  the int argument
     * @param value2 the double argument
     * @return the function result
     */
    double compute(int value1, double value2);

    class Adapter {
        private Adapter() {
        }

        public static IntDoubleFunction wrap(DoubleUnaryOperator operand) {
            ObjectUtil.requireNonNullValue(operand);
            return new IntDoubleFunction() {
                @Override
                public double compute(int value, double value2) {
                    // The int argument is discarded, so compute(5, 2.0) returns the same as
                    // operand.applyAsDouble(2.0).
                    return operand.applyAsDouble(value2);
                }
            };
        }
    }
}
