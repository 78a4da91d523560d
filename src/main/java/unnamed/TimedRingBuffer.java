/*
 * Keeps values in two parallel circular arrays, timestamps and values, ordered by strictly rising
 * timestamp. add() first clears everything if the new timestamp is not newer than the newest
 * stored one, then doubles the arrays when full, then writes at the tail. Removal always starts at
 * head: removeOldest pops one entry, while removeClosest and removeAtOrBefore pop entries in order
 * and return the last one popped. Every public method synchronizes on the instance, and the
 * private helpers rely on that lock already being held.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * A growable FIFO queue, whose insertion order matches that of a timestamp value.
 *
 * @param <V> Value type
 */
public final class TimedRingBuffer<V> {
    private static final int DEFAULT_CAPACITY = 10;

    /** Values act as the backing array for a simple ring buffer. */
    private V[] values;
    /** Timestamps for each value, with indices matching. */
    private long[] timestamps;

    /** The item count. */
    private int count;

    /** Position of the "first" element in the collection. */
    private int head;

    /**
     * An Object[] is cast to V[]; the array stays in private fields, so callers only ever receive
     * single elements of type V.
     */
    private static <V> V[] newArray(int size) {
        @SuppressWarnings("unchecked") V[] array = (V[]) new Object[size];
        return array;
    }

    /** Creates a sized timed ring buffer. */
    public TimedRingBuffer(int capacity) {
        timestamps = new long[capacity];
        values = newArray(capacity);
    }

    public TimedRingBuffer() {
        this(DEFAULT_CAPACITY);
    }

    /** Insert value in order of @timestamp. */
    public synchronized void add(long timestamp, V value) {
        // If we have timestamps ABC and are adding BCD.
        clearIfOutOfOrder(timestamp);
        grow();
        addLast(timestamp, value);
    }

    public synchronized int size() {
        return count;
    }

    /** Remove oldest value out of this queue, or {@code null}. */
    @Nullable
    public synchronized V removeOldest() {
        return count == 0 ? null : removeHead();
    }

    /**
     * Return the removed value closest to the timestamp provided. In other word, find the value from
     * collection which has the smallest delta between {@code timestamp} and itself.
     *
     * @param timestamp Find value near this timestamp.
     * @return Value at timestamp or {@code null}.
     */
    @Nullable
    public synchronized V removeClosest(long timestamp) {
        return removeNearest(timestamp, false);
    }

    /**
     * Return value from location equals or less than timestamp.
     *
     * @param timestamp Seek location <= this timestamp.
     * @return Value or {@code null}.
     */
    @Nullable
    public synchronized V removeAtOrBefore(long timestamp) {
        return removeNearest(timestamp, true);
    }

    /**
     * Clears the collection.
     */
    public synchronized void clear() {
        head = 0;
        count = 0;
        // Only values are nulled; stale timestamps stay behind, but reads only touch slots between
        // head and head + count - 1.
        Arrays.fill(values, null);
    }

    @Nullable
    private V removeNearest(long timestamp, boolean requireOlder) {
        V location = null;
        long smallestDelta = Long.MAX_VALUE;
        while (count > 0) {
            // A positive delta means head is older than the target. For example, with target 100
            // and heads 90, 98, 103, the deltas 10 and 2 are popped, then -3 stops the loop
            // because 3 >= 2, and 98 is returned. Older entries that are passed over are
            // discarded, not kept.
            long delta = timestamp - timestamps[head];
            if (delta < 0) {
                if (requireOlder) {
                    break;
                }
                if (-delta >= smallestDelta) {
                    break;
                }
            }
            // On equal distance the older value wins, since the loop stops at the newer one.
            smallestDelta = delta;
            location = removeHead();
        }
        return location;
    }

    /**
     * Clears the ring buffer if timestamp is equal or less than the newest stored timestamp.
     */
    private void clearIfOutOfOrder(long timestamp) {
        // The newest entry sits at (head + count - 1) % length. With head 8, count 4 and length
        // 10, that is index 1.
        if (count > 0 && timestamp <= timestamps[(head + count - 1) % values.length]) {
            clear();
        }
    }

    private void grow() {
        int capacity = values.length;
        if (count < capacity) {
            // Bail if we still have space.
            return;
        }

        // Doubling keeps the order intact. With capacity 4 and head 2, old slots 2 and 3 go to new
        // 0 and 1, then old slots 0 and 1 go to new 2 and 3, so the oldest entry lands at index 0.
        int newCapacity = capacity * 2;
        long[] newTimestamps = new long[newCapacity];
        V[] newValues = newArray(newCapacity);
        // Copy the part from head to the end of the old arrays to the front of the new ones.
        int diff = capacity - head;
        System.arraycopy(timestamps, head, newTimestamps, 0, diff);
        System.arraycopy(values, head, newValues, 0, diff);

        // Then append the wrapped part that lies before head.
        int prelude = head;
        if (prelude > 0) {
            System.arraycopy(timestamps, 0, newTimestamps, diff, prelude);
            System.arraycopy(values, 0, newValues, diff, prelude);
        }

        // Update our arrays and reset head to zero
        timestamps = newTimestamps;
        values = newValues;
        head = 0;
    }

    /** Pops the oldest value and increments the head index. */
    @Nullable
    private V removeHead() {
        Assertions.checkState(count > 0);
        V value = values[head];
        values[head] = null;
        // The modulo wraps head back to 0 after the last slot.
        head = (head + 1) % values.length;
        count--;
        return value;
    }

    /** Adds to the end of the timeline, value is assumed to be sorted in order of @timestamp */
    private void addLast(long timestamp, V value) {
        // This is the first free slot after the newest entry. grow() has already run, so count <
        // length and nothing is overwritten.
        int tail = (head + count) % values.length;
        timestamps[tail] = timestamp;
        values[tail] = value;
        count++;
    }
}
