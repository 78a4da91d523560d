package unnamed;

/**
 * Settings of how the loader chains run.
 */
public final class AdUnitConfigManager {
    private static final AdUnitConfigManager INSTANCE = new AdUnitConfigManager();
    private volatile boolean asyncAdvance;

    private AdUnitConfigManager() {
    }

    public static AdUnitConfigManager getInstance() {
        return INSTANCE;
    }

    /** Whether a chain starts its loaders one message after another instead of all at once. */
    public boolean isAsyncAdvance() {
        return asyncAdvance;
    }

    public void setAsyncAdvance(boolean asyncAdvance) {
        this.asyncAdvance = asyncAdvance;
    }
}
