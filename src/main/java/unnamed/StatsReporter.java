package unnamed;

/** Writes the SDK's counters and limits to its log, under a tag. */
public final class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    private StatsReporter() {
    }

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(String tag, String message) {
        LogHelper.logInfo(tag, message);
    }
}
