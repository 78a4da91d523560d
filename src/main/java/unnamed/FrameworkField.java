/*
 * Wraps one reflected Field and answers each FrameworkMember query by delegating it to that field.
 * Two wrappers count as the same field when their field names are equal.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Objects;

/**
 * Wraps a reflected field.
 */
public class FrameworkField extends FrameworkMember<FrameworkField> {
    private final Field field;

    /**
     * Creates a new <code>FrameworkField</code> for a given field.
     */
    public FrameworkField(final Field field) {
        // A null field fails here with a NullPointerException carrying this message, so every
        // later delegation can rely on a field being present.
        Objects.requireNonNull(field, "FrameworkField cannot be created without an underlying field.");
        this.field = field;
    }

    @Override
    public boolean isSameField(final FrameworkField other) {
        // Only names are compared, so same-named fields declared in different classes count as the
        // same field; other must not be null.
        return other.getName4().equals(getName4());
    }

    @Override
    public Class<?> getDeclaringClass() {
        return field.getDeclaringClass();
    }

    public Object get(final Object target) throws IllegalArgumentException, IllegalAccessException {
        // Reflection ignores target for a static field, and throws IllegalAccessException when the
        // field is not accessible.
        return field.get(target);
    }

    @Override
    public String toString() {
        return field.toString();
    }


    public Field getField() {
        return field;
    }

    @Override
    public String getName4() {
        return getField().getName();
    }

    @Override
    public int getModifiers() {
        return field.getModifiers();
    }

    @Override
    public <T extends Annotation> T getAnnotation(final Class<T> annotationType) {
        return field.getAnnotation(annotationType);
    }

    @Override
    public Annotation[] getAnnotations() {
        return field.getAnnotations();
    }

    @Override
    public Class<?> getType() {
        return field.getType();
    }
}
