package unnamed;

import org.hamcrest.Factory;

public class StringEndsWith extends SubstringMatcher {
    public StringEndsWith(final String substring) {
        super(substring);
    }
    
    @Override
    public boolean matchesSafely(final String item) {
        return item.endsWith(this.substring);
    }
    
    @Override
    public String relationship() {
        return "ending with";
    }
    
    @Factory
    public static Matcher2<String> endsWith(final String substring) {
        return new StringEndsWith(substring);
    }
}
