/*
 * Holds commits as a singly linked chain of fixed-capacity blocks. add pushes onto the front block
 * and next pops from that same block, so the most recently added commit comes out first. Blocks
 * are taken from the shared pool and go back to it once emptied.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/** Commits kept in last-in, first-out order as a stack of blocks. */
public class StackRevQueue extends CommitQueue {
	private CommitBlock head;

	public StackRevQueue() {
		super(false);
	}

	public StackRevQueue(CommitGenerator src)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		super(src);
	}

	@Override
	public RevCommit next() {
		final CommitBlock b = head;
		if (b == null)
			return null;
		final RevCommit c = b.pop();
		// Releasing a block as soon as its last commit is popped keeps head non-empty, so the null
		// check above is the only empty test next needs.
		if (b.isEmpty()) {
			head = b.next;
			pool.release(b);
		}
		return c;
	}

	@Override
	public String toString() {
		final StringBuilder s = new StringBuilder();
		for (CommitBlock b = head; b != null; b = b.next)
			for (int i = b.start; i < b.end; i++)
				TextAppender.appendCommit(s, b.commits[i]);
		return s.toString();
	}

	@Override
	public boolean everybodyHasFlag(final int f) {
		// An empty queue yields true here. Each commit passes if any bit of f is set in its flags.
		for (CommitBlock b = head; b != null; b = b.next)
			for (int i = b.start; i < b.end; i++)
				if ((b.commits[i].flags & f) == 0)
					return false;
		return true;
	}

	@Override
	public boolean anybodyHasFlag(final int f) {
		// An empty queue yields false, because no commit is examined.
		for (CommitBlock b = head; b != null; b = b.next)
			for (int i = b.start; i < b.end; i++)
				if ((b.commits[i].flags & f) != 0)
					return true;
		return false;
	}

	@Override
	public void add(RevCommit c) {
		CommitBlock b = head;
		// A new block is linked in front only when there is none or the head is full. Its next
		// then points at the old head, which stays untouched below it.
		if (b == null || !b.hasRoom()) {
			b = pool.obtain();
			b.reset();
			b.next = head;
			head = b;
		}
		b.push(c);
	}

	@Override
	public void clear() {
		// Dropping head unlinks every block at once; the pool is cleared too rather than refilled
		// with them.
		head = null;
		pool.clear();
	}
}
