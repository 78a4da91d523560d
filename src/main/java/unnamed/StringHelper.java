package unnamed;

/**
 * Strings for request messages: a message field takes no null, so a missing value goes as "".
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String encode(String value) {
        return value == null ? "" : value;
    }
}
