package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;

public class CommitIncludeFilter extends CommitFilter {
    private final BitmapIndex.ImmutableBitmapSet fallbackState;
    private final BitmapIndex.BitmapSetBuilder walkState;
    private final AnyObjectId startCommit;

    /**
     * @param startCommit the commit at which fallbackState is merged in
     * @param fallbackState the bitmap merged into the walk state when
     *        startCommit is reached
     * @param walkState the current state of the walker
     */
    public CommitIncludeFilter(AnyObjectId startCommit, BitmapIndex.ImmutableBitmapSet fallbackState,
                               BitmapIndex.BitmapSetBuilder walkState) {
        this.startCommit = startCommit;
        this.fallbackState = fallbackState;
        this.walkState = walkState;
    }

    @Override
    public final boolean include(RevWalk walker, RevCommit cmit) {
        if (!walkState.contains(cmit)) {
            BitmapIndex.ImmutableBitmapSet bitmap = walkState.toIndex().select(cmit);
            if (bitmap != null) {
                // in the bitmap index, but not in bitmap state
                walkState.or(bitmap);
            } else {
                if (!startCommit.equals(cmit)) {
                    walkState.setIndex(cmit, 1);
                    return true;
                }
                walkState.or(fallbackState);
            }
        }

        // the commit is covered, so its parents need not be walked
        RevCommit[] parents = cmit.getParents();
        for (RevCommit parent : parents) {
            parent.add(RevFlag.SEEN);
        }
        return false;
    }

    @Override
    public final boolean requiresCommitBody() {
        return false;
    }

    @Override
    public final CommitFilter clone() {
        throw new UnsupportedOperationException();
    }
}
