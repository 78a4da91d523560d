package unnamed;

import java.util.Objects;

import javax.lang.model.element.ExecutableElement;

/**
 * Checks the executable elements that ExecutableElementMapper hands on.
 */
public final class ElementValidator {

    private ElementValidator() {
    }

    /** Fails with a NullPointerException when there is no element. */
    public static void check(ExecutableElement element) {
        Objects.requireNonNull(element);
    }
}
