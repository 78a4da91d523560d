/*
 * Tracks which byte ranges of one cache key are stored, merging adjacent cache spans into regions
 * and mapping a byte offset to how much playback time is cached from there. The constructor
 * registers as a listener and loads the existing spans. onSpanAdded then merges new spans in, and
 * onSpanRemoved splits regions apart. Each region records the chunk that holds its end, so
 * getCachedTimeMs can interpolate a time from the chunk index. All changes and lookups run under
 * the instance lock, which also guards the shared lookup region. removeListener stops the updates.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.Arrays;
import java.util.NavigableSet;
import java.util.TreeSet;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

public final class CachedRegionTracker implements Cache.Listener {

    private static final String LOG_TAG = "CachedRegionTracker";
    /**
     * Also stored as a region's chunk index when the region ends before the first chunk offset.
     */
    public static final int NOT_CACHED = -1;
    public static final int CACHED_TO_END = -2;

    private final Cache cache;
    private final String cacheKey;
    private final ChunkIndex chunkIndex;
    /**
     * Ordered only by startOffset, so two regions with the same start count as one entry.
     */
    private final TreeSet<Region> regions;
    /**
     * A reused probe for floor lookups; only its startOffset matters to the comparison.
     */
    private final Region lookupRegion;

    /**
     * @param cache   The cache being tracked.
     * @param cacheKey The key used to identify the provided cache in queries.
     * @param chunkIndex A non-null chunk index for the media.
     */
    public CachedRegionTracker(Cache cache, String cacheKey, ChunkIndex chunkIndex) {
        this.cache = cache;
        this.cacheKey = cacheKey;
        this.chunkIndex = chunkIndex;
        regions = new TreeSet<>();
        lookupRegion = new Region(0, 0);
        // Registering and loading under the same lock that onSpanAdded takes means a callback
        // cannot change regions partway through the initial load.
        synchronized (this) {
            // Add the existing cache spans to the regions, in descending order.
            NavigableSet<CacheSpan> spans = cache.addListener(cacheKey, this);
            for (CacheSpan span : spans.descendingSet()) {
                addSpan(span);
            }
        }
    }

    /**
     * Adds the provided cache span to {@link #regions}, merging it with an existing region if
     * possible.
     */
    private void addSpan(CacheSpan span) {
        Region newRegion = new Region(span.position, span.position + span.length);
        Region before = regions.floor(newRegion);
        Region after = regions.ceiling(newRegion);
        // Merging needs an exact match of end and start offsets; a gap or an overlap leaves the
        // regions separate.
        boolean mergeWithBefore = areAdjacent(before, newRegion);
        boolean mergeWithAfter = areAdjacent(newRegion, after);
        if (mergeWithBefore && mergeWithAfter) {
            // newRegion is completely captured between before and after. Merge the two into before.
            before.endOffset = after.endOffset;
            before.chunkIndex = after.chunkIndex;
            regions.remove(after);
        } else if (mergeWithBefore) {
            // newRegion lies immediately after before.
            before.endOffset = newRegion.endOffset;
            // Advance to the last chunk that starts at or before the new end offset.
            int chunkIndex = before.chunkIndex;
            // For example, with offsets {0, 100, 200}, chunk 0 and a new end of 150, the loop
            // stops at chunk 1, because 200 > 150.
            while (chunkIndex < this.chunkIndex.length - 1
                    && this.chunkIndex.offsets[chunkIndex + 1] <= before.endOffset) {
                chunkIndex++;
            }
            before.chunkIndex = chunkIndex;
        } else if (mergeWithAfter) {
            // newRegion lies immediately before after.
            newRegion.endOffset = after.endOffset;
            newRegion.chunkIndex = after.chunkIndex;
            regions.add(newRegion);
            regions.remove(after);
        } else {
            // newRegion is standalone.
            int chunkIndex = Arrays.binarySearch(this.chunkIndex.offsets, newRegion.endOffset);
            // A negative result is (-(insertion point) - 1); map it to the index of the chunk
            // that contains the offset.
            newRegion.chunkIndex = chunkIndex < 0 ? -chunkIndex - 2 : chunkIndex;
            regions.add(newRegion);
        }
    }

    private boolean areAdjacent(@Nullable Region first, @Nullable Region second) {
        // Null-tolerant because floor and ceiling return null at either end of the set.
        return first != null && second != null && first.endOffset == second.startOffset;
    }

    @Override
    public synchronized void onSpanAdded(Cache cache, CacheSpan span) {
        addSpan(span);
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) { }

    /**
     * Stops the callbacks registered in the constructor; the regions already built stay as they
     * are.
     */
    public void removeListener() {
        cache.removeListener(cacheKey, this);
    }

    /**
     * Returns the approximate time in milliseconds up to which the region containing the given
     * byte offset is cached.
     *
     * @param byteOffset The byte offset to look up.
     * @return -1 if the offset is not in a cached region, -2 if the region is cached to the end of
     *     the stream.
     */
    public synchronized int getCachedTimeMs(long byteOffset) {
        // Search for the position in the cached regions.
        lookupRegion.startOffset = byteOffset;
        Region region = regions.floor(lookupRegion);
        // Offsets past the floor region's end, or in a region with no chunk, are not cached. A
        // region that reaches the exact end of the last chunk is cached to the end. Otherwise the
        // time is the start of the region's end chunk plus a share of that chunk's duration. For
        // example, start 5,000,000 µs, duration 5,000,000 µs, offset 100, size 100 and end 150
        // give 7,500,000 µs, which is 7500 ms.
        return region == null || byteOffset > region.endOffset || region.chunkIndex == NOT_CACHED
                ? NOT_CACHED
                : region.chunkIndex == chunkIndex.length - 1
                        && region.endOffset == chunkIndex.offsets[region.chunkIndex]
                                + chunkIndex.sizes[region.chunkIndex]
                ? CACHED_TO_END
                : (int)
                        ((chunkIndex.timesUs[region.chunkIndex]
                                        + (chunkIndex.durationsUs[region.chunkIndex]
                                                * (region.endOffset - chunkIndex.offsets[region.chunkIndex])
                                                / chunkIndex.sizes[region.chunkIndex]))
                                / 1000L);
    }

    public static class Region implements Comparable<Region> {
        public long startOffset;
        public long endOffset;
        public int chunkIndex;

        public Region(long startOffset, long endOffset) {
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }

        @Override
        public int compareTo(Region another) {
            // Only the start is compared; end offset and chunk index play no part in ordering or
            // in TreeSet equality.
            return Util.compareLong(this.startOffset, another.startOffset);
        }
    }

    @Override
    public synchronized void onSpanRemoved(Cache cache, CacheSpan span) {
        Region removedRegion = new Region(span.position, span.position + span.length);
        // floor picks the region starting at or before the removed span's start. If there is none,
        // the span is not tracked and nothing changes.
        Region region = regions.floor(removedRegion);
        if (region == null) {
            Log.w(LOG_TAG, "Removed a span we were not aware of");
            return;
        }
        regions.remove(region);
        // Keep the parts of the region that lie before and after the removed span.
        if (region.startOffset < removedRegion.startOffset) {
            Region newRegion = new Region(region.startOffset, removedRegion.startOffset);
            int chunkIndex = Arrays.binarySearch(this.chunkIndex.offsets, newRegion.endOffset);
            // A negative result is (-(insertion point) - 1); map it to the index of the chunk
            // that contains the offset.
            newRegion.chunkIndex = chunkIndex < 0 ? -chunkIndex - 2 : chunkIndex;
            regions.add(newRegion);
        }
        if (region.endOffset > removedRegion.endOffset) {
            Region newRegion = new Region(removedRegion.endOffset, region.endOffset);
            // The part left after the removed span keeps the original end, so the old chunk index
            // still holds.
            newRegion.chunkIndex = region.chunkIndex;
            regions.add(newRegion);
        }
    }
}
