/*
 * Inverts another commit filter: include answers the opposite of the wrapped filter for every
 * commit. The body requirement is passed straight through, because the wrapped filter still runs
 * on each commit. Cloning wraps a clone of the wrapped filter.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Boolean NOT filter around another filter.
 * <p>
 * This filter performs a boolean NOT operation on another filter, and only
 * returns true when the inverted filter returns false.
 */
public class NotCommitFilter extends CommitFilter {
	/**
	 * Create a filter that negates the result of another filter.
	 * <p>
	 * This filter is a boolean complement for another filter.
	 *
	 * @param one
	 *            filter test to negate.
	 * @return a filter that negates {@code one}.
	 */
	public static CommitFilter negate(final CommitFilter one) {
		return new NotCommitFilter(one);
	}

	private final CommitFilter filter;

	private NotCommitFilter(final CommitFilter one) {
		filter = one;
	}

	@Override
	public CommitFilter clone() {
		return new NotCommitFilter(filter.clone());
	}

	@Override
	public String toString() {
		// Builds text such as "NOT " followed by the wrapped filter's own text.
		return "NOT " + filter.toString();
	}

	/** {@inheritDoc} */
	public CommitFilter getFilter() {
		return filter;
	}

	@Override
	public boolean include(RevWalk walker, RevCommit cmit)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		// Exceptions from the wrapped filter propagate unchanged. A commit it rejects is included
		// here, and one it accepts is excluded.
		return !filter.include(walker, cmit);
	}

	@Override
	public boolean requiresCommitBody() {
		return filter.requiresCommitBody();
	}
}
