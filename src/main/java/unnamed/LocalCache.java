/*
 * Keeps loaded blocks and other weighted values in a shared static cache whose hash buckets are
 * immutable chains swapped in by compare-and-set, so lookups walk a snapshot without locking. A
 * lookup hashes key and offset to a bucket slot. On a miss the caller takes a striped lock,
 * rechecks the slot, loads, publishes a new chain head and links the entry into one circular list
 * that a CLOCK sweep uses for eviction. All weight bookkeeping and list changes go through the
 * single eviction lock. Hit, miss, eviction and weight counters are kept per key category in
 * arrays that grow on demand.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.stream.LongStream;

public final class LocalCache {
    static {
        // Builds the shared instance from a default spec during class initialization, so
        // getInstance returns a cache once the class is loaded. A later init call replaces it,
        // while callers still holding the old instance keep using that one.
        init(new CacheSpec());
    }

    private static volatile LocalCache instance;
    public static LocalCache getInstance() {
        return instance;
    }

    /**
     * Number of bucket slots, derived in computeSegmentCount from max weight and concurrency
     * level.
     */
    private final int segmentCount;
    private final AtomicReferenceArray<Bucket> buckets;
    /**
     * Striped by key hash mixed with offset; used by getOrLoad and put. The spec's lock count must
     * be positive, because the stripe is picked modulo the array length.
     */
    private final ReentrantLock[] loadLocks;
    /**
     * Striped by key hash alone, so computeIfAbsent serializes every offset of one key on one
     * lock.
     */
    private final ReentrantLock[] fetchLocks;
    private final long maxWeight;
    /**
     * Per-item limit tested by fitsCapacity. A max weight of 1000 with load factor 0.5 gives 500;
     * the cast drops any fraction.
     */
    private final long segmentMaxWeight;
    private final int concurrencyLevel;
    /**
     * Low offset bits dropped before mixing into the bucket index. A level of 64 gives 6, so
     * offsets 0 to 63 mix to the same value.
     */
    private final int segmentShift;

    // CLOCK eviction (second-chance) over a single circular list, guarded by one lock
    private final ReentrantLock evictionLock;
    /**
     * The CLOCK hand. New entries are linked right after it and then become the hand; a sweep
     * starts at its successor and leaves it on the last survivor.
     */
    private CacheEntry lruHead;

    private final AtomicReference<AtomicLong[]> hitCounts; // number of hits per category
    private final AtomicReference<AtomicLong[]> missCounts; // number of misses per category
    private final AtomicReference<AtomicLong[]> evictionCounts; // number of evicted entries per category
    private final AtomicReference<AtomicLong[]> segmentWeights; // weight currently held per category
    /**
     * Receives the milliseconds spent waiting for a fetch lock on a computeIfAbsent miss; null
     * disables it.
     */
    private final Consumer<Long> loadTimeListener;

    private LocalCache(CacheSpec spec) {
        this.segmentCount = computeSegmentCount(spec);
        if (this.segmentCount < 1)
            throw new IllegalArgumentException(Messages.getInstance().INVALID_SEGMENT_COUNT);

        // bucket chains are immutable and replaced by CAS
        this.buckets = new AtomicReferenceArray<>(this.segmentCount);
        this.loadLocks = new ReentrantLock[spec.getLockCount()];
        for (int i = 0; i < this.loadLocks.length; i++) {
            this.loadLocks[i] = new ReentrantLock(true);
        }
        this.fetchLocks = new ReentrantLock[spec.getLockCount()];
        for (int i = 0; i < this.fetchLocks.length; i++) {
            this.fetchLocks[i] = new ReentrantLock(true);
        }

        this.maxWeight = spec.getMaxWeight();
        this.segmentMaxWeight = (long) (maxWeight * spec.getLoadFactor());

        // fair eviction lock
        this.evictionLock = new ReentrantLock(true);

        // circular LRU list starting with a sentinel entry that points to itself
        this.lruHead = new CacheEntry<>(CacheKey.of(new KeyToken(""), "", null), -1, 0, null);
        // The sentinel's self-link keeps the ring non-empty, so relinkToHead and the sweep always
        // find a successor.
        lruHead.lruNext = lruHead;

        // per-category statistics
        this.hitCounts = new AtomicReference<>(newCounters());
        this.missCounts = new AtomicReference<>(newCounters());
        this.evictionCounts = new AtomicReference<>(newCounters());
        this.segmentWeights = new AtomicReference<>(newCounters());

        this.concurrencyLevel = spec.getConcurrencyLevel();
        this.segmentShift = Integer.numberOfTrailingZeros(concurrencyLevel);
        this.loadTimeListener = spec.getLoadTimeListener();
    }

    public static void init(CacheSpec spec) {
        instance = new LocalCache(spec);
    }

    public boolean fitsCapacity(long weight) {
        return weight <= segmentMaxWeight;
    }

    public int getConcurrencyLevel() {
        return concurrencyLevel;
    }

    /**
     * Inserts an already loaded block under its own key and offset.
     */
    public void reinsert(CachedBlock info) {
        CacheKey key = info.cacheKey;
        // The block's own offset serves as hash, so the entry lands in the bucket getOrLoad uses
        // when it publishes a block at its actual offset.
        long hash = info.offset;
        put(key, hash, info.getWeight(), info);
    }

    /**
     * Returns the cached block covering the requested offset, loading it on a cache miss.
     * @param loader loads the data from a specific position - caller and loader offsets may differ
     * @param offset the requested offset on the channel
     * @param metrics the current metrics object, counting how many cache hits occurred
     * @return the cached block, or a new block if no appropriate is in the cache
     * @throws IOException if the requested data could not be read
     */
    public CachedBlock getOrLoad(Loader loader, long offset, RangeReader metrics, SourceOpener opener) throws IOException {
        // The aligned offset is only the lookup hash; the loaded block may start elsewhere, which
        // is why matches is tested against the raw offset on both the fast path and the final
        // return.
        long hash = loader.alignOffset(offset);
        CacheKey key = loader.cacheKey;

        int segIndex = this.segmentIndex(key, hash);
        Bucket lastBucket = this.buckets.get(segIndex);

        // quick check for an existing entry
        @SuppressWarnings("unchecked")
        CachedBlock cached = (CachedBlock) getValue(lastBucket, key, hash);
        // A found block that does not cover the offset falls through to the load path and counts
        // no hit.
        if (cached != null && cached.matches(key, offset)) {
            metrics.stats.cacheHits++;
            counterFor(this.hitCounts, key).incrementAndGet();
            return cached;
        }

        // Reserves a placeholder weight equal to the concurrency level before the block size is
        // known, evicting ahead of the load. Every exit must settle it: removeWeight on a
        // concurrent hit or a failed load, or relinkToHead once the real weight is known.
        long minWeight = concurrencyLevel;
        addWeightAndEvict(minWeight, key);

        ReentrantLock myLock = loadLockFor(key, hash);
        myLock.lock();
        try {
            // another thread may have loaded the same offset while we were waiting for the lock
            Bucket currentBucket = this.buckets.get(segIndex);
            // An unchanged bucket reference means nothing was published in this slot since the
            // first read, so the second scan is skipped.
            if (currentBucket != lastBucket) {
                cached = getValue(currentBucket, key, hash);
                if (cached != null && cached.matches(key, offset)) {
                    metrics.stats.cacheHits++;
                    counterFor(this.hitCounts, key).incrementAndGet();
                    removeWeight(minWeight, key); // we had already evicted to make room, so remove the pre-added weight
                    return cached;
                }
            }

            counterFor(this.missCounts, key).incrementAndGet();

            try {
                // The opener is called only here, so a channel is opened only on a real miss and
                // while holding the stripe lock.
                cached = loader.load(hash, metrics, opener.get());
            } catch (Throwable e) {
                removeWeight(minWeight, key);
                throw e;
            }

            long actualOffset = cached.offset;
            // For example, a lookup at hash 128 may return a block starting at 100. The bucket is
            // then recomputed and the entry is stored under 100.
            if (hash != actualOffset) {
                // the loaded block may start at another offset than the requested one
                segIndex = this.segmentIndex(key, actualOffset);
                currentBucket = this.buckets.get(segIndex);
            }

            long actualWeight = cached.getWeight();
            CacheEntry newEntry = new CacheEntry<>(key, actualOffset, actualWeight, cached);
            newEntry.referenced = true;
            // non-null until linked into the ring, so pruneNulls does not drop it as evicted
            newEntry.lruNext = newEntry;

            // publish via the bucket of the actual offset, retrying until the CAS succeeds
            while (true) {
                // Each attempt builds a new head on the current chain, with evicted entries
                // dropped. A failed CAS means another thread replaced the chain, so the attempt is
                // rebuilt from the fresh one.
                Bucket end = new Bucket(pruneNulls(currentBucket), newEntry);
                if (this.buckets.compareAndSet(segIndex, currentBucket, end)) {
                    // add to LRU, correcting for actual weight
                    relinkToHead(newEntry, minWeight - actualWeight);
                    break;
                }
                currentBucket = this.buckets.get(segIndex);
            }
        }
        finally {
            myLock.unlock();
        }

        // the loaded block may not cover the requested offset, in which case the lookup is repeated
        if (cached.matches(loader.cacheKey, offset))
            return cached;
        else
            return getOrLoad(loader, offset, metrics, opener);
    }

    @FunctionalInterface
    public interface SourceOpener {
        /**
         * Called only after a miss has been confirmed under the load lock.
         */
        BlockChannel get() throws IOException;
    }

    /**
     * Inserts the entry after the current LRU head and makes it the new head,
     * subtracting the given weight correction from its category.
     */
    private void relinkToHead(CacheEntry entry, final long minWeight) {
        // The weight correction and the relink both happen under the eviction lock, so they never
        // interleave with a sweep.
        evictionLock.lock();
        try {
            if (minWeight != 0L)
                counterFor(this.segmentWeights, entry.key).addAndGet(-minWeight);

            CacheEntry pred = this.lruHead;
            // Splicing in after the hand and then moving the hand onto the entry puts it last in
            // sweep order, because the sweep begins at the hand's successor.
            entry.lruNext = pred.lruNext;
            pred.lruNext = entry;

            this.lruHead = entry;
        } finally {
            evictionLock.unlock();
        }
    }

    /**
     * Charges minWeight to the key's category, first sweeping if the total over all categories
     * plus minWeight would exceed maxWeight. The charge is made even when the sweep could not free
     * enough.
     */
    private void addWeightAndEvict(long minWeight, CacheKey key) {
        evictionLock.lock();
        try {
            // Every weight update happens under this lock, so the sum agrees with the list being
            // swept.
            long sum = LongStream.of(getWeights()).sum();
            if (maxWeight < sum + minWeight) {
                CacheEntry pred = this.lruHead;
                CacheEntry scan = pred.lruNext;
                while (true) {
                    // Second chance: a referenced entry has its bit cleared and is skipped, and is
                    // evicted on a later pass unless it is used again.
                    if (scan.referenced) {
                        scan.referenced = false;
                        pred = scan;
                        scan = scan.lruNext;
                    }
                    else {
                        // scan equals pred only when one entry is left in the ring, so the sweep
                        // stops there even if the weight is still over the limit.
                        if (pred == scan) {
                            break;
                        }
                        else {
                            CacheEntry unvisit = scan;
                            scan = pred.lruNext = scan.lruNext;
                            // A null successor is the eviction mark read by pruneNulls. Clearing
                            // the value makes findEntry report a miss to readers still walking an
                            // old chain.
                            unvisit.lruNext = null; // marks the entry as evicted

                            unvisit.value = null;

                            sum -= unvisit.weight;
                            counterFor(this.segmentWeights, unvisit.key).addAndGet(-unvisit.weight);
                            counterFor(this.evictionCounts, unvisit.key).incrementAndGet();
                        }
                    }

                    // With maxWeight 1000, sum 990 and minWeight 64, the sweep continues until at
                    // least 54 weight is freed.
                    if (maxWeight >= sum + minWeight)
                        break;
                }

                // The hand is left on the last survivor, so the next sweep resumes where this one
                // stopped.
                this.lruHead = pred;
            }

            // account the added weight to the key's category
            counterFor(this.segmentWeights, key).addAndGet(minWeight);
        } finally {
            evictionLock.unlock();
        }
    }

    /**
     * Fetch or load on cache miss. The loader function is only called while holding the fetch lock
     * of the key, so at most one load runs per lock at a time.
     */
    public <T> CacheEntry<T> computeIfAbsent(CacheKey key, long hash, EntryLoader<T> loader) throws IOException {
        int segIndex = this.segmentIndex(key, hash);
        Bucket lastBucket = this.buckets.get(segIndex);

        // quick check for an existing usable entry
        CacheEntry<T> cached = findEntry(lastBucket, key, hash);
        if (cached != null) {
            counterFor(this.hitCounts, key).incrementAndGet();
            return cached;
        }

        // The lock depends on the key only, so loads of different hashes for one key also wait for
        // each other.
        ReentrantLock myLock = fetchLockFor(key);

        // measures the time spent waiting for the fetch lock
        long startTime = System.currentTimeMillis();
        myLock.lock();
        try {

            // another thread may have loaded the same entry while we were waiting for the lock
            Bucket currentBucket = this.buckets.get(segIndex);
            if (currentBucket != lastBucket) {
                cached = findEntry(currentBucket, key, hash);
                if (cached != null) {
                    counterFor(this.hitCounts, key).incrementAndGet();
                    return cached;
                }
            }

            Consumer<Long> listener = loadTimeListener;
            // The listener is called only after the recheck misses, so a wait that ended in a hit
            // is not reported.
            if (listener != null)
                listener.accept(System.currentTimeMillis() - startTime);

            counterFor(this.missCounts, key).incrementAndGet();

            // If the loader throws, one miss has been counted and no weight has been charged.
            CacheEntry<T> entry = loader.load();
            entry.referenced = true;
            // non-null until linked into the ring, so pruneNulls does not drop it as evicted
            entry.lruNext = entry;

            // Unlike getOrLoad and put, the weight is charged after loading and is the entry's
            // own, so relinkToHead needs no correction.
            addWeightAndEvict(entry.weight, key);

            // publish, retrying until the CAS succeeds
            while (true) {
                Bucket end = new Bucket(pruneNulls(currentBucket), entry);
                if (this.buckets.compareAndSet(segIndex, currentBucket, end)) {
                    relinkToHead(entry, 0L);
                    return entry;
                }
                currentBucket = this.buckets.get(segIndex);
            }
        }
        finally {
            myLock.unlock();
        }
    }

    @FunctionalInterface
    public interface EntryLoader<T> {
        CacheEntry<T> load() throws IOException;
    }

    public <T> CacheEntry<T> put(CacheKey key, long weight, T block) {
        // Uses hash 0, so values stored this way are found with hash 0, as isCachedValid does.
        return put(key, 0L, weight, block);
    }

    /**
     * Insert a pre-built entry. Uses the same lock-free CAS publish strategy as getOrLoad.
     */
    public <T> CacheEntry<T> put(CacheKey key, long hash, long weight, T block) {
        int segIndex = this.segmentIndex(key, hash);
        Bucket lastBucket = this.buckets.get(segIndex);

        // quick check: return an already existing entry
        @SuppressWarnings("unchecked")
        CacheEntry<T> cached = (CacheEntry<T>) findEntry(lastBucket, key, hash);
        if (cached != null)
            return cached;

        // Charged before locking; removeWeight cancels it if another thread inserted the same key
        // and hash meanwhile.
        addWeightAndEvict(weight, key);

        ReentrantLock myLock = loadLockFor(key, hash);
        myLock.lock();
        try {
            // another thread may have loaded the same hash while we were waiting for the lock
            Bucket currentBucket = this.buckets.get(segIndex);
            if (currentBucket != lastBucket) {
                cached = findEntry(currentBucket, key, hash);
                if (cached != null) {
                    removeWeight(weight, key);
                    return cached;
                }
            }

            CacheEntry<T> entry = new CacheEntry<>(key, hash, weight, block);
            entry.referenced = true;
            // non-null until linked into the ring, so pruneNulls does not drop it as evicted
            entry.lruNext = entry;

            // publish, retrying until the CAS succeeds
            while (true) {
                Bucket end = new Bucket(pruneNulls(currentBucket), entry);
                if (this.buckets.compareAndSet(segIndex, currentBucket, end)) {
                    relinkToHead(entry, 0L);
                    return entry;
                }
                currentBucket = this.buckets.get(segIndex);
            }
        }
        finally {
            myLock.unlock();
        }
    }

    public boolean isCachedValid(CacheKey key) {
        // Looks at hash 0, the slot the two-argument put uses.
        CachedBlock cached = getValue(this.buckets.get(this.segmentIndex(key, 0L)), key, 0L);
        return cached != null && cached.matches(key, 0L);
    }

    public boolean containsKey(CacheKey key, long hash) {
        // Touches no hit or miss counter, but a found value still sets the entry's reference bit
        // through getValue.
        return getValue(this.buckets.get(this.segmentIndex(key, hash)), key, hash) != null;
    }

    /**
     * Returns the cached value for the specified offset, or null if no such entry is in the cache.
     * The hit or miss counter of the key's category is incremented accordingly.
     * @param key the cache key stored by the entry to be returned
     * @param hash the offset stored by the entry to be returned
     * @return the cached value or null on cache miss
     */
    public <T> T getIfPresent(CacheKey key, long hash) {
        T result = getValue(this.buckets.get(this.segmentIndex(key, hash)), key, hash);
        if (result == null)
            counterFor(this.missCounts, key).incrementAndGet();
        else
            counterFor(this.hitCounts, key).incrementAndGet();
        return result;
    }

    /**
     * Returns the currently held weight as a percentage of the maximum weight.
     * @return the used weight, in percent
     */
    public long getWeightPercent() {
        long sum = LongStream.of(getWeights()).sum();
        // Integer division truncates: a weight of 250 out of 1000 gives 25.
        return sum*100/maxWeight;
    }


    public long[] getWeights() {
        return snapshotCounters(this.segmentWeights);
    }

    public long[] getMissCounts() {
        return snapshotCounters(this.missCounts);
    }

    public long[] getRequestCounts() {
        AtomicLong[] hits = this.hitCounts.get();
        AtomicLong[] misses = this.missCounts.get();
        // The result is as long as the longer array; a category present in only one array adds
        // only that count.
        long[] result = new long[Math.max(hits.length, misses.length)];
        for (int i = 0; i < hits.length; i++) {
            result[i] += hits[i].get();
        }
        for (int i = 0; i < misses.length; i++) {
            result[i] += misses[i].get();
        }
        return result;
    }

    public long[] getHitCounts() {
        return snapshotCounters(this.hitCounts);
    }

    public long[] getHitRates() {
        AtomicLong[] hits = hitCounts.get();
        AtomicLong[] misses = missCounts.get();
        int length = Math.max(hits.length, misses.length);
        long[] result = new long[length];
        for (int i = 0; i < result.length; i++) {
            // A category with no hit counter gives 0; one with hits but no miss counter gives 100.
            result[i] = i >= hits.length ? 0 : i >= misses.length ? 100 : getHitRate(hits[i].get(), misses[i].get());
        }
        return result;
    }

    private static long getHitRate(long hitCount, long missCount) {
        long allCount = hitCount + missCount;
        // Three hits and one miss give 300 / 4 = 75. Zero requests give 0 instead of dividing by
        // zero.
        return allCount == 0 ? 0L : hitCount * 100L / allCount;
    }

    public long[] getEvictionCounts() {
        return snapshotCounters(this.evictionCounts);
    }


    /**
     * An immutable chain node. A new entry becomes the front node over the pruned old chain, and
     * chains are only replaced in the bucket array, never changed in place.
     */
    public static final class Bucket {
        public final Bucket next;
        public final CacheEntry entry;

        public Bucket(Bucket next, CacheEntry entry) {
            this.next = next;
            this.entry = entry;
        }
    }

    /**
     * Identified by key plus hash. The weight is fixed at creation and is what a sweep subtracts
     * on eviction.
     */
    public static final class CacheEntry<T> {
        public final CacheKey key;
        public final long hash;
        public final long weight;
        public volatile T value;    // volatile: read outside the locks, cleared on eviction
        public CacheEntry lruNext;  // modified under eviction lock, null once evicted
        public volatile boolean referenced; // CLOCK bit: set on access, cleared by evictor

        public CacheEntry(final CacheKey key, long hash, final long weight, T value) {
            this.key = key;
            this.hash = hash;
            this.weight = weight;
            this.value = value;
        }

        public T getValue() {
            T v = value; // a successful read marks the entry as recently used
            if (v != null)
                this.referenced = true;
            return v;
        }

        /**
         * Becomes false once eviction clears the value. Unlike getValue, it leaves the reference
         * bit alone.
         */
        public boolean isLoaded() {
            return this.value != null;
        }
    }


    private static int computeSegmentCount(CacheSpec spec) {
        int concurrencyLevel = spec.getConcurrencyLevel();
        long maxWeight = spec.getMaxWeight();
        if (concurrencyLevel <= 0)
            throw new IllegalArgumentException(Messages.getInstance().INVALID_CONCURRENCY_LEVEL);
        else if (maxWeight < concurrencyLevel)
            throw new IllegalArgumentException(Messages.getInstance().INVALID_MAX_WEIGHT);
        else {
            // For maxWeight 1000 and level 10: 1000 / 10 = 100, times 5 is 500, halved gives 250
            // slots. The count is capped at Integer.MAX_VALUE before the cast.
            return (int) Math.min(maxWeight/concurrencyLevel*5/2, Integer.MAX_VALUE);
        }
    }

    /** Bucket index from the key's hash mixed with the shifted offset. */
    private int segmentIndex(CacheKey key, long hash) {
        // The unsigned shift clears the sign bit, so the remainder is never negative.
        return (mixHash(key.keyHash,hash) >>> 1) % this.segmentCount;
    }

    private int mixHash(int h, long hash) {
        // The cast keeps the low 32 bits of the shifted offset, and the int sum wraps on overflow.
        // Key hash 7 with offset 128 and shift 6 gives 7 + 2 = 9.
        return h + (int) (hash >>> this.segmentShift);
    }

    private ReentrantLock loadLockFor(CacheKey key, long hash) {
        // Mixes like segmentIndex but reduces modulo the lock count, so entries sharing a bucket
        // need not share a lock.
        return this.loadLocks[(mixHash(key.keyHash,hash) >>> 1) % this.loadLocks.length];
    }

    private ReentrantLock fetchLockFor(CacheKey key) {
        return this.fetchLocks[(key.keyHash >>> 1) % this.fetchLocks.length];
    }

    /** One counter per category. */
    private static AtomicLong[] newCounters() {
        // Sized by the categories known now; counterFor grows the array when a key's category lies
        // beyond it.
        PackStat[] stats = PackStat.getCategories();
        AtomicLong[] result = new AtomicLong[stats.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = new AtomicLong();
        }
        return result;
    }

    /** Find entry by key and hash, walking the bucket chain; null if the first match holds no value. */
    private <T> CacheEntry<T> findEntry(Bucket current, CacheKey key, long hash) {
        while (current != null) {
            CacheEntry entry = current.entry;
            // Only the first match counts. An evicted match yields null, which callers treat as a
            // miss and reload.
            if (entry.hash == hash && entry.key.equals(key))
                return entry.getValue() != null ? entry : null;
            current = current.next;
        }
        return null;
    }

    /** Returns the value of the matching entry, or null. */
    private <T> T getValue(Bucket current, CacheKey key, long hash) {
        CacheEntry<T> entry = findEntry(current, key, hash);
        // Calls getValue a second time, which rereads the volatile value and returns null if
        // eviction cleared it in between.
        return entry != null ? entry.getValue() : null;
    }

    private static AtomicLong counterFor(AtomicReference<AtomicLong[]> counters, CacheKey key) {
        int category = key.category;
        AtomicLong[] array, next;
        while (true) {
            // The loop retries because a failed CAS means another thread grew the array, so the
            // new one must be reread.
            array = counters.get();
            if (category < array.length)
                return array[category];
            else {
                int resized = Math.max(category+1,PackStat.getCategories().length);
                next = new AtomicLong[resized];
                // Existing AtomicLong objects are carried over by reference, so counts already
                // held, and increments still made through the old array, are kept.
                System.arraycopy(array, 0, next, 0, array.length);
                for (int i = array.length; i < resized; i++)
                    next[i] = new AtomicLong();
                if (counters.compareAndSet(array, next))
                    return next[category];
            }
        }
    }

    private static long[] snapshotCounters(AtomicReference<AtomicLong[]> counters) {
        // Each counter is read separately, so the snapshot is not atomic across categories.
        AtomicLong[] snapshot = counters.get();
        long[] result = new long[snapshot.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = snapshot[i].get();
        }
        return result;
    }

    /**
     * Removes evicted entries (those unlinked from the LRU list) from the {@code bucket} chain,
     * copying only the part of the chain in front of a removed entry.
     */
    private static Bucket pruneNulls(Bucket current) {

        // skip evicted entries
        while (current != null && current.entry.lruNext == null)
            current = current.next;

        if (current == null)
            return null;

        // Recursion depth equals the remaining chain length. When the pruned tail is the same
        // object as current.next, current is reused, so A, evicted B, C becomes a new A node
        // pointing at the shared C node.
        Bucket tail = pruneNulls(current.next);

        // do not rebuild chain if tail branch has not changed
        if (tail != current.next)
            return new Bucket(tail, current.entry);
        else
            return current;
    }

    /**
     * Taken under the eviction lock, so the decrement is ordered with sweeps that sum the weights.
     */
    private void removeWeight(long minWeight, CacheKey key) {
        evictionLock.lock();
        try {
            counterFor(this.segmentWeights, key).addAndGet(-minWeight);
        } finally {
            evictionLock.unlock();
        }
    }
}
