/*
 * Wraps BasePackReader so that its three overrides (readRange, canReuse and release) each run
 * under one per-instance lock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

// Serializes access to the underlying reader with a single lock.
public class LockedReader extends BasePackReader {

    /**
     * Owned by this instance, so separate LockedReaders do not exclude each other. It is
     * reentrant, so a holding thread can lock it again.
     */
    private final ReentrantLock lock;

    public LockedReader(PackConfig2 packConfig) {
        super(packConfig);
        lock = new ReentrantLock();
    }

    @Override
    public BasePackReader.ReadResult readRange(
            byte[] buffer, int objectIndex, int objectCount) {
        // Runs before the lock is taken, so buffer preparation is not serialized.
        byte[] buffer2 = prepareBuffer(buffer, objectIndex);
        // The try/finally unlocks even when the superclass call throws.
        lock.lock();
        try {
            return super.readRange(buffer2, objectIndex, objectCount);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean canReuse(int idx, ObjectToPack otp, ObjectToPack otp1) {
        lock.lock();
        try {
            return super.canReuse(idx, otp, otp1);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void release(int i) {
        lock.lock();
        try {
            super.release(i);
        } finally {
            lock.unlock();
        }
    }
}
