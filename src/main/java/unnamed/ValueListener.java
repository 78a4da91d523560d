/*
 * Defines a callback that receives one value in both int and double form. It also offers static
 * helpers that build such a listener from two single-type consumers, or fan one call out to two
 * listeners.
 */
package unnamed;

import java.util.function.DoubleConsumer;

/** Callback that receives numeric values as an int or double. */
public interface ValueListener {
    /**
     * Reports a value.
     *
     * @param intValue The value as an int.
     * @param doubleValue The value as a double.
     */
    void onValue(int intValue, double doubleValue);

    /** Utility methods for dealing with {@link ValueListener} instances. */
    class ValueListeners {

        /**
         * The private constructor leaves the static factories as the only members to use.
         */
        private ValueListeners() {}

        /**
         * Creates a new {@link ValueListener} from the provided {@link IntCallback} and {@link
         * DoubleConsumer}.
         */
        public static ValueListener fromConsumers(
                IntCallback intConsumer, DoubleConsumer doubleConsumer) {
            return new ValueListener() {
                @Override
                public void onValue(int intValue, double doubleValue) {
                    // Either consumer may be null and is then skipped, so fromConsumers(null,
                    // null) returns a listener that does nothing.
                    if (intConsumer != null) {
                        intConsumer.onValue(intValue);
                    }
                    if (doubleConsumer != null) {
                        doubleConsumer.accept(doubleValue);
                    }
                }
            };
        }

        /** Creates a {@link ValueListener} that dispatches to both provided value listeners. */
        public static ValueListener chain(ValueListener first, ValueListener second) {
            return new ValueListener() {
                @Override
                public void onValue(int intValue, double doubleValue) {
                    // The first listener always runs before the second; if it throws, the second
                    // is not called. A null argument is not checked at creation and fails only
                    // when a value arrives.
                    first.onValue(intValue, doubleValue);
                    second.onValue(intValue, doubleValue);
                }
            };
        }
    }
}
