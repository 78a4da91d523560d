/*
 * Binds ValueHolder3 to Object, forwarding an int offset and optional value to its constructors,
 * with three int constants.
 */
package unnamed;

public class PackedValue extends ValueHolder3<Object> {

    public static final int VALUE_NONE = 0;

    public static final int VALUE_SINGLE = 1;

    public static final int VALUE_MULTI = 2;

    public PackedValue(int offset) {
        super(offset);
    }

    public PackedValue(int offset, Object value) {
        super(offset, value);
    }
}
