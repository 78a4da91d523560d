/*
 * Passes a string key and a Long value straight to ValueHolder's constructor, and overrides
 * resolve.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class KeyedValueHolder extends ValueHolder {

    public KeyedValueHolder(String key, Long value) {
        super(key, value);
    }

    @Override
    public final Object resolve(String s) {
        Preconditions.checkNotNull(null);
        Long current = (Long) value;
        throw new NullPointerException();
    }
}
