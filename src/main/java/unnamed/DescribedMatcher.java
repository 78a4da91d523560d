package unnamed;

public abstract class DescribedMatcher<T> extends BaseMatcher<T> {
    private final String description;
    
    public DescribedMatcher(final String description) {
        if (description == null) {
            throw new IllegalArgumentException("Description should be non null!");
        }
        this.description = description;
    }
    
    @Override
    public final void describeTo(final Description2 description) {
        description.appendText(this.description);
    }
}
