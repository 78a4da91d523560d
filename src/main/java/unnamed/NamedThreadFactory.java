/*
 * Produces threads from the platform's default factory, wraps each task in a PriorityRunnable with
 * priority 0, and names each thread after the base name with a running index in brackets. The
 * index comes from an AtomicInteger, so concurrent calls to newThread get distinct numbers.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.gms.common.internal.Preconditions;

@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger();
    private final ThreadFactory defaultFactory;
    private final String name;

    @KeepForSdk
    public NamedThreadFactory(@RecentlyNonNull String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    @RecentlyNonNull
    public final Thread newThread(@RecentlyNonNull Runnable r) {
        int priority = 0;
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(r, priority));
        String baseName = this.name;
        // getAndIncrement starts from 0, so a factory named "worker" yields "worker[0]", then
        // "worker[1]".
        int index = this.threadNumber.getAndIncrement();
        // Thirteen extra characters fit two brackets plus the eleven characters of the longest
        // int.
        StringBuilder nameBuilder = new StringBuilder(baseName.length() + 13);
        String threadName = nameBuilder.append(baseName).append("[").append(index).append("]").toString();
        thread.setName(threadName);
        return thread;
    }
}
