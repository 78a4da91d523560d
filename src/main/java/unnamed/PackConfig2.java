/*
 * Holds the tuning values for writing packs: delta search window and depth, delta cache,
 * compression, index version, threads, bitmap selection and racy-pack waiting. A new instance
 * starts from its field initializers. readFrom overlays whatever a Config supplies under its pack
 * and core sections, and the copy constructor clones another instance field by field. Most
 * accessors are plain field reads and writes, but setDeltaSearchWindowSize can switch delta
 * compression off, and isRacyPackRequired combines two settings. Some accessor pairs are backed by
 * fields with other names, as noted at each field.
 */
package unnamed;

import java.util.concurrent.Executor;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Repository;

public class PackConfig2 extends org.eclipse.jgit.storage.pack.PackConfig {

    public static final int DEFAULT_BITMAP_EXCESSIVE_BRANCH_COUNT = 100;
    public static final int DEFAULT_BITMAP_INACTIVE_BRANCH_AGE = 90;

    /**
     * 0x100000 is 1,048,576 bytes. The int products built from it stay within int range; the
     * largest is 100 times it, 104,857,600.
     */
    private static final int ONE_MEGABYTE = 0x100000; // 1MiB

    /**
     * Backs getCompressionLevel and setCompressionLevel. The level starts at -1 until readFrom or
     * the setter changes it.
     */
    private int allowDeltaBases = -1;
    /**
     * Backs isReuseDeltas and setReuseDeltas.
     */
    private boolean deltaCompress = true;
    private boolean reuseObjects = true;
    private boolean pruneBitmaps = false;
    private boolean writeBitmapIndex = false;
    /**
     * Backs isAllowDeltaBases and setAllowDeltaBases.
     */
    private boolean reuseBitmapDeltas = false;
    /**
     * Backs isDeltaCompress and setDeltaCompress. setDeltaSearchWindowSize also clears it when
     * given a window of 2 or less.
     */
    private boolean deltaCompressFlag = true;

    public static final boolean DEFAULT_CUT_DELTA_CHAINS = false;
    public static final int DEFAULT_BITMAP_DISTANT_COMMIT_SPAN = 5000;
    /**
     * The product is computed in int arithmetic and then widened to long: 1,048,576 times 50 is
     * 52,428,800.
     */
    public static final long DEFAULT_DELTA_CACHE_SIZE = ONE_MEGABYTE * 50;
    public static final int DEFAULT_BIG_FILE_THRESHOLD = ONE_MEGABYTE * 50;

    public static final int DEFAULT_INDEX_VERSION = 2;
    public static final int DEFAULT_BITMAP_RECENT_COMMIT_COUNT = 20000;
    public static final int DEFAULT_BITMAP_CONTIGUOUS_COMMIT_COUNT = 100;
    public static final boolean DEFAULT_SINGLE_PACK = false;
    public static final int DEFAULT_BITMAP_RECENT_COMMIT_SPAN = 100;
    public static final boolean DEFAULT_BUILD_BITMAPS = true;
    public static final int DEFAULT_DELTA_CACHE_LIMIT = 100;
    /**
     * Static constants are set before any instance exists, so reading DEFAULT_MAX_DELTA_DEPTH
     * ahead of its declaration yields 50.
     */
    private int maxDeltaDepth = DEFAULT_MAX_DELTA_DEPTH;
    public static final int DEFAULT_DELTA_SEARCH_WINDOW_SIZE = 10;
    public static final int DEFAULT_MAX_DELTA_DEPTH = 50;

    /**
     * Starts at the literal 10, which equals DEFAULT_DELTA_SEARCH_WINDOW_SIZE but is not tied to
     * it. deltaCacheSize and minSizePreventRacyPack likewise repeat their default constants'
     * arithmetic, so changing a constant alone does not move these starting values.
     */
    private int deltaSearchWindowSize = 10;
    private long deltaSearchMemoryLimit;
    private long deltaCacheSize = 50 * ONE_MEGABYTE;
    private int deltaCacheLimit = DEFAULT_DELTA_CACHE_LIMIT;
    private int bigFileThreshold = DEFAULT_BIG_FILE_THRESHOLD;
    private boolean waitPreventRacyPack = false;
    private long minSizePreventRacyPack = 100 * ONE_MEGABYTE;

    private int threads;
    private Executor executor;
    private int indexVersion = DEFAULT_INDEX_VERSION;
    private boolean buildBitmaps = DEFAULT_BUILD_BITMAPS;
    private int bitmapContiguousCommitCount = DEFAULT_BITMAP_CONTIGUOUS_COMMIT_COUNT;
    private int bitmapRecentCommitCount = DEFAULT_BITMAP_RECENT_COMMIT_COUNT;
    private int bitmapRecentCommitSpan = DEFAULT_BITMAP_RECENT_COMMIT_SPAN;
    private int bitmapDistantCommitSpan = DEFAULT_BITMAP_DISTANT_COMMIT_SPAN;
    private int bitmapExcessiveBranchCount = DEFAULT_BITMAP_EXCESSIVE_BRANCH_COUNT;
    private int bitmapInactiveBranchAge = DEFAULT_BITMAP_INACTIVE_BRANCH_AGE;

    public static final boolean DEFAULT_REUSE_DELTAS = true;
    public static final boolean DEFAULT_REUSE_OBJECTS = true;
    public static final boolean DEFAULT_DELTA_COMPRESS = true;
    public static final boolean DEFAULT_WAIT_PREVENT_RACY_PACK = false;
    public static final boolean DEFAULT_WRITE_BITMAP_INDEX = false;
    /**
     * The 100L literal makes this long arithmetic. The result, 104,857,600, matches the int
     * expression used for minSizePreventRacyPack.
     */
    public static final long DEFAULT_MIN_SIZE_PREVENT_RACY_PACK = 100L * ONE_MEGABYTE;

    private boolean cutDeltaChains;
    private boolean singlePack;

    public void setMinSizePreventRacyPack(long v) {
        minSizePreventRacyPack = v;
    }

    public boolean isAllowDeltaBases() {
        return this.reuseBitmapDeltas;
    }

    public void setAllowDeltaBases(boolean v) {
        this.reuseBitmapDeltas = v;
    }

    public void setCompressionLevel(int level) {
        allowDeltaBases = level;
    }

    public void setCutDeltaChains(boolean v) {
        cutDeltaChains = v;
    }

    public boolean isDeltaCompress() {
        return deltaCompressFlag;
    }

    public int getThreads() {
        return threads;
    }

    public void setBigFileThreshold(int v) {
        bigFileThreshold = v;
    }

    public void setReuseDeltas(boolean deltaCompress) {
        this.deltaCompress = deltaCompress;
    }

    public long getDeltaSearchMemoryLimit() {
        return deltaSearchMemoryLimit;
    }

    public boolean isPruneBitmaps() {
        return pruneBitmaps;
    }

    public boolean isCutDeltaChains() {
        return this.cutDeltaChains;
    }

    public void setBitmapInactiveBranchAge(int v) {
        bitmapInactiveBranchAge = v;
    }

    public void setBitmapExcessiveBranchCount(int v) {
        bitmapExcessiveBranchCount = v;
    }

    public boolean isBuildBitmaps() {
        return buildBitmaps;
    }

    public int getIndexVersion() {
        return indexVersion;
    }

    public void setMaxDeltaDepth(int maxDeltaDepth) {
        this.maxDeltaDepth = maxDeltaDepth;
    }

    public boolean isWriteBitmapIndex() {
        return writeBitmapIndex;
    }

    public int getBitmapExcessiveBranchCount() {
        return bitmapExcessiveBranchCount;
    }

    public int getBitmapDistantCommitSpan() {
        return bitmapDistantCommitSpan;
    }

    public void setBitmapRecentCommitSpan(int v) {
        bitmapRecentCommitSpan = v;
    }

    public void setSinglePack(boolean v) {
        singlePack = v;
    }

    public void setPruneBitmaps(boolean pruneBitmaps) {
        this.pruneBitmaps = pruneBitmaps;
    }

    public void setWriteBitmapIndex(boolean v) {
        writeBitmapIndex = v;
    }

    public void setDeltaCompress(boolean v) {
        deltaCompressFlag = v;
    }

    public int getBitmapContiguousCommitCount() {
        return bitmapContiguousCommitCount;
    }

    public void setBitmapRecentCommitCount(int v) {
        bitmapRecentCommitCount = v;
    }

    public int getBitmapInactiveBranchAge() {
        return bitmapInactiveBranchAge;
    }

    public void setDeltaCacheLimit(int v) {
        deltaCacheLimit = v;
    }

    /**
     * For a value of 2 or less, the stored window is left unchanged, so getDeltaSearchWindowSize
     * keeps reporting the previous size, such as 10. A later, larger window does not turn delta
     * compression back on.
     */
    public void setDeltaSearchWindowSize(int deltaSearchWindowSize) {
        // A window of two or less turns delta compression off instead
        if (deltaSearchWindowSize <= 2)
            setDeltaCompress(false);
        else
            this.deltaSearchWindowSize = deltaSearchWindowSize;
    }

    public void setReuseObjects(boolean v) {
        reuseObjects = v;
    }

    public boolean isSinglePack() {
        return singlePack;
    }

    public void setBitmapDistantCommitSpan(int v) {
        bitmapDistantCommitSpan = v;
    }

    public boolean isReuseObjects() {
        return reuseObjects;
    }

    public int getCompressionLevel() {
        return allowDeltaBases;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public void setThreads(int threads) {
        this.threads = threads;
    }

    public Executor getExecutor() {
        return executor;
    }

    public long getMinSizePreventRacyPack() {
        return minSizePreventRacyPack;
    }

    public int getBitmapRecentCommitSpan() {
        return bitmapRecentCommitSpan;
    }

    public void setDeltaCacheSize(long v) {
        deltaCacheSize = v;
    }

    public void setBuildBitmaps(boolean v) {
        buildBitmaps = v;
    }

    public int getBigFileThreshold() {
        return bigFileThreshold;
    }

    public void setDeltaSearchMemoryLimit(long deltaSearchMemoryLimit) {
        this.deltaSearchMemoryLimit = deltaSearchMemoryLimit;
    }

    /**
     * True only when waiting is enabled and the size is strictly greater than the minimum. With
     * the starting minimum of 104,857,600 and waiting enabled, a pack of exactly that size gives
     * false and one byte more gives true.
     */
    public boolean isRacyPackRequired(long packSize) {
        return isWaitPreventRacyPack() && packSize > getMinSizePreventRacyPack();
    }

    public boolean isWaitPreventRacyPack() {
        return waitPreventRacyPack;
    }

    public void setIndexVersion(int v) {
        indexVersion = v;
    }

    public int getBitmapRecentCommitCount() {
        return bitmapRecentCommitCount;
    }

    public void setWaitPreventRacyPack(boolean waitPreventRacyPack) { this.waitPreventRacyPack = waitPreventRacyPack; }

    public void setBitmapContiguousCommitCount(int bitmapContiguousCommitCount) { this.bitmapContiguousCommitCount = bitmapContiguousCommitCount; }

    public int getDeltaCacheLimit() { return deltaCacheLimit; }

    public int getDeltaSearchWindowSize() { return deltaSearchWindowSize; }

    public long getDeltaCacheSize() { return deltaCacheSize; }

    public int getMaxDeltaDepth() { return maxDeltaDepth; }

    public boolean isReuseDeltas() {
        return deltaCompress;
    }

    /**
     * Lists most settings but leaves out the racy-pack wait and minimum, cutDeltaChains,
     * pruneBitmaps, writeBitmapIndex, isAllowDeltaBases and the executor.
     */
    @Override
    public String toString() {
        return "maxDeltaDepth=" + getMaxDeltaDepth() + ", deltaSearchWindowSize="
                + getDeltaSearchWindowSize() + ", deltaSearchMemoryLimit=" + getDeltaSearchMemoryLimit()
                + ", deltaCacheSize=" + getDeltaCacheSize() + ", deltaCacheLimit=" + getDeltaCacheLimit()
                + ", compressionLevel=" + getCompressionLevel() + ", indexVersion=" + getIndexVersion()
                + ", bigFileThreshold=" + getBigFileThreshold() + ", threads=" + getThreads()
                + ", reuseDeltas=" + isReuseDeltas() + ", reuseObjects=" + isReuseObjects()
                + ", deltaCompress=" + isDeltaCompress() + ", buildBitmaps=" + isBuildBitmaps()
                + ", bitmapContiguousCommitCount=" + getBitmapContiguousCommitCount()
                + ", bitmapRecentCommitCount=" + getBitmapRecentCommitCount() + ", bitmapRecentCommitSpan="
                + getBitmapRecentCommitSpan() + ", bitmapDistantCommitSpan=" + getBitmapDistantCommitSpan()
                + ", bitmapExcessiveBranchCount=" + getBitmapExcessiveBranchCount()
                + ", bitmapInactiveBranchAge=" + getBitmapInactiveBranchAge() + ", singlePack=" + isSinglePack()
                ;
    }

    /**
     * Leaves every field at its initializer value; no Config is consulted.
     */
    public PackConfig2() {}

    /**
     * Each lookup passes the current value as its fallback, so calling this on a configured
     * instance layers the config over the existing settings. pruneBitmaps, writeBitmapIndex,
     * isAllowDeltaBases and the executor are never read from cfg. The calls run in a fixed order
     * that matters for the window and delta-compression pair.
     */
    public void readFrom(Config cfg) {
        setMaxDeltaDepth(cfg.getInt("pack", "depth", getMaxDeltaDepth()));
        setDeltaSearchWindowSize(cfg.getInt("pack", "window", getDeltaSearchWindowSize()));
        setDeltaSearchMemoryLimit(cfg.getLong("pack", "windowmemory", getDeltaSearchMemoryLimit()));
        setDeltaCacheSize(cfg.getLong("pack", "deltacachesize", getDeltaCacheSize()));
        setDeltaCacheLimit(cfg.getInt("pack", "deltacachelimit", getDeltaCacheLimit()));
        // The lookup has two tiers: pack.compression wins, then core.compression, then the current
        // level, which starts at -1.
        setCompressionLevel(cfg.getInt("pack", "compression", cfg.getInt("core", "compression", getCompressionLevel())));
        setIndexVersion(cfg.getInt("pack", "indexversion", getIndexVersion()));
        // Unlike its neighbours, this key is read from the core section, not pack.
        setBigFileThreshold(cfg.getInt("core", "bigfilethreshold", getBigFileThreshold()));
        setThreads(cfg.getInt("pack", "threads", getThreads()));
        setReuseDeltas(cfg.getBoolean("pack", "reusedeltas", isReuseDeltas()));
        setReuseObjects(cfg.getBoolean("pack", "reuseobjects", isReuseObjects()));
        // This runs after the window setter, so its fallback already reflects a pack.window of 2
        // or less having cleared the flag. Only an explicit true here turns compression back on,
        // and the window stays unchanged.
        setDeltaCompress(cfg.getBoolean("pack", "deltacompression", isDeltaCompress()));
        setCutDeltaChains(cfg.getBoolean("pack", "cutdeltachains", isCutDeltaChains()));
        setSinglePack(cfg.getBoolean("pack", "singlepack", isSinglePack()));
        setBuildBitmaps(cfg.getBoolean("pack", "buildbitmaps", isBuildBitmaps()));
        setBitmapContiguousCommitCount(cfg.getInt("pack", "bitmapcontiguouscommitcount", getBitmapContiguousCommitCount()));
        setBitmapRecentCommitCount(cfg.getInt("pack", "bitmaprecentcommitcount", getBitmapRecentCommitCount()));
        setBitmapRecentCommitSpan(cfg.getInt("pack", "bitmaprecentcommitspan", getBitmapRecentCommitSpan()));
        setBitmapDistantCommitSpan(cfg.getInt("pack", "bitmapdistantcommitspan", getBitmapDistantCommitSpan()));
        setBitmapExcessiveBranchCount(cfg.getInt("pack", "bitmapexcessivebranchcount", getBitmapExcessiveBranchCount()));
        // The key states the unit: bitmapInactiveBranchAge is in days.
        setBitmapInactiveBranchAge(cfg.getInt("pack", "bitmapinactivebranchageindays", getBitmapInactiveBranchAge()));
        setWaitPreventRacyPack(cfg.getBoolean("pack", "waitpreventracypack", isWaitPreventRacyPack()));
        setMinSizePreventRacyPack(cfg.getLong("pack", "minsizepreventracypack", getMinSizePreventRacyPack()));
    }

    /**
     * Starts from the initializer values, then overlays cfg.
     */
    public PackConfig2(final Config cfg) {
        readFrom(cfg);
    }

    public PackConfig2(final Repository db) {
        readFrom(db.getConfig());
    }

    /**
     * Copies every instance field directly, bypassing the setters, so no setter rule is reapplied.
     * A field added to the class must also be copied here, or copies will keep its initializer
     * value.
     */
    public PackConfig2(PackConfig2 cfg) {
        allowDeltaBases = cfg.allowDeltaBases;
        deltaCompress = cfg.deltaCompress;
        reuseObjects = cfg.reuseObjects;
        pruneBitmaps = cfg.pruneBitmaps;
        writeBitmapIndex = cfg.writeBitmapIndex;
        reuseBitmapDeltas = cfg.reuseBitmapDeltas;
        deltaCompressFlag = cfg.deltaCompressFlag;
        maxDeltaDepth = cfg.maxDeltaDepth;
        deltaSearchWindowSize = cfg.deltaSearchWindowSize;
        deltaSearchMemoryLimit = cfg.deltaSearchMemoryLimit;
        deltaCacheSize = cfg.deltaCacheSize;
        deltaCacheLimit = cfg.deltaCacheLimit;
        bigFileThreshold = cfg.bigFileThreshold;
        waitPreventRacyPack = cfg.waitPreventRacyPack;
        minSizePreventRacyPack = cfg.minSizePreventRacyPack;

        threads = cfg.threads;
        // Only the reference is copied, so both configs hand out the same Executor.
        executor = cfg.executor;
        indexVersion = cfg.indexVersion;
        buildBitmaps = cfg.buildBitmaps;
        bitmapContiguousCommitCount = cfg.bitmapContiguousCommitCount;
        bitmapRecentCommitCount = cfg.bitmapRecentCommitCount;
        bitmapRecentCommitSpan = cfg.bitmapRecentCommitSpan;
        bitmapDistantCommitSpan = cfg.bitmapDistantCommitSpan;
        bitmapExcessiveBranchCount = cfg.bitmapExcessiveBranchCount;
        bitmapInactiveBranchAge = cfg.bitmapInactiveBranchAge;

        cutDeltaChains = cfg.cutDeltaChains;
        singlePack = cfg.singlePack;
    }
}
