package unnamed;

/**
 * Null checks that fail with a {@link NullPointerException}.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T extends Iterable<?>> T checkAllNotNull(T values) {
        for (Object value : checkNotNull(values)) {
            checkNotNull(value);
        }
        return values;
    }
}
