package unnamed;

/**
 * Finds the object ReflectiveInstanceFinder looks for inside the given object, through a
 * FieldPathResolver that remembers the field path per class.
 */
public class PrimaryHandler implements Handler2 {
    private final Cache2<Object> cache = new FieldPathResolver(8);
    private final ClassVisitor<Object> finder = new ReflectiveInstanceFinder();

    @Override
    public Object load(Object key) {
        return key != null ? cache.load(key, finder) : null;
    }
}
