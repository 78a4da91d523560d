/*
 * A set of TraversalFlag values kept two ways: an int mask in the public flags field, read by
 * contains and containsAll, and a list sorted by bit, used for iteration and size. add, remove and
 * the iterator's remove each update both so they stay in step.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FlagSet extends AbstractSet<TraversalFlag> {
    /**
     * Bit set for each flag present; must match the bits of the flags in entries.
     */
    public int flags;
    private final List<TraversalFlag> entries;

    public FlagSet() {
        entries = new ArrayList<>();
    }

    public FlagSet(Collection<TraversalFlag> elements) {
        this();
        addAll(elements);
    }

    public FlagSet(FlagSet flagSet) {
        flags = flagSet.flags;
        entries = new ArrayList<>(flagSet.entries);
    }

    @Override
    public boolean add(TraversalFlag TraversalFlag) {
        // Membership is by bit, so a different TraversalFlag with an already-present bit is
        // treated as a duplicate.
        if ((flags & TraversalFlag.bit) != 0)
            return false;

        flags |= TraversalFlag.bit;

        // Keep entries sorted by bit
        int at = 0;
        // Example: entries with bits [1, 4, 8] and a new bit 2 stop at index 1, giving [1, 2, 4,
        // 8].
        while (at < entries.size() && entries.get(at).bit < TraversalFlag.bit)
            at++;

        entries.add(at, TraversalFlag);
        return true;
    }

    @Override
    public boolean remove(Object o) {
        TraversalFlag TraversalFlag = (TraversalFlag) o;
        if ((flags & TraversalFlag.bit) == 0)
            return false;

        flags &= ~TraversalFlag.bit;
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).bit == TraversalFlag.bit)
                entries.remove(i);
        }
        return true;
    }

    @Override
    public Iterator<TraversalFlag> iterator() {
        Iterator<TraversalFlag> realIteratorEntry = entries.iterator();
        return new Iterator<TraversalFlag>() {
            private TraversalFlag current;

            public boolean hasNext() {
                return realIteratorEntry.hasNext();
            }

            public TraversalFlag next() {
                return current = realIteratorEntry.next();
            }

            // Clears the bit of the flag last returned by next, then drops it from the list.
            public void remove() {
                flags &= ~current.bit;
                realIteratorEntry.remove();
            }
        };
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        if (c instanceof FlagSet) {
            int veryFast = ((FlagSet) c).flags;
            // Subset test on masks alone: flags 0b1011 against 0b0011 gives true.
            return (flags & veryFast) == veryFast;
        }
        return super.containsAll(c);
    }

    @Override
    public boolean contains(Object o) {
        return o instanceof TraversalFlag
                &&  (flags & ((TraversalFlag) o).bit) != 0;
    }

    @Override
    public int size() {
        return entries.size();
    }
}
