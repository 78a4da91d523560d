package unnamed;

import java.lang.annotation.Annotation;

/**
 * A reflected member of a test class, such as a {@link FrameworkField}.
 */
public abstract class FrameworkMember<T extends FrameworkMember<T>> {
    public abstract boolean isSameField(T other);

    public abstract Class<?> getDeclaringClass();

    public abstract String getName4();

    public abstract int getModifiers();

    public abstract <A extends Annotation> A getAnnotation(Class<A> annotationType);

    public abstract Annotation[] getAnnotations();

    public abstract Class<?> getType();
}
