/*
 * Decides, for each entry of a TreeWalk, whether tree 0 differs from any other tree, including the
 * entry on the first difference in raw mode or object id. When both compared trees are index
 * iterators with entries, their assume-valid flags can decide first. The filter keeps no state, so
 * one shared INSTANCE serves all walks and clone returns it.
 */
package unnamed;

import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;

public final class InterIndexDiffFilter extends TreeFilter {
    private static final int ZERO_INDEX = 0;
    public static final TreeFilter INSTANCE = new InterIndexDiffFilter();

    @Override
    public String toString() {
        return "INTERINDEX_DIFF";
    }

    @Override
    public boolean shouldRecurse() {
        return false;
    }

    @Override
    public boolean include(TreeWalk walker) {
        int nTree = walker.getTreeCount();
        // With a single tree there is nothing to compare against, so every entry is included.
        if (nTree == 1) {
            return true;
        }

        int modeO = walker.getRawMode(ZERO_INDEX);
        // Each later tree is compared only with tree 0, never with each other.
        for (int i = 1; i < nTree; ++i) {
            DirCacheIterator indexP = walker.getTree(ZERO_INDEX, DirCacheIterator.class);
            DirCacheIterator indexT = walker.getTree(i, DirCacheIterator.class);
            if (indexP != null && indexT != null) {
                DirCacheEntry entryP = indexP.getDirCacheEntry();
                DirCacheEntry entryT = indexT.getDirCacheEntry();
                if (entryP != null && entryT != null) {
                    // Both flags set excludes the entry at once, without checking later trees.
                    // Differing flags include it, and both clear falls through to the mode and id
                    // comparison.
                    if (entryP.isAssumeValid() == entryT.isAssumeValid()) {
                        if (entryP.isAssumeValid()) {
                            return false;
                        }
                    } else {
                        return true;
                    }
                }
            }

            if (walker.getRawMode(i) != modeO || !walker.idEqual(i, ZERO_INDEX)) {
                return true;
            }
        }

        // Reached only when every other tree matched tree 0 in raw mode and object id.
        return false;
    }

    @Override
    public TreeFilter clone() {
        return this;
    }
}
