package unnamed;

public class AssertThat {
    public static <T> void assertThat(T value, Matcher2<? super T> matcher) {
        assertThatWithReason("", value, matcher);
    }

    public static void assertTrue(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public static <T> void assertThatWithReason(String reason, T value, Matcher2<? super T> matcher) {
        if (!matcher.matches(value)) {
            Description2 description = new TextDescription();
            description.appendText(reason)
                    .appendText("\nExpected: ")
                    .appendDescriptionOf(matcher)
                    .appendText("\n     but: ");
            matcher.describeMismatch(value, description);
            throw new AssertionError(description.toString());
        }
    }

}
