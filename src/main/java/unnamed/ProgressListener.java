package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;

/**
 * Progress of a long task: a status with its amount of work, updates, and the end. It is a jgit
 * ProgressMonitor, so the pack writer and the walks report through it.
 */
public interface ProgressListener extends ProgressMonitor {

    boolean isCancelled();

    void update(int progress);

    void setProgress(int progress);

    void onFinish();

    void onStatus(String status, int progress);

    @Override
    default void start(int totalTasks) {
        setProgress(totalTasks);
    }

    @Override
    default void beginTask(String title, int totalWork) {
        onStatus(title, totalWork);
    }

    @Override
    default void endTask() {
        onFinish();
    }
}
