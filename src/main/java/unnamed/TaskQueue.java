/*
 * Keeps one process-wide, insertion-ordered list of download tasks that callers enqueue, look up
 * by id or listener, pause, drain and remove. Callers reach it through getInstance, which returns
 * the single instance held by InstanceHolder, and the private constructor blocks any other. Most
 * methods lock the list itself while reading or changing it. Removal reads the snapshot's status
 * and, once the task has left the list, hands the snapshot to one dispatcher callback chosen by
 * that status.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the download tasks that are queued for dispatch.
 */
public class TaskQueue {

    /**
     * The same list is seen by every caller of the single instance, and addTask rejects a task the
     * list already contains, so each task appears at most once.
     */
    private final ArrayList<Download.DownloadTask> tasks = new ArrayList<>();

    public static TaskQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A task whose origin is not running is prepared first. It is then stored only when its
     * dispatcher reports queueable, so otherwise it ends up prepared but not queued.
     */
    public void enqueue(Download.DownloadTask task) {
        if (!task.getOrigin().isRunning()) {
            task.prepare();
        }

        if (task.getHolder().getDispatcher().isQueueable()) {
            addTask(task);
        }
    }

    /**
     * Builds a new list of the tasks that matchesId(skipId) accepts and that are not over, and
     * whose origin status is neither 0 nor 10.
     */
    public List<Download.DownloadTask> getActiveTasks(final int skipId) {
        List<Download.DownloadTask> tasks = new ArrayList<>();
        synchronized (this.tasks) {
            for (Download.DownloadTask task : this.tasks) {
                if (task.matchesId(skipId)) {
                    if (task.isOver()) {//ignore over task.
                        continue;
                    }

                    final byte status = task.getOrigin().getStatus();
                    if (status != 0 && status != 10) {
                        tasks.add(task);
                    }
                }
            }
        }

        return tasks;
    }

    public int countTasks(final int skipId) {
        int count = 0;
        synchronized (tasks) {
            for (Download.DownloadTask task : tasks) {
                if (task.matchesId(skipId)) {
                    count += 1;
                }
            }
        }

        return count;
    }

    /**
     * The status is read once before locking so that logging and the dispatcher callback use the
     * same value.
     */
    public boolean removeTask(final Download.DownloadTask task, final MessageSnapshot snapshot) {
        final byte status = snapshot.getStatus();
        boolean removed;

        synchronized (tasks) {
            removed = tasks.remove(task);
            if (removed) {
                // Only the removal that empties the list consults the facade, and the service's
                // stop-pending flag is set when the facade reports active tasks.
                if (tasks.size() == 0) {
                    // the last task, stop service
                    if (FileDownloadFacade.getInstance().hasActiveTasks()) {
                        ServiceHolder.getService().setStopPending(true);
                    }
                }
            }
        }

        if (CallLogger.enabled) {
            if (tasks.size() == 0) {
                CallLogger.logStatus(this, StringCipherUtil.encode(""),
                        task, status, tasks.size());
            }
        }

        if (removed) {
            final TaskDispatcher dispatcher = task.getHolder().getDispatcher();
            // Status -3 passes the payload extracted from the snapshot, while -2, -4 and -1 pass
            // the snapshot itself. Any other status calls no callback even though the task was
            // removed.
            switch (status) {
                case -3:
                    dispatcher.onCompleted(SnapshotHelper.extractPayload(snapshot));
                    break;
                case -2:
                    dispatcher.onPending(snapshot);
                    break;
                case -4:
                    dispatcher.onWarn(snapshot);
                    break;
                case -1:
                    dispatcher.onError(snapshot);
                    break;
            }
        } else {
            // A task that was not in the list is logged whether or not CallLogger.enabled is set.
            CallLogger.logMissing(this, StringCipherUtil.encode(""),
                    task, status);
        }

        return removed;
    }

    public boolean isNotQueued(final Download.DownloadTask task) {
        return tasks.isEmpty() || !tasks.contains(task);
    }

    public int getSize() {
        return tasks.size();
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    /**
     * Pauses every non-running task whose origin listener is the same object as listener, compared
     * by identity, passing except through. It returns those tasks, which stay queued.
     */
    public List<Download.DownloadTask> pauseByListener(final int except,
                                                  final DownloadListener listener) {
        List<Download.DownloadTask> tasks = new ArrayList<>();
        synchronized (this.tasks) {
            for (Download.DownloadTask task : this.tasks) {
                if (task.getOrigin().getListener() == listener) {
                    //ignore running task.
                    if (task.getOrigin().isRunning()) {
                        continue;
                    }

                    task.pause(except);
                    tasks.add(task);
                }
            }
        }

        return tasks;
    }

    /**
     * Appends each queued task not already in container, in list order, then empties the queue
     * under the same lock so no task can be added between the copy and the clear.
     */
    public void drainTo(final List<Download.DownloadTask> container) {
        synchronized (tasks) {
            for (Download.DownloadTask task : tasks) {
                if (container.contains(task)) {
                    continue;
                }

                container.add(task);
            }

            tasks.clear();
        }
    }

    public void addTask(final Download.DownloadTask task) {
        // A released task is dropped before the lock is taken, and a duplicate is only logged, so
        // markQueued runs just for newly added tasks.
        if (task.isReleased()) {
            // ignore the task, when the task is released.
            return;
        }

        synchronized (tasks) {
            // prevent there are 2 task with the same origin task at the same time.
            if (tasks.contains(task)) {
                CallLogger.logDuplicate(this, StringCipherUtil.encode(""), task);
                return;
            }

            task.markQueued();
            tasks.add(task);

            if (CallLogger.enabled) {
                CallLogger.logStatus(this, StringCipherUtil.encode(""), task,
                        task.getOrigin().getStatus(),
                        tasks.size());
            }
        }
    }

    public List<Download.DownloadTask> getTasksByListener(final DownloadListener listener) {
        List<Download.DownloadTask> listenerTasks = new ArrayList<>();
        synchronized (tasks) {
            for (Download.DownloadTask task : tasks) {
                if (task.matchesListener(listener)) {
                    listenerTasks.add(task);
                }
            }
        }

        return listenerTasks;
    }

    public Download.DownloadTask[] getTasksArray() {
        synchronized (tasks) {
            // Sizing the array to the list under the lock lets toArray fill it in place and return
            // that same array.
            final Download.DownloadTask[] array = new Download.DownloadTask[tasks.size()];
            return tasks.toArray(array);
        }
    }

    /**
     * Returns the first match in insertion order, or null when no task matches.
     */
    public Download.DownloadTask findTask(final int id) {
        synchronized (tasks) {
            for (Download.DownloadTask task : tasks) {
                if (task.matchesId(id)) {
                    return task;
                }
            }
        }

        return null;
    }

    /**
     * Same as getActiveTasks without the status filter: every matching task that is not over.
     */
    public List<Download.DownloadTask> getUnfinishedTasks(final int id) {
        List<Download.DownloadTask> unfinishTasks = new ArrayList<>();
        synchronized (tasks) {
            for (Download.DownloadTask task : tasks) {
                if (task.matchesId(id)) {
                    if (task.isOver()) {
                        continue;
                    }

                    unfinishTasks.add(task);
                }
            }
        }
        return unfinishTasks;
    }

    private TaskQueue() {
    }

    /**
     * The JVM creates instance when the holder class is first initialized, and class
     * initialization runs once even when threads race.
     */
    public static final class InstanceHolder {
        private static final TaskQueue instance = new TaskQueue();

        private InstanceHolder() {
        }

        public static TaskQueue getInstance() {
            return InstanceHolder.instance;
        }
    }
}
