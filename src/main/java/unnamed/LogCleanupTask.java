package unnamed;

/** Runs one LogFileCleaner cleanup (on the thread that startInBackground starts). */
public class LogCleanupTask implements Runnable {
    private final LogFileCleaner cleaner;

    public LogCleanupTask(LogFileCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public void run() {
        LogFileCleaner.cleanUp(cleaner);
    }
}
