/*
 * Matches only items of one expected type, which is either given directly or resolved from the
 * subclass through an ReflectiveTypeFinder. Every public entry point screens out null and wrong-type
 * items before it casts, so matchesSafely and describeMismatchSafely receive only non-null items
 * of that type. Subclasses supply matchesSafely and may override the mismatch text for items of
 * the right type.
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.BaseMatcher;
import org.hamcrest.internal.ReflectiveTypeFinder;

/**
 * Matchers that inherit from this class declare the expected type as a generic type, such as:
 *
 *  public class IsTextField extends TypeSafeMatcher&lt;JTextField&gt; {
 *     ...
 *  }
 *
 * Subclasses implement the matchesSafely method to do
 * their type specific matching.
 */
public abstract class TypeSafeMatcher<T> extends BaseMatcher<T> {
    private static final ReflectiveTypeFinder MATCHES_SAFELY_METHOD = new ReflectiveTypeFinder("matchesSafely", 1, 0);
    private final Class<?> expectedType;

    public TypeSafeMatcher() {
        this(MATCHES_SAFELY_METHOD);
    }

    public TypeSafeMatcher(ReflectiveTypeFinder expectedTypeMethod) {
        // getClass() is the concrete subclass, so the type is resolved from the most-derived class
        // rather than from TypeSafeMatcher itself.
        expectedType = expectedTypeMethod.findExpectedType(getClass());
    }

    public TypeSafeMatcher(Class<?> expectedType) {
        this.expectedType = expectedType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean matches(Object item) {
        // Short-circuiting keeps the unchecked cast from ever running on null or on an instance of
        // another class.
        return item != null && expectedType.isInstance(item) && matchesSafely((T) item);
    }

    @Override
    public final void describeMismatch(Object item, Description mismatchDescription) {
        if (item == null) {
            super.describeMismatch(item, mismatchDescription);
        } else if (!expectedType.isInstance(item)) {
            // For a wrong type the text names the runtime class, then the value in parentheses,
            // and subclasses cannot override it because this method is final.
            mismatchDescription.appendText("was a ").appendText(item.getClass().getName())
                .appendText(" (").appendValue(item).appendText(")");
        } else {
            describeMismatchSafely((T) item, mismatchDescription);
        }
    }

    public abstract boolean matchesSafely(T item);

    public void describeMismatchSafely(T item, Description mismatchDescription) {
        super.describeMismatch(item, mismatchDescription);
    }
}
