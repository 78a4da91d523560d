/*
 * Walks commit history through a caller-supplied RevWalk. listCommits collects the commits
 * reachable from one commit but not from an optional stop commit, and countCommits takes the size
 * of that list. findRecentRefsWithProgress keeps the refs whose tip commits contain a given head
 * and reports progress once per ref. Every operation resets the shared walk first, so the walk
 * should not be in use elsewhere during a call.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevWalk;

public final class CommitWalks {
    private CommitWalks() {
    }

    /**
     * Builds the full list only to take its size, so memory grows with the number of commits
     * counted.
     */
    public static int countCommits(RevWalk walk, RevCommit from, RevCommit until)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return listCommits(walk, from, until).size();
    }

    /**
     * Runs the same search with NoOpProgressListener.INSTANCE as the listener.
     */
    public static List<Ref> findRecentRefs(RevCommit head, RevWalk walk, Collection<Ref> allRefs)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return findRecentRefsWithProgress(head, walk, allRefs, NoOpProgressListener.INSTANCE);
    }

    public static List<RevCommit> listCommits(RevWalk walk, RevCommit from, RevCommit until)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        walk.reset();
        walk.markStart(from);
        // When until is null there is no lower bound, and every commit reachable from from is
        // listed.
        if (until != null) {
            walk.markUninteresting(until);
        }
        List<RevCommit> commits = new ArrayList<>();
        for (RevCommit commit : walk) {
            commits.add(commit);
        }
        return commits;
    }

    public static List<Ref> findRecentRefsWithProgress(RevCommit head, RevWalk walk, Collection<Ref> allRefs, ProgressListener progress)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        RevCommit startCommit = walk.parseCommit(head.getId());
        walk.reset();
        List<Ref> recentRefs = new ArrayList<Ref>();
        progress.onStatus(Messages.get().searchForReachableBranches, allRefs.size());
        for (Ref ref : allRefs) {
            if (progress.isCancelled()) {
                // On cancellation the refs kept so far are returned, and onFinish is never called
                // on this path.
                return recentRefs;
            }
            // Progress advances before the type and age checks, so refs that are skipped still
            // count toward the allRefs.size() total.
            progress.update(1);
            ObjectId refId = ref.getObjectId();
            RevObject refTip = walk.parseAny(refId);
            if (!(refTip instanceof RevCommit))
                continue;
            // Commit times are in seconds, so 24*60*60 is 86,400. For a head at 1,000,000, a tip
            // at 900,000 is skipped because 986,400 < 1,000,000, while a tip at 920,000 goes on to
            // the isMergedInto check.
            RevCommit refCommit = (RevCommit) refTip;
            // Skip refs whose tip is more than one day older than the start commit
            if (refCommit.getCommitTime() + 24 * 60 * 60 < startCommit.getCommitTime())
                continue;
            if (walk.isMergedInto(startCommit, refCommit)) {
                recentRefs.add(ref);
            }
        }
        progress.onFinish();
        return recentRefs;
    }

}
