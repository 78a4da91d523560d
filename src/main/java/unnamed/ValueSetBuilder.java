package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

/**
 * Builds the keyed value sets that the CSJ bridges hand to the SDK: plain values, or getters that
 * are asked each time their key is read.
 */
public final class ValueSetBuilder {

    /** The callback a bridge holds when it is given none: it takes the call and answers nothing. */
    public static final Function<SparseArray<Object>, Object> defaultCallback = values -> null;

    private final SparseArray<Object> values = new SparseArray<>();

    private ValueSetBuilder() {
    }

    public static ValueSetBuilder builder() {
        return new ValueSetBuilder();
    }

    public static ValueSetBuilder obtain() {
        return new ValueSetBuilder();
    }

    /** A builder that starts with the entries of the array. */
    public static ValueSetBuilder from(SparseArray<Object> array) {
        ValueSetBuilder builder = new ValueSetBuilder();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                builder.values.put(array.keyAt(i), array.valueAt(i));
            }
        }
        return builder;
    }

    public ValueSetBuilder put(int key, ValueSet.ValueGetter<?> getter) {
        values.put(key, getter);
        return this;
    }

    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        final SparseArray<Object> entries = values.clone();
        return new ValueSet() {
            private Object read(int key) {
                Object value = entries.get(key);
                return value instanceof ValueGetter ? ((ValueGetter<?>) value).get() : value;
            }

            @Override
            public int intValue(int key) {
                Object value = read(key);
                return value instanceof Number ? ((Number) value).intValue() : 0;
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = read(key);
                return type.isInstance(value) ? type.cast(value) : null;
            }

            @Override
            public SparseArray<Object> sparseArray() {
                SparseArray<Object> copy = new SparseArray<>(entries.size());
                for (int i = 0; i < entries.size(); i++) {
                    copy.put(entries.keyAt(i), read(entries.keyAt(i)));
                }
                return copy;
            }
        };
    }
}
