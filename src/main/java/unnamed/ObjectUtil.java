/*
 * Gathers static helpers for null checks, null-tolerant equality and hashing, and numeric
 * comparison. The requireNonNull variants return their argument so they can wrap an expression.
 * Several helpers build on one another; for example, requireAllNonNull calls requireNonNullValue
 * on the collection and on every element.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

public final class ObjectUtil {
    /**
     * Private so that the class cannot be instantiated.
     */
    private ObjectUtil() {
    }

    public static <T> int compare(T a, T b, Comparator<? super T> comparator) {
        // The identity test means that two null arguments, or one object passed twice, give 0
        // without calling the comparator.
        return a == b ? 0 : comparator.compare(a, b);
    }

    public static <T> T requireNonNullLazy(T obj, SafeSupplier<String> messageSupplier) {
        if (obj == null) {
            // The supplier runs only on this failure path, so building the message costs nothing
            // when obj is present.
            throw new NullPointerException(messageSupplier.get());
        }

        return obj;
    }

    public static int hashAll(Object... values) {
        if (values == null) {
            return 0;
        }

        int hash = 1;
        for (Object value : values) {
            // Starts at 1 and folds in each element as 31 times the running value plus its hash,
            // with null counting as 0. One null element gives 31, no elements give 1, and a null
            // array returns 0 above.
            hash = (31 * hash) + hashCodeOf(value);
        }

        return hash;
    }

    public static <T> T requireNonNullElse(T obj, T defaultObj) {
        return (obj != null) ? obj
                : requireNonNullWithMessage(defaultObj, "defaultObj");
    }

    public static <T> Collection<T> requireAllNonNull(Collection<T> collection) {
        requireNonNullValue(collection);

        for (T item : collection) {
            requireNonNullValue(item);
        }

        return collection;
    }

    public static String toStringOrDefault(Object value, String defaultString) {
        return (value != null) ? value.toString() : defaultString;
    }

    public static <T> T requireNonNullElseGet(T obj, SafeSupplier<? extends T> supplier) {
        if (obj != null) {
            return obj;
        }

        // Checks the supplier first and then its result, so a missing supplier and a supplier
        // returning null fail with different messages.
        return requireNonNullWithMessage(requireNonNullWithMessage(supplier, "supplier").get(), "supplier.get()");
    }

    public static <T> T requireNonNullWithMessage(T obj, String message) {
        Objects.requireNonNull(obj, message);
        return obj;
    }

    public static <T> T requireNonNullValue(T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

    public static int hashCodeOf(Object value) {
        return (value != null) ? value.hashCode() : 0;
    }

    public static boolean deepEqualsNullSafe(Object a, Object b) {
        // Wrapping each value in a one-element array lets Arrays.deepEquals compare nested arrays
        // by content rather than by reference.
        return a == b || (a != null && b != null && Arrays.deepEquals(new Object[]{a}, new Object[]{b}));
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int compareLong(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static int compareInt(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean nonNull(Object value) {
        return value != null;
    }
}
