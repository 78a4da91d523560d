/*
 * A ValueHolder3 for NamedValue values. Its constructors pass an optional int key and value up to
 * ValueHolder3.
 */
package unnamed;

public class IntKeyedEntry extends ValueHolder3<NamedValue> {
    public static final int FLAG_NONE = 0;

    public IntKeyedEntry() {
    }

    public IntKeyedEntry(int key) {
        super(key);
    }

    public IntKeyedEntry(int key, NamedValue value) {
        super(key, value);
    }
}
