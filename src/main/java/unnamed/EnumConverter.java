/*
 * Converts enum constants to their declared names and back, for any class that is an enum type.
 */
package unnamed;

import java.lang.reflect.Type;

/** Converts enums to and from their names. */
public final class EnumConverter implements ValueConverter, TypeHandler {
    @Override
    public final boolean accepts(Class<?> type) {
        return Enum.class.isAssignableFrom(type);
    }

    @Override
    public final Object toName(Object value) {
        return ((Enum<?>) value).name();
    }

    @Override
    public final Object fromName(Object value, Type type) {
        // Enum.valueOf throws IllegalArgumentException when no constant has this exact,
        // case-sensitive name.
        return Enum.valueOf((Class) type, value.toString());
    }
}
