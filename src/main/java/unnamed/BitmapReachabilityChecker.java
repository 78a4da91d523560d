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

public class BitmapReachabilityChecker implements MergeBaseFinder {
    private final kn0 walker;

    public BitmapReachabilityChecker(kn0 walker) throws IOException {
        this.walker = walker;
        if (walker.〇oflbb().Ooflbb() == null) {
            throw new AssertionError("Trying to use bitmapped reachability check on a repository without bitmaps");
        }
    }

    @Override
    public Optional<RevCommit> findMergeBase(Collection<RevCommit> anchors,
                                             Stream<RevCommit> target)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        List<RevCommit> needles = new ArrayList<>(anchors);
        walker.OO〇800Oo8flbb();
        walker.〇00〇flbb(RevSort.TOPO);
        li0 index = walker.〇oflbb().Ooflbb();
        ReachabilityFilter filter = new ReachabilityFilter(index);
        walker.oOflbb(filter);

        Iterator<RevCommit> it = target.iterator();
        while (it.hasNext()) {
            walker.O〇〇8〇flbb(it.next());
            while (walker.OO0Oflbb() != null) {
                needles.removeIf(filter::isReached);
                if (needles.isEmpty()) {
                    return Optional.empty();
                }
            }
            walker.OO〇800Oo8flbb();
        }

        return Optional.of(needles.get(0));
    }

    public static class ReachabilityFilter extends CommitFilter {
        private final li0 bitmapIndex;
        private final li0.u3007Oooflbb bitmapCursor;

        public ReachabilityFilter(li0 index) {
            this.bitmapIndex = index;
            this.bitmapCursor = index.〇Oooflbb();
        }

        private static final void markParents(RevCommit commit) {
            for (RevCommit p : commit.getParents()) {
                p.add(TraversalFlag.SEEN);
            }
        }

        @Override
        public final CommitFilter clone() {
            throw new UnsupportedOperationException();
        }

        public boolean isReached(RevCommit base) {
            return bitmapCursor.〇oOflbb(base);
        }

        @Override
        public final boolean include(kn0 walker, RevCommit cmit) {
            if (bitmapCursor.〇oOflbb(cmit)) {
                markParents(cmit);
                return false;
            }

            li0.O8u3007oO8u300788flbb bitmap = bitmapIndex.O8〇oO8〇88flbb(cmit);

            if (bitmap != null) {
                bitmapCursor.〇o0〇o0flbb(bitmap);
                markParents(cmit);
                return true;
            }

            bitmapCursor.〇8〇〇00flbb(cmit, 1);
            return true;
        }

        @Override
        public final boolean requiresBody() {
            return false;
        }
    }
}
