/*
 * Converts arrays of each primitive type, and object arrays, into new growable ArrayLists, boxing
 * each element. It also builds lists of a given size, either filled with nulls or copied from the
 * start of an array. Each converter returns an empty list for a null array instead of throwing,
 * and sizes the list to the array length so it never has to grow. The class holds no state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ArrayListUtils {
    /**
     * The private constructor stops instances from being created, since every member is static.
     */
    private ArrayListUtils() {
    }

    /**
     * Returns a list whose size is c with every slot null, so callers can later set(i, ...) at any
     * index below c; for example c = 3 gives [null, null, null]. Zero gives an empty list, and a
     * negative c makes the ArrayList constructor throw IllegalArgumentException.
     */
    public static <T> List<T> newNullList(int c) {
        List<T> arr = new ArrayList<>(c);
        for (int i = 0; i < c; i++) {
            arr.add(null);
        }
        return arr;
    }

    public static List<Boolean> toBooleanList(boolean[] arr) {
        // A null array gives an empty mutable list rather than an exception, and every to...List
        // method and toList follow this rule.
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<Boolean> list = new ArrayList<>(arr.length);
        for (boolean b : arr) {
            list.add(b);
        }
        return list;
    }

    public static List<Float> toFloatList(float[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<Float> list = new ArrayList<>(arr.length);
        for (float f : arr) {
            list.add(f);
        }
        return list;
    }

    public static List<Short> toShortList(short[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<Short> list = new ArrayList<>(arr.length);
        for (short s : arr) {
            list.add(s);
        }
        return list;
    }

    public static List<Byte> toByteList(byte[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<Byte> list = new ArrayList<>(arr.length);
        for (byte b : arr) {
            list.add(b);
        }
        return list;
    }

    public static List<Integer> toIntegerList(int[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<Integer> list = new ArrayList<>(arr.length);
        for (int i : arr) {
            list.add(i);
        }
        return list;
    }

    /**
     * Copies arr[0] through arr[c-1] in order; for example c = 2 with {a, b, x} gives [a, b].
     * Unlike the converters there is no null check, so a null arr with c > 0 throws
     * NullPointerException. A c larger than arr.length throws ArrayIndexOutOfBoundsException,
     * while c = 0 never reads arr.
     */
    public static <T> List<T> copyFirst(int c, T[] arr) {
        List<T> list = new ArrayList<>(c);
        for (int i = 0; i < c; i++) {
            list.add(arr[i]);
        }
        return list;
    }

    public static List<Character> toCharacterList(char[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<Character> list = new ArrayList<>(arr.length);
        for (char c : arr) {
            list.add(c);
        }
        return list;
    }

    public static List<Double> toDoubleList(double[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<Double> list = new ArrayList<>(arr.length);
        for (double d : arr) {
            list.add(d);
        }
        return list;
    }

    public static List<Long> toLongList(long[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<Long> list = new ArrayList<>(arr.length);
        for (long l : arr) {
            list.add(l);
        }
        return list;
    }

    /**
     * Null elements are kept as null entries, and the result is a separate list, so later writes
     * to the array do not show in it.
     */
    public static <T> List<T> toList(T[] arr) {
        if (arr == null) {
            return new ArrayList<>();
        }

        ArrayList<T> list = new ArrayList<>(arr.length);
        for (T t : arr) {
            list.add(t);
        }
        return list;
    }
}
