/*
 * Removes a system property, ignoring any failure and returning the same value whether or not
 * clearing succeeded.
 */
package unnamed;

public final class SystemPropertyClearer {
    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable th) {
            return "";
        }
        return "";
    }
}
