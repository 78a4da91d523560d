package unnamed;

/**
 * Looks for the object ReflectiveInstanceFinder looks for directly in the given object's own
 * class, with no remembered path.
 */
public class FallbackHandler implements Handler2 {
    private final ClassVisitor<Object> finder = new ReflectiveInstanceFinder();

    @Override
    public Object load(Object key) {
        if (key == null || finder.isSkippable(key.getClass())) {
            return null;
        }
        try {
            return finder.find(key, key.getClass());
        } catch (Exception e) {
            Dispatcher.reportElapsed(e.getMessage());
            return null;
        }
    }
}
