/*
 * RevWalk filter that collects commits into a BitmapSetBuilder. A commit absent from the builder
 * with no stored bitmap is recorded and included. Otherwise any stored bitmap is merged in, and
 * the commit is excluded with its parents marked SEEN.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;

public class CommitFilter2 extends CommitFilter{

    private final BitmapIndex.BitmapSetBuilder state;

    public CommitFilter2(final BitmapIndex.BitmapSetBuilder state) {
        this.state = state;
    }

    @Override
    public final CommitFilter clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean include(RevWalk walker, final RevCommit c) {
        if (!state.contains(c)) {
            final BitmapIndex.ImmutableBitmapSet index = state.toIndex().select(c);
            if (index == null) {
                state.setIndex(c, 1);
                return true;
            }

            state.or(index);
        }

        // Mark all parents as seen.
        for (final RevCommit p : c.getParents())
            p.add(RevFlag.SEEN);
        return false;
    }

    @Override
    public final boolean requiresCommitBody() {
        return false;
    }
}
