/*
 * Subclass of ValueHolder that passes its key and Integer straight to the parent; resolve never
 * reads its method name.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class NullValueHolder extends ValueHolder {
	public NullValueHolder(String key, Integer nullValue) {
		super(key, nullValue);
	}

	// Never yields a value: the check is given null and the method ends in a throw.
	@Override
	public final Object resolve(String methodName) {
		Preconditions.checkNotNull(null);
        Integer integer = (Integer) value;
        // In Java, throw null raises a NullPointerException.
        throw null;
	}
}
