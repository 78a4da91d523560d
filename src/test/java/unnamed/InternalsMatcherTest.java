package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.hamcrest.Matcher;
import org.hamcrest.StringDescription;
import org.junit.Test;

public class InternalsMatcherTest {

    private static String failure(Runnable assertion) {
        try {
            assertion.run();
        } catch (AssertionError e) {
            return e.getMessage();
        }
        throw new AssertionError("no failure");
    }

    @Test
    public void matchesTextAndDescribesTheMismatch() {
        AssertThat.assertThat("hello", StartsWithMatcher.startsWith("he"));
        Assertions.assertThat("hello", StringEndsWith.endsWith("llo"));

        assertEquals("name\nExpected: a string starting with \"lo\"\n     but: was \"hello\"",
                failure(() -> AssertThat.assertThatWithReason("name", "hello", StartsWithMatcher.startsWith("lo"))));
        assertEquals("\nExpected: a string ending with \"he\"\n     but: was \"hello\"",
                failure(() -> Assertions.assertThat("hello", StringEndsWith.endsWith("he"))));
    }

    @Test
    public void describesMismatchesOfWrongTypesAndCollections() {
        Matcher<String> string = new DescribedMatcher2<String>("a string") {
            @Override
            public boolean matchesSafely(String item) {
                return true;
            }
        };
        StringDescription wrongType = new StringDescription();
        string.describeMismatch(3, wrongType);
        assertEquals("was a java.lang.Integer (<3>)", wrongType.toString());

        Matcher<Iterable<? super String>> hasB = CollectionContainingMatcher.hasItem("b");
        assertTrue(hasB.matches(Arrays.asList("a", "b")));
        StringDescription mismatch = new StringDescription();
        hasB.describeMismatch(Arrays.asList("a", "c"), mismatch);
        assertEquals("was \"a\", was \"c\"", mismatch.toString());

        assertEquals("count <2> of \"a\"", StringDescription.toString(
                FormattedDescriptionMatcher.describedAs("count %0 of %1", AnythingMatcher.anything(), 2, "a")));
    }

    @Test
    public void arrayAndDeltaComparisons() {
        Assertions.assertArrayEquals(new double[] {1.0, 2.0}, new double[] {1.05, 1.95}, 0.1);
        String message = failure(() -> Assertions.assertArrayEquals(new int[] {1, 2}, new int[] {1, 3}));
        assertTrue(message, message.startsWith("arrays first differed at element [1]"));
        try {
            Assertions.assertArrayEquals(new float[] {1f}, new float[] {2f}, 0.5f);
            fail();
        } catch (AssertionError expected) {
        }
    }
}
