/*
 * Wraps a ProgressListener so that worker threads can report progress while only the thread that
 * built the wrapper talks to the delegate. Workers call update, taskStarted and taskFinished. The
 * owner calls waitForCompletion, which forwards the accumulated update counts and blocks on a
 * semaphore until the pending task count drops to zero. setProgress, onStatus and onFinish throw
 * IllegalStateException on any other thread, and isCancelled goes through a lock.
 */
package unnamed;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class fk0 implements ProgressListener {
    private final ReentrantLock lock;
    private final Thread owner;
    private final ProgressListener delegate;
    private final AtomicInteger pendingUpdates;
    private final AtomicInteger pendingTasks;
    private final Semaphore signal;

    public fk0(ProgressListener delegate) {
        this.delegate = delegate;
        this.lock = new ReentrantLock();
        this.owner = Thread.currentThread();
        this.pendingTasks = new AtomicInteger(0);
        this.pendingUpdates = new AtomicInteger(0);
        this.signal = new Semaphore(0);
    }

    private boolean isOwnerThread() {
        return Thread.currentThread() == owner;
    }

    private void flushUpdates() {
        // getAndSet(0) takes the whole batch at once, so increments that arrive concurrently land
        // in the next batch instead of being lost or counted twice.
        int u = pendingUpdates.getAndSet(0);
        if (u > 0) delegate.update(u);
    }

    @Override
    public void setProgress(int progress) {
        if (!isOwnerThread()) throw new IllegalStateException();
        delegate.setProgress(progress);
    }

    @Override
    public boolean isCancelled() {
        lock.lock();
        try {
            return delegate.isCancelled();
        } finally {
            lock.unlock();
        }
    }

    // Updates from any thread are accumulated; the first one wakes the owner thread to forward them.
    @Override
    public void update(int increment) {
        // For example, update(3) then update(2) before a flush release one permit, and the owner
        // forwards 5.
        int remaining = pendingUpdates.getAndAdd(increment);
        if (remaining == 0) {
            signal.release();
        }
    }

    @Override
    public void onFinish() {
        if (!isOwnerThread()) throw new IllegalStateException();
        delegate.onFinish();
    }

    @Override
    public void onStatus(String desc, int percent) {
        if (!isOwnerThread()) throw new IllegalStateException();
        delegate.onStatus(desc, percent);
    }

    public void flush() {
        flushUpdates();
    }

    public void waitForCompletion() throws InterruptedException {
        while (pendingTasks.get() > 0) {
            flushUpdates();
            // Permits from both update and taskFinished wake this loop, and surplus permits only
            // cause an extra pass that rechecks the count.
            signal.acquire();
        }
        flushUpdates();
    }

    public void taskStarted() {
        addPending(1);
    }

    public void taskFinished() {
        int remaining = pendingTasks.decrementAndGet();
        // Only the task that brings the count to zero releases a permit, letting the owner leave
        // its wait loop.
        if (remaining == 0) {
            signal.release();
        }
    }

    public void addPending(int count) {
        pendingTasks.addAndGet(count);
    }
}
