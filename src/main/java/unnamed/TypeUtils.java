/*
 * Static reflection helpers: one unwraps a parameterized type to its raw Class, and the other
 * reports whether a class is a primitive, String, a boxed primitive or Void.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    public static Class<?> getRawType2(Type type) {

        // For List<String>, one pass yields List.class. Wildcards, type variables, generic array
        // types and null match neither check and throw IllegalArgumentException.
        while (!(type instanceof Class)) {
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            } else {
                throw new IllegalArgumentException("TODO");
            }
        }
        return (Class) type;
    }


    public static boolean isSimpleType(Class<?> type) {
        if (type.isPrimitive()) return true;
        if (type.equals(String.class)) return true;
        if (type.equals(Integer.class)) return true;
        if (type.equals(Long.class)) return true;
        if (type.equals(Double.class)) return true;
        if (type.equals(Float.class)) return true;
        if (type.equals(Boolean.class)) return true;
        if (type.equals(Short.class)) return true;
        if (type.equals(Character.class)) return true;
        if (type.equals(Byte.class)) return true;
        if (type.equals(Void.class)) return true;
        return false;
    }

}
