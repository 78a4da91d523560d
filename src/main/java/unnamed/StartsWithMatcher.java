package unnamed;

import org.hamcrest.Factory;

public class StartsWithMatcher extends SubstringMatcher {
    public StartsWithMatcher(String substring) {
        super(substring);
    }
    @Factory
    public static Matcher2<String> startsWith(String substring) {
        return new StartsWithMatcher(substring);
    }

    @Override
    public boolean evalSubstringOf(String actualValue) {
        return actualValue.startsWith(description);
    }

    @Override
    public String relationship() {
        return "starting with";
    }
}
