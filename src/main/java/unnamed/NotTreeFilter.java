package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/**
 * Negates the result of its filter.
 */
public class NotTreeFilter extends TreeFilter {

    private final TreeFilter filter;

    private NotTreeFilter(TreeFilter one) {
        filter = one;
    }

    /**
     * Create a filter that negates the result of another filter.
     *
     * @param one
     *            filter to negate.
     * @return a filter that is the negation of filter.
     */
    public static TreeFilter of(final TreeFilter one) {
        return new NotTreeFilter(one);
    }

    @Override
    public TreeFilter clone() {
        final TreeFilter n = filter.clone();
        return n == filter ? this : new NotTreeFilter(n);
    }

    @Override
    public String toString() {
        return "NOT " + filter.toString();
    }

    @Override
    public int skipCount(TreeWalk tw) throws MissingObjectException,
            IncorrectObjectTypeException, IOException {
        switch (filter.skipCount(tw)) {
            case 0:
                return 1;
            case 1:
                return 0;
            default:
                return -1;
        }
    }

    @Override
    public boolean include(TreeWalk walker) throws MissingObjectException,
            IncorrectObjectTypeException, IOException {
        return skipCount(walker) == 0;
    }

    @Override
    public TreeFilter negate() {
        return filter;
    }

    @Override
    public boolean shouldRecurse() {
        return filter.shouldRecurse();
    }
}
