/*
 * Passes commits through from an inner generator, looping past flagged ones, and reuses the inner
 * generator's enabled state and filter flags.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/** Wraps a generator and skips commits that have flag bit 4 set. */
public final class CommitIteratorFilter extends CommitGenerator {
	private final CommitGenerator c;

	public CommitIteratorFilter(CommitGenerator c) {
		super(c.enabled);
		this.c = c;
	}

	@Override
	public RevCommit nextCommit() throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		for (;;) {
			RevCommit r = c.nextCommit();
			// Null means the inner generator is exhausted; pass it on.
			if (r == null) {
				return null;
			}
			if ((r.flags & 4) == 0) {
				return r;
			}
		}
	}

	@Override
	public int getFilterFlags() {
		return c.getFilterFlags();
	}
}
