/*
 * Tracks an array of SegmentCursor slots, each present, flagged or neither. A bit set records
 * presence, a boolean array records flags, and a running count is kept for each. Marking an item
 * present clears its flag, and flagging it removes its presence, so these methods never leave an
 * index both present and flagged. resize must cover every index before the other methods use it.
 */
package unnamed;

import com.googlecode.javaewah.BitmapStorage;
import com.googlecode.javaewah.datastructure.BitSet;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ItemSet {
    public SegmentCursor[] items = new SegmentCursor[0];
    public int flaggedCount = 0;
    // bit is set if item is present
    public final BitSet presentBits = new BitSet(0);
    // index is true if item is flagged
    public boolean[] flagged = new boolean[0];
    public int presentCount = 0;

    /**
     * Decrements presentCount only when the bit was set, so removing an absent index changes
     * nothing.
     */
    public void removeItem(int index) {
        final int presentCount = this.presentCount;
        if (presentBits.get(index)) {
            presentBits.set(index, false);
            this.presentCount = presentCount - 1;
        }
    }

    /**
     * Resizes all three arrays together. New slots start null, absent and unflagged.
     */
    public final void resize(int newSize) {
        items = Arrays.copyOf(items, newSize);
        presentBits.resize(newSize);
        flagged = Arrays.copyOf(flagged, newSize);
    }

    public final void addPresentItemsTo(List<SegmentCursor> collector) {
        for (int at = presentBits.nextSetBit(0); at >= 0; at = presentBits.nextSetBit(at + 1)) {
            collector.add(items[at]);
        }
    }

    public void markPresent(int index) {
        final int presentCount = this.presentCount;
        if (!presentBits.get(index)) {
            presentBits.set(index);
            this.presentCount = presentCount + 1;
            if (flagged[index]) {
                flagged[index] = false;
                flaggedCount--;
            }
        }
    }

    /**
     * Counts the set bits directly rather than reading the running presentCount.
     */
    public final int countPresent() {
        return presentBits.cardinality();
    }

    public final void markFlagged(int index) {
        final int flaggedCount = this.flaggedCount;
        if (!flagged[index]) {
            removeItem(index);
            flagged[index] = true;
            this.flaggedCount = flaggedCount + 1;
        }
    }

    /**
     * If the index is flagged, only the flag is cleared. Otherwise the index is removed from the
     * present set.
     */
    public final void unflag(int index) {
        final int flaggedCount = this.flaggedCount;
        if (flagged[index]) {
            flagged[index] = false;
            this.flaggedCount = flaggedCount - 1;
        } else {
            removeItem(index);
        }
    }

    public final Iterable<SegmentCursor> presentItems() {
        return new Iterable<SegmentCursor>() {
            @Override
            public Iterator<SegmentCursor> iterator() {
                return new Iterator<SegmentCursor>() {
                    // Starts at the first set bit. A negative value means there are no more items.
                    public int nextIndex = presentBits.nextSetBit(0);

                    @Override
                    public SegmentCursor next() {
                        // next does not check hasNext, so calling it past the end indexes items
                        // with a negative value and throws.
                        final SegmentCursor result = items[nextIndex];
                        nextIndex = presentBits.nextSetBit(nextIndex + 1);
                        return result;
                    }

                    @Override
                    public boolean hasNext() {
                        return nextIndex >= 0;
                    }

                    @Override
                    public void remove() {
                        throw new RuntimeException("N/A");
                    }
                };
            }
        };
    }

    public abstract void apply(BitmapStorage fn, int depth, int dimensionCount);
}
