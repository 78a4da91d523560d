/*
 * A Hamcrest matcher whose matches accepts every argument, null included, and whose describeTo
 * writes a stored text: "ANYTHING" from the no-argument constructor, or whatever text was passed
 * in. The two factory methods build Object-typed instances for each case.
 */
package unnamed;

import org.hamcrest.Factory;
import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.BaseMatcher;

public class AnythingMatcher<T> extends BaseMatcher<T> {

    private final String description;

    @Factory
    public static Matcher<Object> anything() {
        return new AnythingMatcher<Object>();
    }

    @Factory
    public static Matcher<Object> anythingWithDescription(String description) {
        return new AnythingMatcher<Object>(description);
    }

    public AnythingMatcher() {
        this("ANYTHING");
    }

    public AnythingMatcher(String description) {
        this.description = description;
    }

    @Override
    public boolean matches(Object arg) {
        return true;
    }

    @Override
    public void describeTo(Description description) {
        description.appendText(this.description);
    }
}
