package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class InternalsFutureTest {

    @Test
    public void listenersRunWhenThePlainFutureCompletes() throws Exception {
        FutureTask<String> task = new FutureTask<>(() -> "done");
        ListenableFuture<String> future = FutureAdapters.toListenableFuture(task);
        List<String> seen = new CopyOnWriteArrayList<>();
        CountDownLatch ran = new CountDownLatch(1);

        future.addListener(() -> {
            seen.add("first");
            ran.countDown();
        }, MoreExecutors.directExecutor());
        assertEquals(0, seen.size());

        task.run();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("done", future.get());

        // once the future is done, a new listener runs at once
        future.addListener(() -> seen.add("late"), MoreExecutors.directExecutor());
        assertEquals(List.of("first", "late"), seen);
    }

    @Test
    public void aDoneFutureRunsItsFirstListenerOnTheCallingThread() {
        FutureTask<String> task = new FutureTask<>(() -> "x");
        task.run();
        Thread[] thread = new Thread[1];
        // the executor given here would only run the wait for completion, which is not needed
        FutureAdapters.toListenableFutureWithExecutor(task, command -> {
            throw new AssertionError("no wait expected");
        }).addListener(() -> thread[0] = Thread.currentThread(), MoreExecutors.directExecutor());
        assertEquals(Thread.currentThread(), thread[0]);
    }
}
