/*
 * Holds pack-reading settings with fixed defaults, lets readConfig overwrite them from the core
 * section of a Config, and hands the object to AdCore.reconfigure through apply. Every key is read
 * with the field's current value as its default, so an unset key leaves that field unchanged, and
 * readConfig returns this for chaining. The feature flag is set only through its setter, never
 * from Config.
 */
package unnamed;

public class PackConfig {
    public static final int BUFFER_SIZE = 1024;
    public static final int ONE_MEGABYTE = 1048576;
    private int openFiles = 128;
    /**
     * 10 * 1048576 = 10485760 bytes; the same product sets deltaBaseCacheLimit.
     */
    private long packedGitLimit = 10 * ONE_MEGABYTE;
    private boolean useStrongRefs = false;
    private int packedGitWindowSize = 8192;
    private boolean packedGitMmap = false;
    private int deltaBaseCacheLimit = 10 * ONE_MEGABYTE;
    /**
     * 52428800 bytes before readConfig caps it.
     */
    private int streamFileThreshold = 50 * ONE_MEGABYTE;

    private boolean featureEnabled = true;

    public PackConfig readConfig(Config config) {
        setUseStrongRefs(config.getBoolean("core", "packedgitusestrongrefs", getUseStrongRefs()));
        setPackedGitOpenFiles(
                config.getInt("core", null, "packedgitopenfiles", getPackedGitOpenFiles()));
        setPackedGitLimit(config.getLong(
                "core", null, "packedgitlimit", getPackedGitLimit()));
        setPackedGitWindowSize(config.getInt(
                "core", null, "packedgitwindowsize", getPackedGitWindowSize()));
        setPackedGitMmap(config.getBoolean(
                "core", null, "packedgitmmap", getPackedGitMmap()));
        setDeltaBaseCacheLimit(config.getInt(
                "core", null, "deltaBaseCacheLimit", getDeltaBaseCacheLimit()));
        // The threshold becomes the smallest of the configured value, a quarter of the JVM's
        // maximum heap and Integer.MAX_VALUE, so the int cast cannot overflow; for example, a 128
        // MB heap caps the default 50 MB down to 33554432 bytes.
        long maxMemory = Runtime.getRuntime().maxMemory();
        setStreamFileThreshold(
                (int) Math.min(
                        Math.min(
                                config.getLong(
                                        "core", null, "streamFileThreshold", getStreamFileThreshold()),
                                maxMemory / 4),
                        Integer.MAX_VALUE));
        return this;
    }

    /**
     * Setters store values as given, with no range checks.
     */
    public void setDeltaBaseCacheLimit(int deltaBaseCacheLimit) {
        this.deltaBaseCacheLimit = deltaBaseCacheLimit;
    }

    public int getPackedGitWindowSize() {
        return packedGitWindowSize;
    }

    public void setPackedGitMmap(boolean mmap) {
        this.packedGitMmap = mmap;
    }

    public void setPackedGitLimit(long packedGitLimit) {
        this.packedGitLimit = packedGitLimit;
    }

    public void setUseStrongRefs(boolean uss) {
        this.useStrongRefs = uss;
    }

    public void setPackedGitWindowSize(int packedGitWindowSize) {
        this.packedGitWindowSize = packedGitWindowSize;
    }

    public void setPackedGitOpenFiles(int packedGitOpenFiles) {
        this.openFiles = packedGitOpenFiles;
    }

    public void setFeatureEnabled(boolean enabled) {
        this.featureEnabled = enabled;
    }

    public boolean getUseStrongRefs() {
        return useStrongRefs;
    }

    public void setStreamFileThreshold(int streamFileThreshold) {
        this.streamFileThreshold = streamFileThreshold;
    }

    public boolean getFeatureEnabled() {
        return featureEnabled;
    }

    public int getStreamFileThreshold() {
        return streamFileThreshold;
    }

    public int getDeltaBaseCacheLimit() {
        return deltaBaseCacheLimit;
    }

    public long getPackedGitLimit() {
        return packedGitLimit;
    }

    public int getPackedGitOpenFiles() {
        return openFiles;
    }

    /**
     * Only passes this object to AdCore.reconfigure; calling it after readConfig passes the loaded
     * values.
     */
    public void apply() {
        AdCore.reconfigure(this);
    }

    public boolean getPackedGitMmap() {
        return packedGitMmap;
    }
}
