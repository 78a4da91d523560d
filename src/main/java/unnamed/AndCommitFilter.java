package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * <em>AND</em> of two or more commit filters.
 * <p>
 * The result of this filter is the logical "and" of calling
 * {@link #include(kn0, RevCommit)} on the input filters.
 */
public abstract class AndCommitFilter extends CommitFilter {
    /**
     * Create a filter that is an AND of two other filters.
     *
     * @param a
     *            first subfilter.
     * @param b
     *            second subfilter.
     * @return a filter that ANDs the two input filters together.
     */
    public static CommitFilter and(CommitFilter a, CommitFilter b) {
        if (a == ALL) return b;
        if (b == ALL) return a;
        return new PairAndFilter(a, b);
    }

    /**
     * Create a filter that is an AND of two or more other filters.
     *
     * @param list
     *            filters to pass judgment on. The length of the array must be
     *            at least 2 entries.
     * @return a filter that ANDs the input filters together.
     */
    public static CommitFilter andArray(final CommitFilter[] list) {
        if (list.length == 2) return and(list[0], list[1]);
        if (list.length < 2)
            throw new IllegalArgumentException(Messages.get().atLeastTwo);

        final CommitFilter[] subfilters = new CommitFilter[list.length];
        System.arraycopy(list, 0, subfilters, 0, list.length);
        return new ListAndFilter(subfilters);
    }

    /**
     * Create a filter that is an AND of two or more other filters.
     *
     * @param list
     *            filters to pass judgment on. The list must have at least two
     *            entries.
     * @return a filter that ANDs the input filters together.
     */
    public static CommitFilter andCollection(final Collection<CommitFilter> list) {
        if (list.size() < 2)
            throw new IllegalArgumentException(Messages.get().atLeastTwo);

        final int cnt = list.size();
        final CommitFilter[] subfilters = new CommitFilter[cnt];
        list.toArray(subfilters);
        if (subfilters.length == 2)
            return and(subfilters[0], subfilters[1]);
        return new ListAndFilter(subfilters);
    }

    public static class PairAndFilter extends AndCommitFilter {
        private final CommitFilter a;

        private final CommitFilter b;

        private final boolean rcb;

        public PairAndFilter(final CommitFilter one, final CommitFilter two) {
            a = one;
            b = two;
            rcb = a.requiresCommitBody() || b.requiresCommitBody();
        }

        @Override
        public CommitFilter clone() {
            return new PairAndFilter(a.clone(), b.clone());
        }

        @Override
        public String toString() {
            return "(" + a.toString() + " AND " + b.toString() + ")";
        }

        @Override
        public boolean include(RevWalk walker, RevCommit cmit)
                throws MissingObjectException,
                IncorrectObjectTypeException, IOException {
            return a.include(walker, cmit) && b.include(walker, cmit);
        }

        @Override
        public boolean requiresCommitBody() {
            return rcb;
        }
    }

    public static class ListAndFilter extends AndCommitFilter {
        private final CommitFilter[] list;

        private final boolean rcb;

        public ListAndFilter(final CommitFilter[] all) {
            list = all;
            boolean r = false;
            for (final CommitFilter f : all)
                r |= f.requiresCommitBody();
            rcb = r;
        }

        @Override
        public CommitFilter clone() {
            CommitFilter[] n = new CommitFilter[list.length];
            for (int i = 0; i < n.length; i++)
                n[i] = list[i].clone();
            return new ListAndFilter(n);
        }

        @Override
        public String toString() {
            final StringBuilder r = new StringBuilder();
            r.append("(");
            for (int i = 0; i < list.length; i++) {
                if (i > 0) r.append(" AND ");
                r.append(list[i].toString());
            }
            r.append(")");
            return r.toString();
        }

        @Override
        public boolean include(RevWalk walker, RevCommit cmit)
                throws MissingObjectException,
                IncorrectObjectTypeException, IOException {
            for (final CommitFilter f : list) {
                if (!f.include(walker, cmit)) return false;
            }
            return true;
        }

        @Override
        public boolean requiresCommitBody() {
            return rcb;
        }
    }
}
