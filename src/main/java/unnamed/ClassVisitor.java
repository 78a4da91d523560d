package unnamed;

/**
 * Looks at one object seen as an instance of one class of its hierarchy, while a Cache2 walks an
 * object's fields: find answers what it is looking for there (or null), and a class for which
 * isSkippable answers true is not walked into.
 */
public interface ClassVisitor<T> {
    T find(Object obj, Class<?> type) throws Exception;

    boolean isSkippable(Class<?> type);
}
