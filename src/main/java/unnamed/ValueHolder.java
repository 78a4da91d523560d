package unnamed;

/**
 * A named value; subclasses say how it is resolved.
 */
public abstract class ValueHolder {
    public final String key;
    public final Object value;

    public ValueHolder(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public abstract Object resolve(String name);
}
