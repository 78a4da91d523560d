/*
 * Hamcrest-style assertion helpers that throw AssertionError when a check fails and return quietly
 * when it passes.
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.StringDescription;

public class AssertThat {
    public static <T> void assertThat(T value, Matcher<? super T> matcher) {
        assertThatWithReason("", value, matcher);
    }

    public static void assertTrue(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public static <T> void assertThatWithReason(String reason, T value, Matcher<? super T> matcher) {
        if (!matcher.matches(value)) {
            // The message is the reason, then the matcher's own description after Expected:, then
            // the matcher's mismatch text for the actual value after but:.
            Description description = new StringDescription();
            description.appendText(reason)
                    .appendText("\nExpected: ")
                    .appendDescriptionOf(matcher)
                    .appendText("\n     but: ");
            matcher.describeMismatch(value, description);
            throw new AssertionError(description.toString());
        }
    }

}
