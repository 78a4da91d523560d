package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Tree iterator that has no entries of its own.
 */
public class EmptyTreeIterator extends TreeIterator {
	/** Creates an iterator without a parent. */
	public EmptyTreeIterator() {
		super();
	}

	/**
	 * Creates an iterator below the given parent.
	 *
	 * @param p
	 *            parent tree iterator.
	 */
	public EmptyTreeIterator(final TreeIterator p) {
		super(p);
		pathLength = pathOffset;
	}

	/**
	 * Creates an iterator below the given parent starting at the given offset.
	 *
	 * @param p
	 *            parent tree iterator.
	 */
	public EmptyTreeIterator(final TreeIterator p, final byte[] treeId,
			final int pathOffset) {
		super(p, treeId, pathOffset);
		pathLength = pathOffset - 1;
	}

	@Override
	public byte[] getRawBytes() {
		return EMPTY_RAW;
	}

	@Override
	public int getDepth() {
		return 0;
	}

	@Override
	public void stop() {
		// Forward to the parent iterator, if any
		TreeIterator p = parent;
		if (p != null) {
			p.stop();
		}
	}

	@Override
	public ObjectId getObjectId() {
		return ObjectId.zeroId();
	}

	@Override
	public boolean needsStop() {
		TreeIterator p = parent;
		return p != null && p.needsStop();
	}

	@Override
	public void next(final int delta) throws CorruptObjectException {
		// Do nothing.
	}

	@Override
	public void back(final int delta) throws CorruptObjectException {
		// Do nothing.
	}

	@Override
	public void skip() {
		// Do nothing.
	}

	@Override
	public TreeIterator createSubtreeIterator(ObjectReader reader)
			throws IncorrectObjectTypeException, IOException {
		return new EmptyTreeIterator(this);
	}

	@Override
	public boolean isEntrySubtree() {
		return false;
	}

	@Override
	public boolean first() {
		return true;
	}

	@Override
	public boolean eof() {
		return true;
	}
}
