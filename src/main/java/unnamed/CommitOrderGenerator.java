/*
 * Emits the commits of another source so that no commit comes out before any of its counted
 * children. The constructor drains the source once, counting each parent's in-degree. nextCommit
 * then holds back commits whose in-degree is still positive and requeues them when their last
 * child is emitted.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitOrderGenerator extends CommitSource {
	/**
	 * Marks a commit skipped while its in-degree was positive, so the child that brings it to zero
	 * knows to push it back.
	 */
	private static final int SEEN_FLAG = 1 << 5;
	private final CommitStack pending = new CommitStack(enabled);
	private final int options;

	public CommitOrderGenerator(final CommitSource recursiveFinder)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		super(recursiveFinder.enabled);
		options = recursiveFinder.getFilterFlags() | 8;
		recursiveFinder.onCommit(pending);

		for (;;) {
			final RevCommit c = recursiveFinder.nextCommit();
			if (c == null)
				break;

			// With enabled set only the first parent is counted, and nextCommit decrements the
			// same single parent, so the counts stay balanced.
			for (final RevCommit p : c.parents) {
				p.inDegree++;
				if (enabled)
					break;
			}

			pending.addLast(c);
		}
	}

	@Override
	public RevCommit nextCommit() throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		for (;;) {
			final RevCommit c = pending.next();
			if (c == null)
				return null;

			// commits still waiting on children are marked and held back
			if (0 < c.inDegree) {
				c.flags |= SEEN_FLAG;
				continue;
			}

			// Example: pending holds P then its child C. P is skipped and marked, emitting C drops
			// P to zero, and P is pushed to the front and comes out next.
			for (final RevCommit p : c.parents) {
				if (--p.inDegree == 0) {
					int t = p.flags;
					if ((t & SEEN_FLAG) != 0) {
						p.flags = t & ~SEEN_FLAG;
						pending.addFirst(p);
					}
				}
				if (enabled)
					break;
			}
			return c;
		}
	}

	@Override
	public void onCommit(CommitSink lm) {
		lm.shareQueue(pending);
	}

	@Override
	public int getFilterFlags() {
		return options;
	}
}
