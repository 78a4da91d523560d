/*
 * Tracks a subset of slots in a parallel EWAHPointer32 array, where each index is present (its bit is set
 * in bits), flagged (true in flags) or neither. insert and removeIndex move an index into or out
 * of the present set and keep size in step. setFlag and clearFlag move an index into or out of the
 * flagged state and keep flaggedCount in step. Indices must be below the capacity set by
 * ensureCapacity. copyInto and iterate read back the present items in ascending index order.
 */
package unnamed;

import com.googlecode.javaewah.datastructure.BitSet;
import com.googlecode.javaewah32.symmetric.EWAHPointer32;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class SparseItemSet {

    public EWAHPointer32[] items = new EWAHPointer32[0];
    public int flaggedCount = 0;

    public int size = 0;
    public boolean[]    flags = new boolean[0];
    public final BitSet bits = new BitSet(0);

    public void removeIndex(int index) {
        if (bits.get(index)) {
            bits.set(index, false);
            size--;
        }
    }

    /**
     * Arrays.copyOf pads new slots with null and false, or drops the slots past the new size.
     */
    public final void ensureCapacity(int size) {
        items = Arrays.copyOf(items, size);
        bits.resize(size);
        flags = Arrays.copyOf(flags, size);
    }

    public abstract void visit(BitmapResult result, int offset, int count);

    public final void copyInto(List<EWAHPointer32> list) {
        int i = -1;
        while ((i = bits.nextSetBit(i+1)) >= 0) {
            list.add(items[i]);
        }
    }

    /**
     * Inserting a flagged index also clears its flag, which keeps the present and flagged states
     * apart. For example, with flags[3] true, insert(3) sets bit 3, raises size by one and lowers
     * flaggedCount by one.
     */
    public void insert(int index) {
        if (!bits.get(index)) {
            bits.set(index);
            size++;
            if (flags[index]) {
                flags[index] = false;
                flaggedCount--;
            }
        }
    }

    public final Iterable<EWAHPointer32> iterate() {
        return new Iterable<EWAHPointer32>() {

            @Override
            public Iterator<EWAHPointer32> iterator() {
                return new Iterator<EWAHPointer32>() {
                    // Call next() only after hasNext returns true: at the end next is -1, and
                    // items[-1] throws.
                    public int next = bits.nextSetBit(0);

                    @Override
                    public boolean hasNext() {
                        return next >= 0;
                    }

                    @Override
                    public EWAHPointer32 next() {
                        EWAHPointer32 item = items[next];
                        next = bits.nextSetBit(next + 1);
                        return item;
                    }

                    @Override
                    public void remove() {
                        throw new RuntimeException("N/A");
                    }
                };
            }
        };
    }

    public final int count() {
        return bits.cardinality();
    }

    /**
     * Flagging first removes the index from the present set; an index that is already flagged is
     * left unchanged.
     */
    public final void setFlag(int index) {
        if (!flags[index]) {
            removeIndex(index);
            flags[index] = true;
            flaggedCount++;
        }
    }

    /**
     * Undoes whichever state the index is in: a flagged index is unflagged, and any other index is
     * removed from the present set if it is there.
     */
    public final void clearFlag(int index) {
        if (flags[index]) {
            flags[index] = false;
            flaggedCount--;
        } else {
            removeIndex(index);
        }
    }
}
