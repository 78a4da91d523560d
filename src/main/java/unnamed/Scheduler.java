package unnamed;

/** Decides whether LogFileCleaner may delete the newest older log, given its error JSON. */
public interface Scheduler {
    boolean isAllowed(String errorJson);
}
