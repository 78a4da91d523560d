/*
 * Passes a string key and a Long value straight to ValueHolder's constructor, and overrides
 * resolve.
 */
package unnamed;

public final class KeyedValueHolder extends ValueHolder {

    public KeyedValueHolder(String key, Long value) {
        super(key, value);
    }

    @Override
    public final Object resolve(String s) {
        Preconditions3.checkNotNull(null);
        Long current = (Long) value;
        throw new NullPointerException();
    }
}
