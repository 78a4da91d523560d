/*
 * Process-wide task queue. enqueue wraps each running task in a QueuedTask and hands it to a
 * three-thread pool, cancel flags and removes queued wrappers that match a listener, and clear
 * discards the pool for a fresh one. The public methods are synchronized, so they serialise access
 * to the executor, whose pool and queue restart replaces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Manage all the tasks, and queue them to be run.
 */
public class TaskManager {

    private final TaskExecutor executor = new TaskExecutor();

    public static TaskManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public synchronized void cancel(TaskListener request) {
        executor.cancelMatching(request);
    }

    public synchronized void clear() {
        executor.restart();
    }

    public synchronized void removeTask(BaseTask.RunningTask task) {
        executor.remove(task);
    }

    public synchronized void enqueue(BaseTask.RunningTask task) {
        executor.execute(task);
    }

    public static class InstanceHolder {

        private static final TaskManager INSTANCE = new TaskManager();

        static {
            // Runs once, when the holder class first loads on the first getInstance call and after
            // INSTANCE is built, registering the download message listener.
            DownloadMessageDispatcher.getInstance().setListener(new DownloadMessageListener());
        }

        private InstanceHolder() {
        }

        public static TaskManager getInstance() {
            return INSTANCE;
        }
    }

    public static class TaskExecutor {

        private ThreadPoolExecutor threadPool;
        private LinkedBlockingQueue<Runnable> workQueue;

        public TaskExecutor() {
            createExecutor();
        }

        private void createExecutor() {
            workQueue = new LinkedBlockingQueue<>();
            // The queue is kept in a field so cancelMatching and remove can inspect pending work;
            // execute only ever puts QueuedTask wrappers into it.
            threadPool = ExecutorFactory.newFixedThreadPool(3, workQueue, StringCipherUtil.encode(""));
        }

        public void execute(BaseTask.RunningTask task) {
            threadPool.execute(new QueuedTask(task));
        }

        public void remove(BaseTask.RunningTask task) {
            workQueue.remove(task);
        }

        public void cancelMatching(TaskListener request) {
            // A null request logs a warning and cancels nothing.
            if (request == null) {
                CallLogger.warn(this, StringCipherUtil.encode(""));
                return;
            }

            List<Runnable> removes = new ArrayList<>();
            // Only tasks still waiting in the queue are visited; those already running are neither
            // flagged nor stopped.
            for (Runnable r : workQueue) {
                QueuedTask task = (QueuedTask) r;
                if (task.matches(request)) {
                    // Flagging before threadPool.remove means a worker that takes the wrapper in
                    // between still returns without starting the task.
                    task.cancelTask();
                    removes.add(r);
                }
            }

            if (removes.isEmpty()) {
                return;
            }

            if (CallLogger.DEBUG) {
                CallLogger.debug(this, StringCipherUtil.encode(""), removes.size(), request);
            }

            for (Runnable r : removes) {
                threadPool.remove(r);
            }
        }

        public void restart() {
            if (CallLogger.DEBUG) {
                CallLogger.debug(this, StringCipherUtil.encode(""), workQueue.size());
            }

            // shutdownNow stops the old pool and interrupts its running threads; the new queue
            // starts empty, so tasks that were pending are dropped.
            threadPool.shutdownNow();
            createExecutor();
        }
    }

    public static class QueuedTask implements Runnable {

        private final BaseTask.RunningTask task;
        private boolean cancelled;

        public QueuedTask(BaseTask.RunningTask task) {
            this.task = task;
            cancelled = false;
        }

        public void cancelTask() {
            cancelled = true;
        }

        public boolean matches(TaskListener request) {
            return task != null && task.matches(request);
        }

        @Override
        public boolean equals(Object o) {
            // Also equal to the exact task object it wraps, so a comparison against the raw task
            // can match its wrapper.
            return super.equals(o) || o == task;
        }

        @Override
        public void run() {
            // Set by cancelMatching; a cancelled wrapper returns here without starting its task.
            if (cancelled) {
                return;
            }

            task.start();
        }
    }
}
