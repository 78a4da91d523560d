/*
 * Singleton Function that casts its argument to ExecutableElement, passes it to
 * ElementValidator.check and returns the same element.
 */
package unnamed;

import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;

public final class ExecutableElementMapper implements Function {
    public static final ExecutableElementMapper INSTANCE;

    @Override
    public final Object apply(final Object o) {
        ElementValidator.check((ExecutableElement) o);
        // Input that is not an ExecutableElement fails with a ClassCastException at the cast,
        // before the check runs.
        return (ExecutableElement) o;
    }

    static {
        INSTANCE = new ExecutableElementMapper();
    }
}
