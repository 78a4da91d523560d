/*
 * Base for Hamcrest matchers whose description is one fixed text, rejected when null at
 * construction and appended unchanged by describeTo, so subclasses supply only the matching logic.
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.BaseMatcher;

public abstract class DescribedMatcher<T> extends BaseMatcher<T> {
    private final String description;
    
    public DescribedMatcher(final String description) {
        if (description == null) {
            throw new IllegalArgumentException("Description should be non null!");
        }
        this.description = description;
    }
    
    @Override
    public final void describeTo(final Description description) {
        description.appendText(this.description);
    }
}
