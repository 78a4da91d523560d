/*
 * Gives read-only access to a mutable Data holder of pack and fetch statistics whose owner fills
 * in public fields. Most getters return a field as is, a few derive values: throughput, a
 * five-field sum, an active flag and a formatted summary. Per-bucket figures are exposed through
 * BucketView wrappers over the Data's bucket array. Nothing is copied, so every read reflects the
 * Data's current state.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.internal.storage.pack.CachedPack;

public class PackStats {

    /**
     * Shared, not copied, so values the owner writes later show up in every getter.
     */
    private Data data;

    public PackStats(Data data) {
        this.data = data;
    }
    /**
     * totalTime divided by elapsed seconds. For example, totalTime 5000 with elapsedMillis 2000
     * gives 5000 / 2.0 = 2500.0. An elapsed time of zero yields Infinity, or NaN when totalTime is
     * also zero.
     */
    public double getThroughput() {
        double elapsed = getElapsedMillis() / 1000.0;
        return getTotalTime() / elapsed;
    }
    /**
     * Valid types are 1 to 4. Type 0 wraps a null bucket, so its getters throw
     * NullPointerException, and any index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public BucketView getBucket(int type) {
        return new BucketView(data.buckets[type]);
    }

    public long getHits() {
        return data.hits;
    }

    public int getDepth() {
        return data.depth;
    }

    public long getPeakCount() {
        return data.peakCount;
    }

    public long getSizeLimit() {
        return data.sizeLimit;
    }

    public long getSkipCount() {
        return data.skipCount;
    }

    public long getTotalDuration() {
        return data.totalDuration;
    }

    public long getLooseBytes() {
        return data.looseBytes;
    }

    public long getPackBytes() {
        return data.packBytes;
    }

    public long getCachedSize() {
        return data.cachedSize;
    }

    /**
     * Returns the Data's own set, which is null until the owner assigns it; the other set and list
     * getters behave the same way.
     */
    public Set<ObjectId> getLooseIds() {
        return data.looseIds;
    }

    public long getSizeHint() {
        return data.sizeHint;
    }

    public long getSumValue() {
        return data.sumValue;
    }

    public long getDeltaBytes() {
        return data.deltaBytes;
    }

    /**
     * Builds a new map on each call with keys 1 to 4. Slot 0 is not included, and each view reads
     * the live bucket.
     */
    public Map<Integer, BucketView> getBuckets() {
        HashMap< Integer, BucketView > bucketsMap = new HashMap< Integer, BucketView >();
        bucketsMap.put(3, new BucketView(data.buckets[3]));
        bucketsMap.put(1, new BucketView(data.buckets[1]));
        bucketsMap.put(4, new BucketView(data.buckets[4]));
        bucketsMap.put(2, new BucketView(data.buckets[2]));
        return bucketsMap;
    }

    public long getMergeCount() {
        return data.mergeCount;
    }

    /**
     * Fills the template's {0} to {3} with packBytes, fetchCount, sizeHint and cachedSize in that
     * order. MessageFormat formats the Long values with the default locale's grouping, so 12345
     * may print as 12,345.
     */
    public String formatSummary() {
        return MessageFormat.format(
                Messages.getInstance().template, Long.valueOf(
                        data.packBytes), Long.valueOf(data.fetchCount),
                Long.valueOf(data.sizeHint), Long.valueOf(data.cachedSize));
    }

    /**
     * True only for a positive activeCount; zero or negative counts read as inactive.
     */
    public boolean isActive() {
        return data.activeCount > 0;
    }

    public long getFetchCount() {
        return data.fetchCount;
    }

    public List<CachedPack> getPacks() {
        return data.packs;
    }

    public long getWindowMillis() {
        return data.windowMillis;
    }

    public Set<ObjectId> getMissingIds() {
        return data.missingIds;
    }

    public long getDirtyCount() {
        return data.dirtyCount;
    }

    public long getEndOffset() {
        return data.endOffset;
    }

    public int getActiveCount() {
        return data.activeCount;
    }

    public long getPackedObjects() {
        return data.packedObjects;
    }
    
    /**
     * Plain sum of five fields. For example, 1 + 2 + 3 + 4 + 5 gives 15, and long overflow wraps
     * silently.
     */
    public long getTotalBytes() {
         return data.mergeCount + data.skipCount + data.looseBytes + data.deltaBytes + data.elapsedMillis;
    }
    
    public long getElapsedMillis() {
        return data.elapsedMillis;
    }

    public Set<ObjectId> getPackedIds() {
        return data.packedIds;
    }

    public long getTotalTime() {
        return data.totalTime;
    }

    public long getLastSeen() {
        return data.lastSeen;
    }

    public int getLevel() {
        return data.level;
    }

    public long getStartOffset() {
        return data.startOffset;
    }

    public Set<ObjectId> getReachableIds() {
        return data.reachableIds;
    }

    /**
     * Mutable holder with public fields: numbers start at 0, and sets and lists start at null
     * until assigned.
     */
    public static class Data {

        public long packedObjects;
        public int activeCount;
        public Set< ObjectId > reachableIds;
        public long looseBytes;
        public long packBytes;
        public long cachedSize;
        public long deltaBytes;
        public int depth;
        public long elapsedMillis;
        public long peakCount;
        public long fetchCount;
        public long sizeHint;
        public long dirtyCount;
        public long mergeCount;
        public int level;
        public long skipCount;
        public Set< ObjectId > missingIds;
        public long sizeLimit;
        public Set< ObjectId > packedIds;
        public Set< ObjectId > looseIds;
        public long windowMillis;
        public long totalDuration;
        public BucketView.Bucket[] buckets;
        public long totalTime;
        public long lastSeen;
        public long sumValue;
        public long startOffset;
        public long hits;
        public long endOffset;
        public List< CachedPack > packs;

        /**
         * Preallocates buckets 1 to 4, so getBucket(1..4) and getBuckets never wrap a null bucket.
         */
        public Data() {
            this.buckets = new BucketView.Bucket[5]; // index 0 is left unset
            this.buckets[1] = new BucketView.Bucket();
            this.buckets[2] = new BucketView.Bucket();
            this.buckets[3] = new BucketView.Bucket();
            this.buckets[4] = new BucketView.Bucket();
        }
    }

    /**
     * Read-only view of one Bucket that reads its fields live on each call.
     */
    public static class BucketView {
        private Bucket bucket;

        public BucketView(Bucket bucket) {
            this.bucket = bucket;
        }

        /**
         * Returns the stored average as is; it is not recomputed from total and samples.
         */
        public long getAverage() {
            return bucket.average;
        }

        public long getMin() {
            return bucket.min;
        }

        public long getSumSquares() {
            return bucket.sumSquares;
        }

        public long getMax() {
            return bucket.max;
        }

        public long getTotal() {
            return bucket.total;
        }

        public long getSamples() {
            return bucket.samples;
        }

        /**
         * Raw per-bucket counters, written directly by whoever fills the Data.
         */
        public static class Bucket {
            public long total;
            public long max;
            public long min;
            public long sumSquares;
            public long samples;
            public long average;
        }
    }
}
