/*
 * Extends JGit's resolve merger so that a merge with several best common ancestors uses one
 * synthetic base commit. findMergeBase collects every merge base of the two commits, then merges
 * them one by one with in-core trees. It recurses to find each pair's own base, and the result is
 * wrapped in a commit whose parents are all bases merged so far. During that work the merger's
 * index, in-core flag and working-tree iterator are swapped out, and they are restored in a
 * finally block.
 */
package unnamed;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.NoMergeBaseException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.merge.ResolveMerger;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;

public class MergeBaseMerger extends ResolveMerger {

    /**
     * Maximum number of merge bases we will search for before aborting the
     * {@link #getBaseCommit(RevCommit, RevCommit)} operation.
     */
    public final int getMaxMergeBases;

    /**
     * Each constructor fixes the merge-base limit at 200.
     */
    public MergeBaseMerger(Repository local, boolean inCore) {
        super(local, inCore);
        this.getMaxMergeBases = 200;
    }

    /**
     * Delegates with inCore false.
     */
    public MergeBaseMerger(Repository local) {
        this(local, false);
    }

    /**
     * Builds a merger from an inserter and a config rather than from a repository.
     */
    public MergeBaseMerger(ObjectInserter writer, Config mergeConfig) {
        super(writer, mergeConfig);
        getMaxMergeBases = 200;
    }

    /**
     * The time is one second past the newest parent's commit time, so the synthetic commit is
     * newer than every base. For example, parents at 100 and 250 give 251, which is Date(251000).
     * An empty list gives 1 second. The fixed GMT zone and name keep the identity the same for the
     * same bases.
     */
    private static PersonIdent createMergeIdent(List<RevCommit> mergeBases) {
        String name = MergeBaseMerger.class.getSimpleName();
        int maxTime = 0;
        for (RevCommit commit : mergeBases)
            maxTime = Math.max(maxTime, commit.getCommitTime());
        Date when = new Date(++maxTime * 1000L);
        TimeZone tz = TimeZone.getTimeZone("GMT+0000");
        return new PersonIdent(name, name + "@JGit", when, tz);
    }

    /**
     * Committer equals author, and the commit is parsed into walk, so it can be marked as a start
     * point in the next findMergeBase call.
     */
    private RevCommit buildMergeCommit(ObjectId tree, List<RevCommit> parents)
            throws IOException {
        CommitBuilder build = new CommitBuilder();
        build.setTreeId(tree);
        build.setParentIds(parents);
        build.setAuthor(createMergeIdent(parents));
        build.setCommitter(build.getAuthor());
        return RevCommit.parse(walk, build.build());
    }

    /**
     * Entry point at recursion level 0.
     */
    @Override
    public RevCommit getBaseCommit(RevCommit a, RevCommit b)
            throws IncorrectObjectTypeException, IOException {
        // First step: find the best common ancestor (or multiple if there is
        // a tie) by using the filter {@link CommitFilter#MERGE_BASE}
        return findMergeBase(a, b, 0);
    }

    /**
     * Returns null when there is no common ancestor, returns the only base when there is exactly
     * one, and otherwise returns a synthetic commit that merges all the bases.
     */
    public RevCommit findMergeBase(RevCommit a, RevCommit b, int level)
            throws IOException {
        List<RevCommit> mergeBases = new ArrayList<>();
        // Every recursive call resets the shared walk. That is harmless here because the outer
        // call has already copied its bases into mergeBases before it recurses.
        walk.reset();
        walk.setRevFilter(CommitFilter.MERGE_BASE);
        walk.markStart(a);
        walk.markStart(b);

        // Iterate all best common ancestors
        RevCommit nextBase;
        while ((nextBase = walk.next()) != null)
            mergeBases.add(nextBase);

        // Return quickly if there is nothing to merge
        if (mergeBases.isEmpty())
            return null;
        if (mergeBases.size() == 1)
            return mergeBases.get(0);
        // With 200 or more bases, the call fails before any merging starts.
        if (mergeBases.size() >= getMaxMergeBases) {
            throw new NoMergeBaseException(NoMergeBaseException.MergeBaseFailureReason.TOO_MANY_MERGE_BASES, MessageFormat
                    .format(Messages.getInstance().tooManyMergeBases,
                            getMaxMergeBases, a.name(), b.name(), mergeBases.size()));
        }

        // Multiple merge bases: merge them one after the other, starting with
        // the first one found.
        RevCommit res = mergeBases.get(0);
        // Saves the merger state that the base merge overwrites, so the outer merge gets it back
        // in the finally block.
        DirCache dc = dircache;
        boolean nonTree = inCore;
        WorkingTreeIterator oldWTreeIt = workingTreeIterator;
        try {
            workingTreeIterator = null;
            // The merge starts from an index built from the first base's tree, with no working
            // tree and inCore forced on, so the base merge never touches the files on disk.
            dircache = DirCache.read(reader, res.getTree());
            inCore = true;
            List<RevCommit> parents = new ArrayList<>();
            parents.add(res);
            // Iterate <code>mergeBases</code> to nWay-merge it. Skip first entry
            // since it is already in parents
            for (int i = 1; i < mergeBases.size(); i++) {
                if (i >= getMaxMergeBases)
                    throw new NoMergeBaseException(NoMergeBaseException.MergeBaseFailureReason.TOO_MANY_MERGE_BASES,
                            MessageFormat.format(
                                    Messages.getInstance().tooManyMergeBases,
                                    getMaxMergeBases, a.name(), b.name(), mergeBases.size()));
                RevCommit mergeBase = mergeBases.get(i);
                parents.add(mergeBase);
                // The two commits being merged may have several bases of their own, so their base
                // is computed by the same method one level deeper. A null result means unrelated
                // histories, and the empty tree is then used as the base.
                RevCommit newBase = findMergeBase(res, mergeBase, level + 1);
                if (!mergeTrees(
                        newBase == null ? new EmptyTreeIterator()
                                : openTree(newBase.getTree()),
                        res.getTree(), mergeBase.getTree(), true))
                    throw new NoMergeBaseException(
                            NoMergeBaseException.MergeBaseFailureReason.CONFLICTS_DURING_MERGE_BASE_CALCULATION,
                            MessageFormat.format(
                                    Messages.getInstance().conflictsDuringMergeBase,
                                    res.getName(), mergeBase.getName()));
                // parents grows and is never reset. With bases B1, B2, B3, the first commit merges
                // B1 and B2 with parents [B1, B2], and the second merges that result with B3 and
                // has parents [B1, B2, B3].
                res = buildMergeCommit(resultTree, parents);
                // Prepare next merge out of res and the following merge base
            }
            return res;
        } finally {
            // Runs even when an exception is thrown. Clearing the per-merge collections stops
            // paths recorded while merging bases from leaking into the caller's real merge.
            inCore = nonTree;
            dircache = dc;
            workingTreeIterator = oldWTreeIt;
            mergeResults.clear();
            unmergedPaths.clear();
            modifiedFiles.clear();
            failingPaths.clear();
            toBeCheckedOut.clear();
            toBeDeleted.clear();
        }
    }
}
