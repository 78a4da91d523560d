package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Walks the commits that are neither in the seen set nor in the bitmap being built: a commit
 * that has its own bitmap adds it to the result, any other is added alone and walked. The parents
 * of a covered commit need not be walked.
 */
public class PackExcludeCallback extends CommitFilter {
    private final BitmapIndex.BitmapSetBuilder seen;

    private final BitmapIndex.BitmapSetBuilder bitmap;

    public PackExcludeCallback(BitmapIndex.BitmapSetBuilder seen, BitmapIndex.BitmapSetBuilder bitmap) {
        this.seen = seen;
        this.bitmap = bitmap;
    }

    @Override
    public final boolean include(RevWalk walker, RevCommit cmit) {
        if (!seen.contains(cmit) && !bitmap.contains(cmit)) {
            BitmapIndex.ImmutableBitmapSet visited = bitmap.toIndex().select(cmit);
            if (visited == null) {
                bitmap.setIndex(cmit, 1);
                return true;
            }
            bitmap.or(visited);
        }
        for (RevCommit p : cmit.getParents())
            p.add(RevFlag.SEEN);
        return false;
    }

    @Override
    public final CommitFilter clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean requiresCommitBody() {
        return false;
    }
}
