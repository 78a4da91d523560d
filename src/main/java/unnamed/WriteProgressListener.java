/*
 * Lets implementers handle only onBytesWritten, because setObjectCount forwards its count to it
 * unchanged, so the value received is the object count.
 */
package unnamed;

import org.eclipse.jgit.transport.ObjectCountCallback;
import org.eclipse.jgit.transport.WriteAbortedException;

public interface WriteProgressListener extends ObjectCountCallback {
    void onBytesWritten(long bytes) throws WriteAbortedException;

    @Override
    default void setObjectCount(long objectCount) throws WriteAbortedException {
        onBytesWritten(objectCount);
    }
}
