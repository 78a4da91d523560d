package unnamed;

/**
 * Finds, inside the object given as the key, what the visitor looks for, remembering how it was
 * found for the next object of the same kind.
 */
public interface Cache2<T> {
    T load(Object key, ClassVisitor<T> visitor);
}
