/*
 * Static assertion helpers that throw an AssertionError, or JUnit's ComparisonFailure or
 * ArrayComparisonFailure, when a check fails and return quietly when it passes. Most overloads
 * without a message pass null to the overload that takes one, and that overload does the real
 * check. Most failures go through a few private formatters that build the text and then call fail,
 * which creates the AssertionError. Object equality goes through areEqual, floating-point checks
 * through floatsDiffer and doublesDiffer with a tolerance, exact arrays through JUnit's
 * ExactComparisonCriteria, and float or double arrays through NumericEquals.
 */
package unnamed;

import org.junit.ComparisonFailure;
import org.junit.internal.ArrayComparisonFailure;
import org.hamcrest.Matcher;
import org.junit.internal.ExactComparisonCriteria;

/**
 * Holds no fields, and every member is static, so no instance is ever needed.
 */
public class Assertions {

    /**
     * Passes an empty reason rather than null, so AssertThat never receives a null reason from
     * this overload.
     */
    public static <T> void assertThat(T actual, Matcher<? super T> matcher) {
        assertThat("", actual, matcher);
    }

    /**
     * Null-aware equality used by assertEquals and assertNotEquals. A null first argument matches
     * only a null second argument; otherwise the first argument's own equals decides. Callers pass
     * the expected or unexpected value first, so its equals is the one invoked: areEqual("a",
     * null) becomes "a".equals(null), which is false.
     */
    private static boolean areEqual(Object actual, Object expected) {
        if (actual == null) {
            return expected == null;
        }
        return isEqual(actual, expected);
    }

    public static void assertTrue(boolean condition) {
        assertTrue(null, condition);
    }

    /**
     * Negates the condition and reuses assertTrue, so a null message still gives an AssertionError
     * with no text.
     */
    public static void assertFalse(String message, boolean condition) {
        assertTrue(message, !condition);
    }

    /**
     * Compares identity with ==, not equals, so two equal but distinct objects fail here, while
     * two nulls pass.
     */
    public static void assertSame(String message, Object expected, Object actual) {
        if (expected == actual) {
            return;
        }
        failSame(message, expected, actual);
    }

    /**
     * Fails only when both references point to the same object, which includes both being null.
     */
    public static void assertNotSame(String message, Object unexpected, Object actual) {
        if (unexpected == actual) {
            failNotSame(message);
        }
    }

    public static void assertArrayEquals(String message, byte[] expecteds, byte[] actuals)
            throws ArrayComparisonFailure {
        Assertions.compareArrays(message, expecteds, actuals);
    }

    /**
     * A non-null message is followed by a space before the fixed text, so "ids" gives "ids
     * expected not same".
     */
    private static void failNotSame(String message) {
        String formatted = "";
        if (message != null) {
            formatted = message + " ";
        }
        fail(formatted + "expected not same");
    }

    /**
     * Builds the standard mismatch text. When both values print alike, as with Integer 1 against
     * Long 1, the plain form would read expected:<1> but was:<1>. Class names are therefore added:
     * expected: java.lang.Integer<1> but was: java.lang.Long<1>.
     */
    public static String buildComparisonMessage(String prefix, Object expected, Object actual) {
        String formatted = "";
        // An empty prefix is dropped here as well as a null one, so the text starts without a
        // stray space.
        if (prefix != null && !prefix.equals("")) {
            formatted = prefix + " ";
        }
        // String.valueOf turns null into "null", so null values can be formatted without a
        // NullPointerException.
        String expectedString = String.valueOf(expected);
        String actualString = String.valueOf(actual);
        if (expectedString.equals(actualString)) {
            return formatted + "expected: "
                    + formatClassAndValue(expected, expectedString)
                    + " but was: " + formatClassAndValue(actual, actualString);
        }
        return formatted + "expected:<" + expectedString + "> but was:<" + actualString + ">";
    }

    public static void assertArrayEquals(char[] expecteds, char[] actuals) {
        assertArrayEquals(null, expecteds, actuals);
    }

    public static void assertArrayEquals(String message, long[] expecteds, long[] actuals)
            throws ArrayComparisonFailure {
        compareArrays(message, expecteds, actuals);
    }

    public static void assertNull(Object object) {
        assertNull(null, object);
    }

    public static void assertEquals(Object expected, Object actual) {
        assertEquals(null, expected, actual);
    }

    public static void assertArrayEquals(int[] expecteds, int[] actuals) {
        assertArrayEquals((String) null, expecteds, actuals);
    }

    /**
     * Primitive callers reach this through autoboxing, so a long mismatch of 5 against 6 reads
     * expected:<5> but was:<6>.
     */
    private static void failNotEquals(String message, Object expected, Object actual) {
        fail(buildComparisonMessage(message, expected, actual));
    }

    public static void assertNotEquals(Object unexpected, Object actual) {
        assertNotEquals(null, unexpected, actual);
    }

    /**
     * Returns true when the values lie farther apart than delta. Float.compare is checked first,
     * so two NaNs or two equal infinities count as equal even though their difference is NaN.
     */
    private static boolean floatsDiffer(float expected, float actual, float delta) {
        if (Float.compare(expected, actual) == 0) {
            return false;
        }
        // The test is written as not (difference <= delta) so that a NaN difference, such as NaN
        // against 1.0f, counts as differing. With delta 0.1f, 1.0f against 1.05f does not differ.
        if (!(Math.abs(expected - actual) <= delta)) {
            return true;
        }
        return false;
    }

    /**
     * Ignores all its arguments and always fails with a message that points to the overloads
     * taking a delta.
     */
    @Deprecated
    public static void failDoubleComparison(String message, double expected, double actual) {
        fail("Use assertEquals(expected, actual, delta) to compare"
                + " floating-point numbers");
    }

    /**
     * The core boolean check. A null message makes fail throw an AssertionError without detail
     * text.
     */
    public static void assertTrue(String message, boolean condition) {
        if (!condition) {
            fail(message);
        }
    }

    public static void assertArrayEquals(float[] expecteds, float[] actuals, float delta) {
        assertArrayEquals(null, expecteds, actuals, delta);
    }

    /**
     * Passes when doublesDiffer is false. With delta 0.01, 2.0 against 2.005 passes, and 2.0
     * against 2.02 fails because the gap is 0.02.
     */
    public static void assertEquals(String message, double expected, double actual,
            double delta) {
        if (doublesDiffer(expected, actual, delta)) {
            failNotEquals(message, expected, actual);
        }
    }

    @Deprecated
    public static void assertEquals(Object[] expecteds, Object[] actuals) {
        assertArrayEquals(expecteds, actuals);
    }

    /**
     * Calls equals on its first argument, so that argument must be non-null; areEqual guarantees
     * this before calling.
     */
    private static boolean isEqual(Object expected, Object actual) {
        return expected.equals(actual);
    }

    public static void assertArrayEquals(Object[] expecteds, Object[] actuals) {
        assertArrayEquals(null, expecteds, actuals);
    }

    public static void assertNotEquals(double unexpected, double actual,
            double delta) {
        assertNotEquals(null, unexpected, actual, delta);
    }

    public static void assertArrayEquals(short[] expecteds, short[] actuals) {
        assertArrayEquals(null, expecteds, actuals);
    }

    /**
     * fail(), the boolean checks and the message builders all end here. A null message gives an
     * AssertionError without detail text; any other message, even an empty one, becomes its text.
     */
    public static void fail(String message) {
        if (message == null) {
            throw new AssertionError();
        }
        throw new AssertionError(message);
    }

    public static void assertArrayEquals(long[] expecteds, long[] actuals) {
        assertArrayEquals((String) null, expecteds, actuals);
    }

    public static void assertNotNull(Object object) {
        assertNotNull(null, object);
    }

    public static void assertEquals(float expected, float actual, float delta) {
        assertEquals(null, expected, actual, delta);
    }

    /**
     * Fails when the two doubles are within delta, reusing doublesDiffer. The message shows only
     * the actual value.
     */
    public static void assertNotEquals(String message, double unexpected, double actual,
            double delta) {
        if (!doublesDiffer(unexpected, actual, delta)) {
            failWithValue(message, actual);
        }
    }

    public static void assertArrayEquals(double[] expecteds, double[] actuals,
            double delta) {
        assertArrayEquals(null, expecteds, actuals, delta);
    }

    /**
     * A null prefix is replaced by a default sentence. Any other prefix, even an empty one, is
     * followed by ". ", so "ids" with 3 gives "ids. Actual: 3".
     */
    private static void failWithValue(String prefix, Object actual) {
        String formatted = "";
        if (prefix != null) {
            formatted = prefix + ". ";
        } else {
            formatted = "Values should be different. ";
        }
        fail(formatted + "Actual: " + actual);
    }

    public static void assertEquals(long expected, long actual) {
        assertEquals(null, expected, actual);
    }

    public static void assertNotEquals(String message, float unexpected, float actual,
            float delta) {
        if (!floatsDiffer(unexpected, actual, delta)) {
            failWithValue(message, actual);
        }
    }

    private static void failSame(String message, Object expected, Object actual) {
        String formatted = "";
        if (message != null) {
            formatted = message + " ";
        }
        fail(formatted + "expected same:<" + expected + "> was not:<" + actual + ">");
    }

    /**
     * Double counterpart of floatsDiffer with the same rules: Double.compare makes NaN equal to
     * NaN, and a NaN difference otherwise counts as a mismatch.
     */
    private static boolean doublesDiffer(double expected, double actual, double delta) {
        if (Double.compare(expected, actual) == 0) {
            return false;
        }
        if (!(Math.abs(expected - actual) <= delta)) {
            return true;
        }
        return false;
    }

    public static void assertNotSame(Object unexpected, Object actual) {
        assertNotSame(null, unexpected, actual);
    }

    public static void assertArrayEquals(byte[] expecteds, byte[] actuals) {
        assertArrayEquals(null, expecteds, actuals);
    }

    /**
     * The arrays are typed as Object so that one helper serves every primitive array type and
     * Object arrays. JUnit's ExactComparisonCriteria compares them element by element and throws
     * ArrayComparisonFailure on a mismatch.
     */
    private static void compareArrays(String message, Object expecteds, Object actuals)
            throws ArrayComparisonFailure {
        ExactComparisonCriteria comparator = new ExactComparisonCriteria();
        comparator.arrayEquals(message, expecteds, actuals);
    }

    /**
     * A null value has no class to name, so it is labelled with the word null instead.
     */
    private static String formatClassAndValue(Object value, String valueString) {
        String className = value == null ? "null" : value.getClass().getName();
        return className + "<" + valueString + ">";
    }

    public static void assertNotEquals(long unexpected, long actual) {
        assertNotEquals(null, unexpected, actual);
    }

    @Deprecated
    public static void assertEquals(String message, Object[] expecteds,
            Object[] actuals) {
        assertArrayEquals(message, expecteds, actuals);
    }

    public static void assertNotNull(String message, Object object) {
        assertTrue(message, object != null);
    }

    /**
     * The comparison is exact, so any difference at all between the two longs passes.
     */
    public static void assertNotEquals(String message, long unexpected, long actual) {
        if (unexpected == actual) {
            failWithValue(message, actual);
        }
    }

    /**
     * Fails when areEqual holds, so two nulls fail too; otherwise unexpected.equals(actual)
     * decides.
     */
    public static void assertNotEquals(String message, Object unexpected, Object actual) {
        if (areEqual(unexpected, actual)) {
            failWithValue(message, actual);
        }
    }

    public static void assertArrayEquals(boolean[] expecteds, boolean[] actuals) {
        assertArrayEquals(null, expecteds, actuals);
    }

    public static void assertFalse(boolean condition) {
        assertFalse(null, condition);
    }

    /**
     * Always fails, whatever the values, because no tolerance is given; the overload taking delta
     * has to be used instead.
     */
    @Deprecated
    public static void assertEquals(double expected, double actual) {
        failDoubleComparison(null, expected, actual);
    }

    /**
     * Arrays with a tolerance go to a NumericEquals built with delta, rather than to the exact
     * criteria used for the other array types.
     */
    public static void assertArrayEquals(String message, double[] expecteds,
            double[] actuals, double delta) throws ArrayComparisonFailure {
        new NumericEquals(delta).arrayEquals(message, expecteds, actuals);
    }

    public static void assertNotEquals(float unexpected, float actual, float delta) {
        assertNotEquals(null, unexpected, actual, delta);
    }

    public static void assertArrayEquals(String message, Object[] expecteds,
            Object[] actuals) throws ArrayComparisonFailure {
        compareArrays(message, expecteds, actuals);
    }

    public static void assertArrayEquals(String message, char[] expecteds, char[] actuals)
            throws ArrayComparisonFailure {
        compareArrays(message, expecteds, actuals);
    }

    public static void assertEquals(String message, float expected, float actual,
            float delta) {
        if (floatsDiffer(expected, actual, delta)) {
            failNotEquals(message, expected, actual);
        }
    }

    private static void failNotNull(String message, Object actual) {
        fail((message != null ? message + " " : "")
                + "expected null, but was:<" + actual + ">");
    }

    public static void assertEquals(String message, long expected, long actual) {
        if (expected != actual) {
            failNotEquals(message, expected, actual);
        }
    }

    public static void assertNull(String message, Object object) {
        if (object == null) {
            return;
        }
        failNotNull(message, object);
    }

    public static void assertArrayEquals(String message, float[] expecteds,
            float[] actuals, float delta) throws ArrayComparisonFailure {
        new NumericEquals(delta).arrayEquals(message, expecteds, actuals);
    }

    /**
     * Equality is checked first, so matching values return before any message is built.
     */
    public static void assertEquals(String message, Object expected, Object actual) {
        if (areEqual(expected, actual)) {
            return;
        }
        // Two unequal Strings raise JUnit's ComparisonFailure, which keeps both strings
        // separately. A null message is replaced with an empty one before the failure is built.
        if (expected instanceof String && actual instanceof String) {
            String cleanMessage = message == null ? "" : message;
            throw new ComparisonFailure(cleanMessage, (String) expected, (String) actual);
        }
        // Every other mismatch, including a String against a non-String, uses the generic text
        // from buildComparisonMessage.
        failNotEquals(message, expected, actual);
    }

    public static void assertEquals(double expected, double actual, double delta) {
        assertEquals(null, expected, actual, delta);
    }

    public static void assertArrayEquals(String message, int[] expecteds, int[] actuals)
            throws ArrayComparisonFailure {
        compareArrays(message, expecteds, actuals);
    }

    /**
     * Calls fail(null), so the AssertionError carries no message.
     */
    public static void fail() {
        fail(null);
    }

    public static void assertArrayEquals(String message, short[] expecteds,
            short[] actuals) throws ArrayComparisonFailure {
        compareArrays(message, expecteds, actuals);
    }

    /**
     * Hands the whole check to AssertThat.assertThatWithReason; nothing is checked here.
     */
    public static <T> void assertThat(String reason, T actual,
            Matcher<? super T> matcher) {
        AssertThat.assertThatWithReason(reason, actual, matcher);
    }

    public static void assertSame(Object expected, Object actual) {
        assertSame(null, expected, actual);
    }

    public static void assertArrayEquals(String message, boolean[] expecteds,
            boolean[] actuals) throws ArrayComparisonFailure {
        compareArrays(message, expecteds, actuals);
    }
}
