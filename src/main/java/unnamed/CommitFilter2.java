package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;

public class CommitFilter2 extends CommitFilter{

    private final BitmapSets.BitmapSetBuilder state;

    public CommitFilter2(final BitmapSets.BitmapSetBuilder state) {
        this.state = state;
    }

    @Override
    public final CommitFilter clone() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean include(CommitWalker walker, final RevCommit c) {
        if (!state.remove(c)) {
            final BitmapSets.ImmutableBitmapSet index = state.toIndex().select(c);
            if (index == null) {
                state.setIndex(c, 1);
                return true;
            }

            state.andNot(index);
        }

        // Mark all parents as seen.
        for (final RevCommit p : c.getParents())
            p.add(WalkFlags.SEEN);
        return false;
    }

    @Override
    public final boolean requiresAllCommits() {
        return false;
    }
}
