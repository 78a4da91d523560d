/*
 * Tracks a released state so that operations on a released object fail fast with
 * IllegalStateException. The create method picks the implementation, and the private constructor
 * keeps the two nested classes as the only subclasses. Their fields are volatile, so a release set
 * on one thread is seen by checks made on another.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Helper class for tracking whether or not an object has been released.
 * Used to detect when an operation has occurred on an object that has been released.
 * <p>
 * Subclasses implement specific strategies for tracking whether or not
 * an object has been released.  For example,
 * {@link ThrowingReleaseGuard} provides useful diagnostic information
 * whereas {@link FlagReleaseGuard} is less expensive at degrading
 * gracefully.
 * </p>
 */
public abstract class ReleaseGuard {
    /**
     * This constant is false, so create always returns a FlagReleaseGuard.
     */
    private static final boolean DEBUG = false;

    /**
     * Creates an instance of the default guard implementation to use.
     */
    @NonNull
    public static ReleaseGuard create() {
        return DEBUG ? new ThrowingReleaseGuard() : new FlagReleaseGuard();
    }

    private ReleaseGuard() {
    }

    /**
     * Check whether or not the object has been released.
     *
     * @throws IllegalStateException if the object has been released.
     */
    public abstract void checkNotReleased();

    /**
     * Sets the release state of the guarded object.
     *
     * @param released True if the guarded object has been released.
     */
    public abstract void setReleased(boolean released);

    public static class ThrowingReleaseGuard extends ReleaseGuard {
        /**
         * Null while the object is not released; otherwise it holds an exception whose stack trace
         * records where setReleased(true) was called.
         */
        private volatile RuntimeException releaseTrace;

        public ThrowingReleaseGuard() {
        }

        @Override
        public void checkNotReleased() {
            if (releaseTrace != null) {
                // The recorded trace becomes the cause, so the failure shows both the bad call and
                // the earlier release site.
                throw new IllegalStateException("Already released", releaseTrace);
            }
        }

        @Override
        public void setReleased(boolean released) {
            if (released) {
                releaseTrace = new RuntimeException("Released");
            } else {
                releaseTrace = null;
            }
        }
    }

    public static class FlagReleaseGuard extends ReleaseGuard {
        /**
         * A plain flag that costs less, though its failures carry no record of where the release
         * happened.
         */
        private volatile boolean isReleased;

        public FlagReleaseGuard() {
        }

        @Override
        public void checkNotReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean released) {
            isReleased = released;
        }
    }
}
