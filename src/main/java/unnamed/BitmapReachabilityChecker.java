/*
 * Uses bitmap indexes to decide whether a set of anchor commits is reachable from target commits,
 * walking history in topological order from each target. A ReachabilityFilter gathers every object
 * seen into one bitmap, absorbing whole precomputed bitmaps and cutting the walk off below them.
 * After each walked commit, the anchors now in that bitmap are dropped. The result is empty when
 * every anchor is reached, otherwise the first anchor left unreached.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;

public class BitmapReachabilityChecker implements MergeBaseFinder {
    private final RevWalk walker;

    /**
     * Throws AssertionError when the reader has no bitmap index, since the filter cannot work
     * without one.
     */
    public BitmapReachabilityChecker(RevWalk walker) throws IOException {
        this.walker = walker;
        if (walker.getObjectReader().getBitmapIndex() == null) {
            throw new AssertionError("Trying to use bitmapped reachability check on a repository without bitmaps");
        }
    }

    @Override
    public Optional<RevCommit> findMergeBase(Collection<RevCommit> anchors,
                                             Stream<RevCommit> target)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        // Works on a copy, so the removals below leave the caller's collection untouched.
        List<RevCommit> needles = new ArrayList<>(anchors);
        walker.reset();
        walker.sort(RevSort.TOPO);
        BitmapIndex index = walker.getObjectReader().getBitmapIndex();
        // One filter serves all targets, so its bitmap keeps growing across them, and an anchor
        // reached from an earlier target stays reached.
        ReachabilityFilter filter = new ReachabilityFilter(index);
        walker.setRevFilter(filter);

        Iterator<RevCommit> it = target.iterator();
        while (it.hasNext()) {
            walker.markStart(it.next());
            while (walker.next() != null) {
                needles.removeIf(filter::isReached);
                if (needles.isEmpty()) {
                    return Optional.empty();
                }
            }
            // Clears the walk state before the next target is marked as a start.
            walker.reset();
        }

        return Optional.of(needles.get(0));
    }

    public static class ReachabilityFilter extends CommitFilter {
        private final BitmapIndex bitmapIndex;
        private final BitmapIndex.BitmapBuilder bitmapCursor;

        public ReachabilityFilter(BitmapIndex index) {
            this.bitmapIndex = index;
            this.bitmapCursor = index.newBitmapBuilder();
        }

        private static final void markParents(RevCommit commit) {
            for (RevCommit p : commit.getParents()) {
                p.add(RevFlag.SEEN);
            }
        }

        /**
         * Cloning is refused because the filter carries the accumulated bitmap.
         */
        @Override
        public final CommitFilter clone() {
            throw new UnsupportedOperationException();
        }

        public boolean isReached(RevCommit base) {
            return bitmapCursor.contains(base);
        }

        @Override
        public final boolean include(RevWalk walker, RevCommit cmit) {
            if (bitmapCursor.contains(cmit)) {
                markParents(cmit);
                return false;
            }

            BitmapIndex.Bitmap bitmap = bitmapIndex.getBitmap(cmit);

            if (bitmap != null) {
                bitmapCursor.or(bitmap);
                markParents(cmit);
                return true;
            }

            bitmapCursor.addObject(cmit, 1);
            return true;
        }

        /**
         * Only ids and parents are used, so commit bodies never need parsing.
         */
        @Override
        public final boolean requiresCommitBody() {
            return false;
        }
    }
}
