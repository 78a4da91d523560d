/*
 * Implements a gate that threads wait on until it is opened: open wakes all waiters, and close
 * closes it again. Every method synchronizes on the instance, so opened is read and written under
 * one lock.
 */
package unnamed;

import com.google.android.exoplayer2.util.Clock;

public class ConditionVariable2 {
    private final Clock clock;

    private boolean opened;

    public ConditionVariable2() {
        this(Clock.DEFAULT);
    }

    public ConditionVariable2(Clock clock) {
        this.clock = clock;
    }

    public synchronized void block() throws InterruptedException {
        while (!opened) {
            wait();
        }
    }

    public synchronized boolean open() {
        if (opened) {
            return false;
        }
        opened = true;
        notifyAll();
        return true;
    }

    public synchronized void blockUninterruptibly() {
        boolean wasInterrupted = false;
        while (!opened) {
            try {
                wait();
            } catch (InterruptedException e) {
                wasInterrupted = true;
            }
        }
        if (wasInterrupted) {
            Thread.currentThread().interrupt();
        }
    }

    public synchronized boolean blockTimeout(long timeoutMs) throws InterruptedException {
        if (timeoutMs <= 0) {
            return opened;
        }
        // If now plus timeoutMs overflows, end wraps below now, and the wait falls back to block
        // with no deadline.
        long now = clock.elapsedRealtime();
        long end = now + timeoutMs;
        if (end < now) {
            block();
        } else {
            while (!opened && now < end) {
                wait(end - now);
                // The clock is read again after every wake because wait may return early or
                // spuriously, and the next wait uses only the remaining end - now.
                now = clock.elapsedRealtime();
            }
        }
        return opened;
    }

    public synchronized boolean close() {
        boolean wasOpen = opened;
        opened = false;
        return wasOpen;
    }

    public synchronized boolean isOpen() {
        return opened;
    }
}
