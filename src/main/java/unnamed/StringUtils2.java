/*
 * Null-safe emptiness checks in which null and zero-length sequences both count as empty.
 */
package unnamed;

public class StringUtils2 {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

}
