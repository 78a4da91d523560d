/*
 * Holds the metadata of one stored pack: its repository, its name with the extension stripped, its
 * source, times, sizes and per-extension statistics indexed by each extension's position. Setters
 * return this so calls can be chained, and most of them clip negative values to zero. setPackStats
 * and applyReftableStats copy several fields from a stats object in one step, and the static
 * comparators order descriptions by source, size and times. Equality depends only on the pack name
 * and the repository.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.jgit.annotations.NonNull;
import org.eclipse.jgit.internal.storage.dfs.DfsObjDatabase;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;

/** Description of a DFS stored pack/index file. */
public class PackDescription {
    
    /** Sort packs with {@link #packComparator} using the default pack source order. */
    public static Comparator<PackDescription> defaultComparator() {
        return packComparator(DfsObjDatabase.PackSource.DEFAULT_COMPARATOR);
    }
    
    /**
     * Sort packs by their source first.
     * <p>
     * Packs from the same GC source are then ordered by pack size, smallest
     * first. Remaining ties are ordered by update time, newest first, and then
     * by last-modified time, oldest first.
     *
     * @param packSourceComparator comparator of {@link DfsObjDatabase.PackSource}.
     */
    public static Comparator<PackDescription> packComparator(
                    Comparator<DfsObjDatabase.PackSource> packSourceComparator) {
        // Sources are compared first with the given comparator, and the lambda runs only on ties.
        // Within a single GC source the smaller pack sorts first, and after that packs with a
        // later update time come first.
        return Comparator.comparing(PackDescription::getPackSource,
                                    packSourceComparator).thenComparing((a, b) -> {
            if (a.getPackSource() == b.getPackSource() &&
                isGcSource(a.getPackSource())) {
                // Example: GC packs of 10 and 40 bytes give signum(10 - 40) = -1, so the 10-byte
                // pack sorts first. Packs from different sources or from non-GC sources skip this
                // step.
                int cmpLargestFirst = Long.signum(a.getLongStat(PackExtension.PACK) -
                                                  b.getLongStat(PackExtension.PACK));
                if (cmpLargestFirst != 0) {
                    return cmpLargestFirst;
                }
            }
            // The operands are reversed to put the newest first: update times 500 and 300 yield
            // signum(300 - 500) = -1, which places the 500 pack first.
            int cmp = Long.signum(b.getUpdateTime() - a.getUpdateTime());
            if (cmp != 0) {
                return cmp;
            }
            // Break remaining ties by last-modified time, oldest first.
            return Long.signum(a.getLastModified() - b.getLastModified());
        });
    }
    
    /**
     * Orders packs by source in reverse of the default pack source order,
     * then by minimum update index and then by update time, both ascending.
     */
    public static Comparator<PackDescription> newestFirstComparator() {
        // Unlike packComparator, size is never considered here, so packs with equal source,
        // minimum update index and update time compare as equal.
        return (a, b) -> {
            // Reversing the default order puts the sources that the default order places last at
            // the front.
            int cmp = DfsObjDatabase.PackSource.DEFAULT_COMPARATOR.reversed().compare(a
                            .getPackSource(), b.getPackSource());
            if (cmp != 0) {
                return cmp;
            }
            cmp = Long.signum(a.getMinUpdateIndex() - b.getMinUpdateIndex());
            if (cmp != 0) {
                return cmp;
            }
            // Fall back to update time.
            return Long.signum(a.getUpdateTime() - b.getUpdateTime());
        };
    }
    
    /**
     * This comparator orders packs of the same GC source by pack size,
     * largest first. All other pairs compare as equal.
     */
    public static Comparator<PackDescription> byLargestFirst() {
        // Returning 0 for mixed or non-GC pairs means this decides order only for same-source GC
        // packs and leaves every other pair to whatever comparator is chained with it. Computing b
        // minus a puts the bigger pack first.
        return (a, b) -> {
            if (a.getPackSource() == b.getPackSource() &&
                isGcSource(a.getPackSource())) {
                return Long.signum(b.getLongStat(PackExtension.PACK) -
                                   a.getLongStat(PackExtension.PACK));
            }
            return 0;
        };
    }
    
    /** @return true if the source is one of the GC pack sources. */
    public static boolean isGcSource(DfsObjDatabase.PackSource packSource) {
        // Only GC, GC_REST and GC_TXN count. Any other constant, including one reached through
        // default, yields false, and a null source throws NullPointerException from the switch.
        switch (packSource) {
            case GC:
            case GC_REST:
            case GC_TXN:
                return true;
            case COMPACT:
            case INSERT:
            case RECEIVE:
            case UNREACHABLE_GARBAGE:
                return false;
            default:
                return false;
        }
    }
    
    private final KeyToken repository;
    private final String packName;
    private long lastModified;
    private DfsObjDatabase.PackSource source;
    /**
     * A bit set built with PackExtension.getBit through addFlag and tested by hasFlag.
     */
    private int flags;
    private long minUpdateIndex;
    private long updateTime;
    private long packTime;
    private long estimatedSize;
    private long indexSize;
    /**
     * Indexed by PackExtension.getPosition. The constructor sizes it to
     * PackExtension.all().length, and the setters grow it when a position falls outside.
     */
    private long[] longStats;
    private int[] intStats;
    private ReftableWriter.u3007O8flbb reftableStats;
    private int chainDepth;
    private PackStats packStats;
    
    /**
     * Initialize a description by pack name.
     *
     * @param repo
     *            repository owning this pack.
     * @param name
     *            name of the pack file; anything from the last '.' on is
     *            removed.
     * @param packSource
     *            where the pack is from
     */
    public PackDescription(KeyToken repo, String name,
                           @NonNull DfsObjDatabase.PackSource packSource) {
        repository = repo;
        // Everything from the last dot on is stripped, so "pack-abc.pack" becomes "pack-abc",
        // while a name with no dot is kept whole; describeStat can then append any extension.
        int dot = name.lastIndexOf('.');
        packName = dot < 0 ? name : name.substring(0, dot);
        source = packSource;
        int length = PackExtension.all().length;
        longStats = new long[length];
        intStats = new int[length];
    }
    
    /**
     * Get the repository owning this pack.
     *
     * @return the repository owning this pack.
     */
    public KeyToken getRepository() {
        return repository;
    }
    
    /**
     * Two descriptions are equal when their stripped names and their repositories are equal.
     * Source, times and statistics are ignored, so two descriptions of the same file with
     * different stats still match.
     */
    @Override
    public boolean equals(Object b) {
        if (b instanceof PackDescription) {
            PackDescription pack = (PackDescription) b;
            return packName.equals(pack.packName) &&
                   getRepository().equals(pack.getRepository());
        }
        return false;
    }
    
    /**
     * Hashes only packName, which stays consistent with equals because equal descriptions always
     * share a name.
     */
    @Override
    public int hashCode() {
        return packName.hashCode();
    }
    
    /**
     * @return the minimum update index of this pack.
     */
    public long getMinUpdateIndex() {
        return minUpdateIndex;
    }
    
    /**
     * @return last-modified time of the pack; 0 if not known.
     */
    public long getLastModified() {
        return lastModified;
    }
    
    /**
     * Set the lastModified time of the pack.
     *
     * @param timeMillis
     *            value to store. Negative values are clipped to 0.
     * @return {@code this}
     */
    public PackDescription setLastModified(long timeMillis) {
        lastModified = Math.max(0, timeMillis);
        return this;
    }
    
    public long getEstimatedPackSize() {
        return estimatedSize;
    }
    
    public PackDescription setEstimatedPackSize(long estimatedPackSize) {
        estimatedSize = Math.max(0, estimatedPackSize);
        return this;
    }
    
    /**
     * Obtain the source of this pack.
     *
     * @return the source of this pack.
     */
    @NonNull
    public DfsObjDatabase.PackSource getPackSource() {
        return source;
    }
    
    public PackDescription setPackSource(@NonNull DfsObjDatabase.PackSource packSource) {
        source = packSource;
        return this;
    }
    
    /**
     * @return the pack time; 0 if not known.
     */
    public long getPackTime() {
        return packTime;
    }
    
    /**
     * Set the pack time. The value is stored as given.
     *
     * @param timeMillis
     *            time in milliseconds; 0 if not known.
     * @return {@code this}
     */
    public PackDescription setPackTime(long timeMillis) {
        packTime = timeMillis;
        return this;
    }
    
    /**
     * @return the pack statistics set on this description, or null.
     */
    public PackStats getPackStats() {
        return packStats;
    }
    
    /**
     * packStats must be non-null, since its getters are called right away. The pack size,
     * last-modified time and index size are copied through the clipping setters.
     */
    public PackDescription setPackStats(PackStats packStats) {
        this.packStats = packStats;
        setLongStat(PackExtension.PACK, packStats.getPackSize());
        setLastModified(packStats.getLastModified());
        setIndexSize(packStats.getIndexSize());
        return this;
    }
    
    /**
     * Time when this pack was updated.
     *
     * @return time in milliseconds.
     */
    public long getUpdateTime() {
        return updateTime;
    }
    
    /**
     * Set the time when this pack was updated.
     *
     * @param timeMillis
     *            time in milliseconds; 0 if not known.
     * @return {@code this}
     */
    public PackDescription setUpdateTime(long timeMillis) {
        updateTime = timeMillis;
        return this;
    }
    
    /**
     * Size of the index file, in bytes.
     *
     * @return size of the index file, in bytes.
     */
    public long getIndexSize() {
        return indexSize;
    }
    
    /**
     * Set the size of the index file, in bytes.
     *
     * @param bytes
     *            number of bytes.
     * @return {@code this}
     */
    public PackDescription setIndexSize(long bytes) {
        indexSize = Math.max(0, bytes);
        return this;
    }
    
    public ReftableWriter.u3007O8flbb getReftableStats() {
        return reftableStats;
    }
    
    /**
     * @param statName
     *            the statistic counter id
     * @return the statistics counter value, 0 if not set.
     */
    public long getLongStat(PackExtension statName) {
        // A position past the end of the array reads as 0 instead of throwing, so a stat that was
        // never set reads 0.
        int idx = statName.getPosition();
        return idx < longStats.length ? longStats[idx] : 0;
    }
    
    /**
     * @param statName
     *            the statistic counter id
     * @return the statistics counter value, 0 if not set.
     */
    public int getIntStat(PackExtension statName) {
        int idx = statName.getPosition();
        return idx < intStats.length ? intStats[idx] : 0;
    }
    
    public PackDescription setIntStat(PackExtension statName, int value) {
        int idx = statName.getPosition();
        // The array grows to exactly idx + 1 entries and the new slots are zero-filled; for
        // example, a position of 7 with 5 slots copies into 8.
        if (idx >= intStats.length) {
            intStats = Arrays.copyOf(intStats, idx + 1);
        }
        // Negative values are stored as 0.
        intStats[idx] = Math.max(0, value);
        return this;
    }
    
    public PackDescription setLongStat(PackExtension statName, long value) {
        int idx = statName.getPosition();
        // Uses the same growth and clipping as setIntStat, applied to the long counters.
        if (idx >= longStats.length) {
            longStats = Arrays.copyOf(longStats, idx + 1);
        }
        longStats[idx] = Math.max(0, value);
        return this;
    }
    
    /**
     * @return chain length; 0 indicates the pack is not a delta.
     */
    public int getChainDepth() {
        return chainDepth;
    }
    
    /**
     * @param chainLength
     *            chain length; 0 indicates the pack is not a delta.
     */
    public PackDescription setChainDepth(int chainLength) {
        this.chainDepth = chainLength;
        return this;
    }
    
    public boolean hasFlag(PackExtension stat) {
        // True if any bit of the extension's mask is set in flags.
        return (flags & stat.getBit()) != 0;
    }
    
    /**
     * Drops only the stats objects; the counters, times and sizes already copied from them remain.
     */
    public PackDescription clearPackData() {
        this.packStats = null;
        this.reftableStats = null;
        return this;
    }
    
    /**
     * @return a cache key for the file of this pack with the given extension.
     */
    public CacheKey toStatSnapshot(PackExtension p) {
        // The key combines the repository with the file name from describeStat, so each extension
        // of the same pack gets its own key.
        return CacheKey.of(getRepository(), describeStat(p), p);
    }
    
    /**
     * @param minUpdateIndex
     *            the minimum update index of the pack
     * @return {@code this}
     */
    public PackDescription setMinUpdateIndex(long minUpdateIndex) {
        this.minUpdateIndex = minUpdateIndex;
        return this;
    }
    
    public void addFlag(PackExtension stat) {
        flags |= stat.getBit();
    }
    
    /**
     * Returns the pack name followed by '.' and the given extension.
     *
     * @param stat
     *            the extension
     * @return the file name of this pack for the extension
     */
    public String describeStat(PackExtension stat) {
        // The extra 46 characters only pre-size the builder; a longer extension still fits because
        // StringBuilder grows.
        StringBuilder sb = new StringBuilder(packName.length() + 46);
        sb.append(packName).append('.').append(stat.getExtension());
        return sb.toString();
    }
    
    /**
     * Keeps the stats object and copies values from it: the pack time, the minimum update index,
     * and one long and one int counter stored under the REFTABLE extension. stats must be
     * non-null.
     */
    public void applyReftableStats(ReftableWriter.u3007O8flbb stats) {
        reftableStats = stats;
        setPackTime(stats.〇oOflbb());
        setMinUpdateIndex(stats.〇o0〇o0flbb());
        PackExtension ext = PackExtension.REFTABLE;
        setLongStat(ext, stats.〇8〇0flbb());
        setIntStat(ext, stats.oo0〇OO〇O8flbb());
    }
    
    /**
     * Prints the file name with the PACK extension.
     */
    @Override
    public String toString() {
        return describeStat(PackExtension.PACK);
    }
}
