package unnamed;

import org.hamcrest.Factory;

public class AnythingMatcher<T> extends BaseMatcher<T> {

    private final String description;

    @Factory
    public static Matcher2<Object> anything() {
        return new AnythingMatcher<Object>();
    }

    @Factory
    public static Matcher2<Object> anythingWithDescription(String description) {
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
    public void describeTo(Description2 description) {
        description.appendText(this.description);
    }
}
