/*
 * Decides which entries of a JGit TreeWalk are kept and whether the walk descends into subtrees.
 * Subclasses implement include, shouldRecurse and clone, and skipCount and negate build on
 * include. Two shared, stateless instances are provided. ALL keeps every entry, while ANY_DIFF
 * keeps entries whose mode or object id differs between the walked trees.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

public abstract class TreeFilter extends org.eclipse.jgit.treewalk.filter.TreeFilter {

    public static final TreeFilter ALL = new AllFilter();

    public static final TreeFilter ANY_DIFF = new AnyDiffFilter();

    /**
     * Is this path interesting to the filter?
     *
     * @param walker
     *            the walker to read the current entry from.
     *
     * @return true if this entry matches the filter, false otherwise.
     * @throws org.eclipse.jgit.errors.MissingObjectException
     *             an object the walker needs is not available.
     * @throws org.eclipse.jgit.errors.IncorrectObjectTypeException
     *             an object was not of the correct type.
     * @throws java.io.IOException
     *             an object could not be read.
     */
    public abstract boolean include(TreeWalk walker)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException;

    /**
     * Should the walker recurse into the current tree?
     *
     * @return true if the walker should recurse into the current tree.
     */
    public abstract boolean shouldRecurse();

    /**
     * Returns 0 when {@link #include(TreeWalk)} accepts the current entry, 1 otherwise.
     *
     * @param walk
     *            tree walk
     * @return skip count
     * @throws MissingObjectException
     *             an object the walker needs is not available.
     * @throws IncorrectObjectTypeException
     *             an object was not of the correct type.
     * @throws IOException
     *             an object could not be read.
     */
    public int skipCount(TreeWalk walk) throws MissingObjectException,
            IncorrectObjectTypeException, IOException {
        // Maps acceptance to a count: an accepted entry gives 0, a rejected one gives 1.
        return include(walk) ? 0 : 1;
    }

    /**
     * @return a clone of this filter.
     */
    public abstract TreeFilter clone();

    @Override
    public boolean shouldBeRecursive() {
        return shouldRecurse();
    }

    @Override
    public int matchFilter(TreeWalk walker) throws MissingObjectException,
            IncorrectObjectTypeException, IOException {
        return skipCount(walker);
    }

    /**
     * @return the logical negation of this filter.
     */
    public TreeFilter negate() {
        // Delegates to NotTreeFilter.of, passing this filter.
        return NotTreeFilter.of(this);
    }

    @Override
    public String toString() {
        // Strips the package and turns nested-class separators into dots, so
        // unnamed.TreeFilter$AllFilter becomes TreeFilter.AllFilter.
        String name = getClass().getName();
        int lastDot = name.lastIndexOf('.');
        if (0 <= lastDot)
            name = name.substring(lastDot + 1);
        return name.replace('$', '.');
    }

    public static final class AnyDiffFilter extends TreeFilter {
        /**
         * Tree 0 is the reference that every other tree is compared with.
         */
        private static final int BASE_INDEX = 0;

        private AnyDiffFilter() {
        }

        @Override
        public boolean include(final TreeWalk walker) {
            final int n = walker.getTreeCount();
            // A single tree has nothing to compare against, so every entry counts as a difference.
            if (n == 1)
                return true;
            final int b = walker.getRawMode(BASE_INDEX);
            // Any tree whose raw mode or object id differs from tree 0 makes the entry a
            // difference. For example, with two trees sharing a mode but holding different ids,
            // include returns true.
            for (int i = 1; i < n; i++)
                if (walker.getRawMode(i) != b
                        || !walker.idEqual(i, BASE_INDEX))
                    return true;
            return false;
        }

        @Override
        public boolean shouldRecurse() {
            return false;
        }

        @Override
        public TreeFilter clone() {
            // The filter keeps no state, so the singleton serves as its own clone.
            return this;
        }

        @Override
        public String toString() {
            return "ANY_DIFF";
        }
    }

    public static final class AllFilter extends TreeFilter {
        private AllFilter() {
        }

        @Override
        public boolean include(final TreeWalk walker) {
            return true;
        }

        @Override
        public boolean shouldRecurse() {
            return false;
        }

        @Override
        public TreeFilter clone() {
            return this;
        }

        @Override
        public String toString() {
            return "ALL";
        }
    }
}
