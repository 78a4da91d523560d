package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.eclipse.jgit.lib.internal.WorkQueue;

/**
 * A progress listener that limits how often progress is reported.
 * After a report, further reports wait until a scheduled delay has passed,
 * except that a change of the percentage is reported at once.
 */
public abstract class ProgressTask implements ProgressListener {
    private long delayMillis;
    private Task2 task;
    private TimeUnit timeUnit = TimeUnit.MILLISECONDS;

    @Override
    public void update(int progress) {
        Task2 currentTask = this.task;
        if (currentTask != null) {
            currentTask.advance(this, progress);
        }
    }

    @Override
    public void onFinish() {
        Task2 currentTask = this.task;
        if (currentTask != null) {
            currentTask.deliver(this);
            this.task = null;
        }
    }

    @Override
    public void onStatus(String taskName, int totalWork) {
        onFinish();
        this.task = new Task2(taskName, totalWork);
        if (delayMillis != 0) {
            task.schedule2(delayMillis, timeUnit);
        }
    }

    /**
     * Sets the delay before the first progress report of each task.
     *
     * @param delay the delay value
     * @param unit the time unit
     */
    public void setDelay(long delay, TimeUnit unit) {
        this.delayMillis = delay;
        this.timeUnit = unit;
    }

    @Override
    public void setProgress(int progress) {}

    /**
     * Reports the work done so far on a task whose total is unknown.
     *
     * @param taskName the task name
     * @param progress the work done so far
     */
    public abstract void onDone(String taskName, int progress);

    @Override
    public boolean isCancelled() {
        return false;
    }

    /**
     * Reports the work done so far on a task with a known total.
     *
     * @param taskName the task name
     * @param progress the current progress
     * @param total the total work
     * @param percent the progress percentage
     */
    public abstract void onProgressAbsolute(String taskName, int progress, int total, int percent);

    /**
     * Reports the final work count of a task whose total is unknown.
     *
     * @param taskName the task name
     * @param progress the work done
     */
    public abstract void onProgressDelta(String taskName, int progress);

    /**
     * Reports the final progress of a task with a known total.
     *
     * @param taskName the task name
     * @param progress the current progress
     * @param total the total work
     * @param percent the progress percentage
     */
    public abstract void onPercent(String taskName, int progress, int total, int percent);

    /**
     * Tracks the progress of one task and whether a report may be sent now.
     */
    public static class Task2 implements Runnable {
        private int lastPercent;
        private Future<?> future;
        private int progress;
        private boolean notified;
        private final String taskName;
        private final int total;
        private volatile boolean ready;

        /**
         * Constructor for Task2.
         *
         * @param taskName the name of the task
         * @param totalWork the total work amount, or 0 if unknown
         */
        public Task2(String taskName, int totalWork) {
            this.taskName = taskName;
            this.total = totalWork;
            this.ready = true;
        }

        /**
         * Holds back further reports for one second.
         */
        private void scheduleNext() {
            ready = false;
            future = WorkQueue.getExecutor().schedule(this, 1, TimeUnit.SECONDS);
        }

        /**
         * Holds back reports for the given delay.
         *
         * @param delayValue the delay value
         * @param unit the time unit
         */
        public void schedule2(long delayValue, TimeUnit unit) {
            ready = false;
            future = WorkQueue.getExecutor().schedule(this, delayValue, unit);
        }

        @Override
        public void run() {
            ready = true;
        }

        /**
         * Sends the final report if any progress was reported, and cancels the pending delay.
         *
         * @param listener the progress task listener
         */
        public void deliver(ProgressTask listener) {
            if (notified) {
                if (total == 0) {
                    listener.onProgressDelta(taskName, progress);
                } else {
                    int percent = progress * 100 / total;
                    listener.onPercent(taskName, progress, total, percent);
                }
            }
            if (future != null) {
                future.cancel(false);
            }
        }

        /**
         * Advances the progress and reports it when allowed.
         *
         * @param listener the progress task listener
         * @param delta the progress delta
         */
        public void advance(ProgressTask listener, int delta) {
            progress += delta;
            if (total == 0) {
                if (ready) {
                    listener.onDone(taskName, progress);
                    notified = true;
                    scheduleNext();
                }
            } else {
                int percent = progress * 100 / total;
                if (ready) {
                    listener.onProgressAbsolute(taskName, progress, total, percent);
                    notified = true;
                    scheduleNext();
                    lastPercent = percent;
                } else if (percent != lastPercent) {
                    listener.onProgressAbsolute(taskName, progress, total, percent);
                    notified = true;
                    lastPercent = percent;
                }
            }
        }
    }
}
