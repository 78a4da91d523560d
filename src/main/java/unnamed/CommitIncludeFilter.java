package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

public class CommitIncludeFilter extends CommitFilter {
    private final CommitBitmapIndex.ImmutableBitmapSet fallbackState;
    private final CommitBitmapIndex.BitmapSetBuilder walkState;
    private final AnyObjectId startCommit;

    /**
     * @param startCommit the commit at which fallbackState is merged in
     * @param fallbackState the bitmap merged into the walk state when
     *        startCommit is reached
     * @param walkState the current state of the walker
     */
    public CommitIncludeFilter(AnyObjectId startCommit, CommitBitmapIndex.ImmutableBitmapSet fallbackState,
                               CommitBitmapIndex.BitmapSetBuilder walkState) {
        this.startCommit = startCommit;
        this.fallbackState = fallbackState;
        this.walkState = walkState;
    }

    @Override
    public final boolean include(RevWalk walker, RevCommit cmit) {
        if (!walkState.contains(cmit)) {
            CommitBitmapIndex.ImmutableBitmapSet bitmap = walkState.toIndex().getBitmap(cmit);
            if (bitmap != null) {
                // in the bitmap index, but not in bitmap state
                walkState.andNot(bitmap);
            } else {
                if (!startCommit.equals(cmit)) {
                    walkState.setIndex(cmit, 1);
                    return true;
                }
                walkState.andNot(fallbackState);
            }
        }

        // the commit is covered, so its parents need not be walked
        RevCommit[] parents = cmit.getParents();
        for (RevCommit parent : parents) {
            parent.add(WalkFlags.SEEN);
        }
        return false;
    }

    @Override
    public final boolean shouldRewrite() {
        return false;
    }

    @Override
    public final CommitFilter clone() {
        throw new UnsupportedOperationException();
    }
}
