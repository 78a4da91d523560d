/*
 * Defines a function from double to a result, plus factories that adapt a throwing function so any
 * failure returns a fallback value, null when built with of.
 */
package unnamed;

public interface FailableDoubleFunction<R> {
    public R apply(double value);

    public static class FailableDoubleFunctions {
        private FailableDoubleFunctions() {
        }

        public static <R> FailableDoubleFunction<R> of(
                final ThrowingFunction<? extends R, Throwable> f) {
            return FailableDoubleFunctions.<R> ofWithFallback(f, null);
        }

        @SuppressWarnings("unchecked")
        public static <R> FailableDoubleFunction<R> ofWithFallback(
                final ThrowingFunction<? extends R, Throwable> f,
                final R fallbackValue) {
            return new FailableDoubleFunction<R>() {
                @Override
                public R apply(double value) {
                    try {
                        return (R) f.apply(value);
                    } catch (Throwable t) {
                        return fallbackValue;
                    }
                }
            };
        }
    }
}
