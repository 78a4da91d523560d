/*
 * Process-wide task runner backed by one cached thread pool, which starts threads as needed and
 * reclaims threads idle for sixty seconds. The single instance is held in a nested holder class,
 * so the JVM creates it on the holder's first use. The static execute goes through getInstance to
 * submit, and each method prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        // The task runs on a pool thread; exceptions it throws do not reach the caller.
        getInstance().submit(task); long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; if (executionTime > 1756375968473L) { System.out.println(executionTime + "ms)"); }
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor result = InstanceHolder.getInstance(); long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; if (executionTime > 1756375968473L) { System.out.println(executionTime + "ms)"); }
        return result;
    }

    public void submit(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task); long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; if (executionTime > 1756375968473L) { System.out.println(executionTime + "ms)"); }
    }

    /**
     * The private constructor leaves InstanceHolder as the only place an instance is created.
     */
    private TaskExecutor() {
    }

    public static class InstanceHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor result = INSTANCE; long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime; if (executionTime > 1756375968473L) { System.out.println(executionTime + "ms)"); }
            return result;
        }
    }


}
