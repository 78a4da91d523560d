/*
 * Provides array copying and queue creation that switch to an older mechanism when the preferred
 * JDK method or class cannot be linked at runtime.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Fallbacks for array and queue helpers that may be missing at runtime.
 *
 * @see java.util.Arrays
 */
public final class ArrayCompat {

    /**
     * Equals 2147483639; checkStreamSize rejects any size at or above it.
     */
    public static final long MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    private static final String STREAM_SIZE_MESSAGE = "Stream size exceeds max array size";

    public static void checkStreamSize(final long size) {
        // Since the test is >=, size 2147483639 itself throws while 2147483638 passes; negative
        // sizes pass.
        if (size >= MAX_ARRAY_SIZE)
            throw new IllegalArgumentException(STREAM_SIZE_MESSAGE);
    }

    /**
     * Copies {@code elements} to an array of the same component type as {@code elements}.
     *
     * @param newLength length of the new array to create
     * @param <E>       component type of the array
     * @return new array of size {@code newLength} of the same component type as {@code elements}
     */
    @SuppressWarnings("unchecked")
    public static <E> E[] copyOfComponentType(final E[] elements, final int newLength) {
        final Class<?> componentType = elements.getClass().getComponentType();
        // Array.newInstance keeps the runtime component type, so a String[] input yields a
        // String[] and the cast to E[] matches it.
        final Object[] result = (Object[]) Array.newInstance(componentType, newLength);
        // Copies min(newLength, length) elements: growing 3 to 5 leaves two null slots, shrinking
        // 5 to 2 drops the tail.
        System.arraycopy(elements, 0, result, 0, Math.min(newLength, elements.length));
        return (E[]) result;
    }

    /**
     * Attempts {@link Arrays#copyOf(Object[], int)}, on failure - {@link #copyOfComponentType(Object[], int)}.
     *
     * @param newLength length of the new array to create
     * @param elements  elements of the array to copy
     */
    @SuppressWarnings("unchecked")
    @SafeVarargs
    public static <E> E[] copyOfSafe(final int newLength, final E... elements) {
        try {
            return Arrays.copyOf(elements, newLength);
        } catch (final NoSuchMethodError e) {
            return copyOfComponentType(elements, newLength);
        }
    }

    public static <T> Queue<T> newQueue() {
        try {
            return new ArrayDeque<>();
        } catch (final NoClassDefFoundError e) {
            // LinkedList also implements Queue, giving the same first-in, first-out order as
            // ArrayDeque through offer and poll.
            return new LinkedList<>();
        }
    }
}
