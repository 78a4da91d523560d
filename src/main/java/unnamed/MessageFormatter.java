/*
 * Formats the messages of the download and queue classes: String.format with a fixed English
 * locale, so numbers in log lines and exception texts do not follow the device's language.
 */
package unnamed;

import java.util.Locale;

public final class MessageFormatter {

    private MessageFormatter() {
    }

    public static String format(String pattern, Object... args) {
        return String.format(Locale.ENGLISH, pattern, args);
    }
}
