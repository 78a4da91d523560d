package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.hamcrest.Factory;

/**
 * Matches an {@link Iterable} that contains at least one item matching the given matcher.
 */
public class CollectionContainingMatcher<T> extends DiagnosingMatcher2<Iterable<? super T>> {

    private final Matcher2<? super T> matcher;

    public CollectionContainingMatcher(Matcher2<? super T> matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <T> Matcher2<Iterable<? super T>> containing(final Matcher2<? super T> itemMatcher){
        return new CollectionContainingMatcher<T>(itemMatcher);
    }

    @Factory
    public static <T> Matcher2<Iterable<T>> containingValues(T... items){
        List all = new ArrayList<>(items.length);
        for (T item : items) {
            all.add(hasItem(item));
        }
        return AllOfMatcher.allOf(all);
    }

    @Factory
    public static <T> Matcher2<Iterable<? super T>> hasItem(T item){
        return CollectionContainingMatcher.containing(IsEqualMatcher.equalTo(item));
    }

    @Factory
    public static <T> Matcher2<Iterable<T>> containingMatchers(Matcher2<? super T>... itemMatchers){
        List all = new ArrayList<>(itemMatchers.length);
        for (Matcher2<? super T> matcher : itemMatchers) {
            Matcher2<Iterable<? super T>> ofType = new CollectionContainingMatcher<T>(matcher);
            all.add(ofType);
        }
        return AllOfMatcher.allOf(all);
    }

    @Override
    public void describeTo(Description2 description) {
        description.appendText("a collection containing ").appendDescriptionOf(matcher);
    }

    @Override
    public boolean matchesSafely(Iterable<? super T> collection, Description2 mismatchDescription) {
        boolean isPastFirst = false;

        for (Object item : collection) {
            if (matcher.matches(item))
                return true;

            if (isPastFirst)
                mismatchDescription.appendText(", ");
            matcher.describeMismatch(item, mismatchDescription);
            isPastFirst = true;
        }

        return false;
    }

}
