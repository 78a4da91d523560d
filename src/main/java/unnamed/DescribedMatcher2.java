/*
 * Matcher base class whose description is a fixed text supplied at construction.
 */
package unnamed;

import org.hamcrest.Description;

public abstract class DescribedMatcher2<T> extends TypeSafeMatcher<T> {
    private final String description;

    public DescribedMatcher2(String descriptionText) {
        // A null text is rejected here, so describeTo always appends a non-null string.
        if (descriptionText == null) {
            throw new IllegalArgumentException("Description must be non null!");
        }
        description = descriptionText;
    }

    @Override
    public final void describeTo(Description description) {
        description.appendText(this.description);
    }


}
