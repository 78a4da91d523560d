/*
 * Recycles byte arrays. release files each array in two lists, one in release order and one sorted
 * by length, and allocate hands back the shortest stored array at least as long as requested, or a
 * new one. The summed length of stored arrays is kept at or below the limit by evicting the oldest
 * releases first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pool of reusable byte arrays that keeps released arrays up to a total size limit.
 */
public class ByteArrayAllocator {

    /**
     * Lengths are never negative, so the subtraction cannot overflow.
     */
    public static final Comparator<byte[]> SIZE_COMPARATOR =
            new Comparator<byte[]>() {
                @Override
                public int compare(byte[] left, byte[] right) {
                    return left.length - right.length;
                }
            };

    private final List<byte[]> allocations = new ArrayList<>();
    /**
     * Kept sorted by length, so the first fit allocate finds is the shortest suitable array.
     */
    private final List<byte[]> availableAllocations = new ArrayList<>(64);
    private final int limit;

    private int currentTotalLength;

    /**
     * @param limit The allocation limit in bytes.
     */
    public ByteArrayAllocator(int limit) {
        this.limit = limit;
    }

    private synchronized void trim() {
        // Example: with limit 100, releasing 60 and then 50 gives 110, so the 60 is evicted. Each
        // stored array is at most the limit, so the loop stops before the lists empty.
        while (currentTotalLength > limit) {
            byte[] first = allocations.remove(0);
            availableAllocations.remove(first);
            currentTotalLength -= first.length;
        }
    }

    public synchronized byte[] allocate(int size) {
        for (int i = 0; i < availableAllocations.size(); i++) {
            byte[] availableAllocation = availableAllocations.get(i);
            if (availableAllocation.length >= size) {
                currentTotalLength -= availableAllocation.length;
                availableAllocations.remove(i);
                allocations.remove(availableAllocation);
                // The returned array may be longer than requested and still holds its earlier
                // contents.
                return availableAllocation;
            }
        }
        return new byte[size];
    }

    public synchronized void release(byte[] release) {
        if (release == null || release.length > limit) {
            // Don't add arrays larger than the limit to the allocator.
            return;
        }
        allocations.add(release);
        int i = Collections.binarySearch(availableAllocations, release, SIZE_COMPARATOR);
        availableAllocations.add(i < 0 ? -i - 1 : i, release);
        currentTotalLength += release.length;
        trim();
    }
}
