/*
 * Hamcrest matcher accepting strings that end with a given suffix; relationship supplies the
 * wording the SubstringMatcher base puts into its description, and endsWith is the static factory.
 */
package unnamed;

import org.hamcrest.Factory;
import org.hamcrest.Matcher;
import org.hamcrest.core.SubstringMatcher;

public class StringEndsWith extends SubstringMatcher {
    public StringEndsWith(final String substring) {
        super(substring);
    }
    
    @Override
    public boolean evalSubstringOf(final String item) {
        return item.endsWith(this.substring);
    }
    
    @Override
    public String relationship() {
        return "ending with";
    }
    
    @Factory
    public static Matcher<String> endsWith(final String substring) {
        return new StringEndsWith(substring);
    }
}
