/*
 * Turns a ThrowingSupplier into a supplier whose get never throws. ofWithDefault wraps it in an
 * anonymous SafeSupplier, and of delegates with a null default.
 */
package unnamed;

public interface SafeSupplier<T> {
    class SafeSuppliers {
        private SafeSuppliers() {
// prevent initialization of this class
        }

        public static <T> SafeSupplier<T> of(
                final ThrowingSupplier<? extends T, Throwable> supplier
        ) {
            return ofWithDefault(supplier, null);
        }

        public static <T> SafeSupplier<T> ofWithDefault(
                final ThrowingSupplier<? extends T, Throwable> supplier,
                final T $default
        ) {
            return new SafeSupplier<T>() {
                @Override
                public T get() {
                    try {
                        return supplier.get();
                    } catch (final Throwable throwable) {
                        return $default;
                    }
                }
            };
        }
    }

    T get();
}
