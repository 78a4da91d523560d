/*
 * A soft reference registered with the handle's queue, so the reference is enqueued there after
 * the collector clears the referent. Constructing one also calls cleanUp on the handle.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.SoftReference;

@GwtIncompatible
public abstract class CleanableSoftReference<T>
        extends SoftReference<T>
        implements Cleanable {

    public CleanableSoftReference(T referent, CleanupHandle cleanupHandle) {
        super(referent, cleanupHandle.queue);
        cleanupHandle.cleanUp();
    }
}
