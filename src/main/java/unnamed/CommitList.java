/*
 * Keeps commits in a tree of 256-slot chunks, fills it lazily from a CommitWalker, and sets or
 * clears traversal flags over index ranges. Every index lookup walks down from root: at each node
 * the slot is index >> shift and the remainder carries on, until a node with shift 0 holds the
 * commits themselves. fillUntil and fillUpTo append by writing straight into leaf slots and
 * bumping count, adding levels above root when an index outgrows it. The generator is dropped once
 * it runs dry or clear is called, after which filling does nothing and hasGenerator reports false.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

/**
 * Commit list that can be filled lazily from a {@link CommitWalker} and
 * whose entries can be marked with traversal flags.
 *
 * @param <E> type of RevCommit subclass.
 */
public class CommitList<E extends RevCommit> extends ChunkedObjectList<E> {
    /**
     * Source for lazy filling; set to null when its next() returns null or on clear, which is how
     * both fill methods and hasGenerator know no more commits will come.
     */
    private RevWalk generator;

    /**
     * Applies the filter to a range of commits, adding the flag to those that
     * match and removing it from the rest
     * @param include filter
     * @param flag for marking
     * @param start commit, included
     * @param end commit, excluded
     */
    public void walkAndMark(RevFilter include, RevFlag flag, int start, int end)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        // The flag's group walker is handed to the filter with every commit, so the filter can
        // consult it while deciding.
        RevWalk walk = flag.getRevWalk();
        end = Math.min(end, this.size());
        // Each outer pass descends once from root to the leaf holding start, then the inner loop
        // runs along that leaf until end or its 256th slot, after which the next pass descends
        // again.
        for (; start < end; ) {
            ChunkNode node = root;
            int i = (start);
            int shift = node.shift;
            while (shift > 0) {
                int slot = i >> shift;
                i -= slot << shift;
                node = (ChunkNode) node.slots[slot];
                shift = node.shift;
            }
            while (i < 256 && start++ < end) {
                RevCommit slot = (RevCommit) node.slots[i++];
                if (include.include(walk, slot)) {
                    slot.add(flag);
                } else {
                    slot.remove(flag);
                }
            }
        }
    }

    public boolean hasGenerator() {
        return generator != null;
    }

    // Searches backwards from the given index; returns the position of the match, or -1.
    public int findLastWithFlag(RevFlag flag, int group) {
        // Clamped to the last index so a group past the end starts at the final commit; on an
        // empty list this is -1 and the method returns -1 at once.
        int endIndex = Math.min(group, size() - 1);
        while (endIndex >= 0) {
            ChunkNode node = root;
            int i = (endIndex);
            int shift = node.shift;
            while (shift > 0) {
                int slot = i >> shift;
                i -= slot << shift;
                node = (ChunkNode) node.slots[slot];
                shift = node.shift;
            }
            // endIndex is decremented after each miss, so a match at index 5 returns 5.
            while (i >= 0 && endIndex >= 0) {
                RevCommit slot = (RevCommit) node.slots[i--];
                if (slot.has(flag)) {
                    return endIndex;
                }
                endIndex--;
            }
        }
        return -1;
    }

    /**
     * Searches forwards for a commit carrying the flag.
     * Returns the position of the match, or -1 if none is found.
     *
     * @param flag  flag we're looking for
     * @param group where we're starting
     */
    public int findNextWithFlag(RevFlag flag, int group) {
        while (group < size()) {
            ChunkNode node = root;
            int i = group;
            int shift = node.shift;
            while (shift > 0) {
                int slot = i >> shift;
                i -= slot << shift;
                node = (ChunkNode) node.slots[slot];
                shift = node.shift;
            }
            // group is bumped after each miss, so a match at index 3 returns 3.
            while (i < 256 && group < size()) {
                RevCommit slot = (RevCommit) node.slots[i++];
                if (slot.has(flag)) {
                    return group;
                }
                group++;
            }
        }
        return -1;
    }


    public void walkAll(final RevFilter include, final RevFlag flag) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        walkAndMark(include, flag, 0, size());
    }


    public void markAll(RevFlag flag) {
        markRange(flag, 0, size());
    }

    /**
     * Mark range of commits by flag
     *
     * @param flag flag to set
     * @param i first index, included
     * @param to last index, excluded
     */
    public void markRange(RevFlag flag, int i, final int to) {
        // In JGit, MissingObjectException and IncorrectObjectTypeException are both IOException
        // subtypes, so this one catch swallows every checked failure from walkAndMark.
        try {
            walkAndMark(RevFilter.ALL, flag, i, to);
        } catch (IOException e) {
            // errors while marking are ignored
        }
    }

    public void setGenerator(RevWalk generator) {
        this.generator = generator;
    }

    // Hook called for each commit taken from the generator.
    public void onCommitLoaded(int group, E commit) {

    }

    /**
     * Loads commits from generator up to given, or end of generator
     * @param commit to get up to
     * @param limit if zero, no limit on the number of commits loaded
     */
    public void fillUntil(final RevCommit commit, final int limit) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        // Nothing is read when the target is null, the generator is gone, or a positive limit is
        // already passed; limit 0 means no cap, and since loading goes on while count <= limit, a
        // limit of 10 can end with 11 commits.
        if (generator == null || commit == null || (limit > 0 && count > limit)) {
            return;
        }
        // The first commit goes through the inherited add; if it already equals the target, the
        // loop below never runs and only that one commit is loaded.
        RevCommit next = generator.next();
        if (next == null) {
            generator = null;
            return;
        }
        onCommitLoaded(count, (E) next);
        add((E) next);
        while ((limit == 0 || count <= limit) && !next.equals(commit)) {
            int i = count;
            ChunkNode node = root;
            // Grows the tree upwards while the next index does not fit under root: with count 256
            // and a leaf root of shift 0, 256 >> 0 = 256, so a shift-8 root is made with the old
            // leaf in slot 0, and 256 >> 8 = 1 then fits.
            while (i >> node.shift >= 256) {
                node = new ChunkNode(node.shift + 8);
                node.slots[0] = root;
                root = node;
            }
            // Descends to the leaf for index count, creating missing chunks one level (8 bits)
            // lower; in the example above slot 1 gets a new leaf and i becomes 0.
            while (node.shift > 0) {
                int slot = i >> node.shift;
                i -= slot << node.shift;
                Object[] slots = node.slots;
                if (slots[slot] == null) {
                    slots[slot] = new ChunkNode(node.shift - 8);
                }
                node = (ChunkNode) node.slots[slot];
            }
            Object[] slots = node.slots;
            // Fills the rest of this leaf directly, stopping once the target has been stored, the
            // limit is passed or slot 256 is reached, in which case the outer loop builds the path
            // to the next leaf.
            while ((limit == 0 || count <= limit) && i < 256 && !next.equals(commit)) {
                next = generator.next();
                if (next == null) {
                    generator = null;
                    return;
                }
                onCommitLoaded(count++, (E) next);
                slots[i++] = next;
            }
        }
    }

    /**
     * Loads commits from the generator until the list holds more than the
     * given index, or the generator is exhausted
     *
     * @param n limit
     */
    public void fillUpTo(final int n) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        // Stops once count exceeds n, that is once index n is loaded: from an empty list, n = 10
        // loads indexes 0 to 10, eleven commits.
        if (generator == null || count > n) {
            return;
        }
        RevCommit next = generator.next();
        if (next == null) {
            generator = null;
            return;
        }
        onCommitLoaded(count, (E) next);
        add((E) next);
        while (count <= n) {
            int i = count;
            ChunkNode node = root;
            while (i >> node.shift >= 256) {
                node = new ChunkNode(node.shift + 8);
                node.slots[0] = root;
                root = node;
            }
            while (node.shift > 0) {
                int slot = i >> node.shift;
                i -= slot << node.shift;
                Object[] slots = node.slots;
                if (slots[slot] == null) {
                    slots[slot] = new ChunkNode(node.shift - 8);
                }
                node = (ChunkNode) node.slots[slot];
            }
            Object[] slots = node.slots;
            while (count <= n && i < 256) {
                next = generator.next();
                if (next == null) {
                    generator = null;
                    return;
                }
                onCommitLoaded(count++, (E) next);
                slots[i++] = next;
            }

        }
    }


    @Override
    public void clear() {
        super.clear();
        generator = null;
    }
}
