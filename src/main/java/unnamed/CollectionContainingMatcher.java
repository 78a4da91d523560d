/*
 * A Hamcrest matcher that accepts an Iterable when at least one element satisfies a wrapped item
 * matcher. Static factories build it from a matcher, or from a plain value through equality. They
 * can also combine several values or matchers with AllOf, so that each one must find its own
 * matching element. On failure it writes every element's mismatch into the description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.hamcrest.Factory;
import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.core.AllOf;
import org.hamcrest.core.IsEqual;
import org.hamcrest.TypeSafeDiagnosingMatcher;

/**
 * Matches an {@link Iterable} that contains at least one item matching the given matcher.
 */
public class CollectionContainingMatcher<T> extends TypeSafeDiagnosingMatcher<Iterable<? super T>> {

    private final Matcher<? super T> matcher;

    public CollectionContainingMatcher(Matcher<? super T> matcher) {
        this.matcher = matcher;
    }

    @Factory
    public static <T> Matcher<Iterable<? super T>> containing(final Matcher<? super T> itemMatcher){
        return new CollectionContainingMatcher<T>(itemMatcher);
    }

    @Factory
    public static <T> Matcher<Iterable<T>> containingValues(T... items){
        List all = new ArrayList<>(items.length);
        for (T item : items) {
            all.add(hasItem(item));
        }
        return AllOf.allOf(all);
    }

    @Factory
    public static <T> Matcher<Iterable<? super T>> hasItem(T item){
        return CollectionContainingMatcher.containing(IsEqual.equalTo(item));
    }

    @Factory
    public static <T> Matcher<Iterable<T>> containingMatchers(Matcher<? super T>... itemMatchers){
        List all = new ArrayList<>(itemMatchers.length);
        for (Matcher<? super T> matcher : itemMatchers) {
            Matcher<Iterable<? super T>> ofType = new CollectionContainingMatcher<T>(matcher);
            all.add(ofType);
        }
        return AllOf.allOf(all);
    }

    @Override
    public void describeTo(Description description) {
        description.appendText("a collection containing ").appendDescriptionOf(matcher);
    }

    @Override
    public boolean matchesSafely(Iterable<? super T> collection, Description mismatchDescription) {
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
