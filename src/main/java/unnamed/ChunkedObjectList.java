/*
 * Stores RevObjects in a tree of 256-slot nodes, indexed by successive 8-bit groups of the
 * position, so the list grows without copying one large array. The list grows only by appending.
 * set raises the tree upward and creates inner nodes on demand, and get walks the same path,
 * giving null for slots never written.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.AbstractList;

import org.eclipse.jgit.revwalk.RevObject;

public class ChunkedObjectList<E extends RevObject> extends AbstractList<E> {

    public static final int BITS_PER_LEVEL = 8;
    public static final int FANOUT = 1 << BITS_PER_LEVEL;

    public static class ChunkNode {
        public final Object[] slots;

        /**
         * Number of bits to shift an index right to pick this node's slot; 0 marks a leaf, whose
         * slots hold the elements.
         */
        public final int shift;

        public ChunkNode(int shift) {
            this.slots = new Object[FANOUT];
            this.shift = shift;
        }
    }

    public ChunkNode root;
    public int count;

    public ChunkedObjectList() {
        root = new ChunkNode(0);
        count = 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        ChunkNode n = root;
        // indices far beyond the current tree are reported as absent
        if ((index >> n.shift) >= 1024) {
            return null;
        }
        // Each level strips off its slot number: index 70000 under a root with shift 16 goes to
        // slot 1, then 4464 goes to slot 17, then lands at 112 in the leaf. A missing node ends
        // the loop with null.
        while (n != null) {
            if (n.shift <= 0) {
                return (E) n.slots[index];
            }
            int m = index >> n.shift;
            index -= m << n.shift;
            n = (ChunkNode) n.slots[m];
        }
        return null;
    }

    @Override
    public void clear() {
        root = new ChunkNode(0);
        count = 0;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public void add(int index, E o) {
        // Only appends: an index other than the current size throws UnsupportedOperationException.
        if (index != count) {
            throw new UnsupportedOperationException(
                    MessageFormat.format(Messages.getInstance().addNotAtEnd, Integer.valueOf(index)));
        }
        set(index, o);
        count++;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E set(int index, E obj) {
        ChunkNode n = root;
        // grow the tree upwards until the index fits under the root
        while ((index >> n.shift) >= FANOUT) {
            ChunkNode c = new ChunkNode(n.shift + BITS_PER_LEVEL);
            // The old root becomes slot 0 of the new root, since every index it held falls below
            // the new level's first boundary; e.g. index 70000 raises a shift-0 root to shift 8,
            // then to 16.
            c.slots[0] = n;
            root = c;
            n = c;
        }
        for (;;) {
            if (n.shift <= 0) {
                Object old = n.slots[index];
                n.slots[index] = obj;
                return (E) old;
            }
            int m = index >> n.shift;
            index -= m << n.shift;
            ChunkNode c = (ChunkNode) n.slots[m];
            // Missing inner nodes are created on the way down, each one level lower, until a leaf
            // is reached.
            if (c == null) {
                c = new ChunkNode(n.shift - BITS_PER_LEVEL);
                n.slots[m] = c;
            }
            n = c;
        }
    }
}
