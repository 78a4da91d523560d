/*
 * Hamcrest matcher that accepts a string when it begins with a given prefix.
 */
package unnamed;

import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.core.SubstringMatcher;

public class StartsWithMatcher extends SubstringMatcher {
    public StartsWithMatcher(String substring) {
        super(substring);
    }
    /**
     * Factory for use in assertThat; each call builds a new matcher.
     */
    @Factory
    public static Matcher<String> startsWith(String substring) {
        return new StartsWithMatcher(substring);
    }

    @Override
    public boolean evalSubstringOf(String actualValue) {
        // A case-sensitive prefix test only, done with String.startsWith.
        return actualValue.startsWith(substring);
    }

    @Override
    public String relationship() {
        return "starting with";
    }
}
