/*
 * Rethrows any Throwable unchanged, checked or not, by casting it to an erased type parameter.
 */
package unnamed;

public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static Exception rethrow(final Throwable throwable) throws Exception {
        sneakyThrow(throwable);
        // Never reached, but the Exception return type lets callers write throw rethrow(t).
        return null;
    }
}
