package unnamed;

import java.lang.reflect.Type;

/** Turns a value into its stored name and back (EnumConverter). */
public interface ValueConverter {
    Object toName(Object value);

    Object fromName(Object value, Type type);
}
