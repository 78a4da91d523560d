/*
 * Holds the outcome of an ad operation as either a value or an error; whichever constructor is
 * used leaves the other field null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class AdResult<V> {
    @Nullable
    private final V value;
    @Nullable
    private final Throwable error;

    public AdResult(V value) {
        this.value = value;
        this.error = null;
    }

    public AdResult(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    /**
     * Two results are equal when this value is non-null and equals the other's value, or when both
     * errors are non-null and share the same toString text. For example, two separate new
     * IOException("timeout") results compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdResult)) {
            return false;
        }
        AdResult<?> other = (AdResult<?>) obj;
        if (getValue() != null && getValue().equals(other.getValue())) {
            return true;
        }
        if (getError() != null && other.getError() != null) {
            return getError().toString().equals(other.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError()});
    }
}
