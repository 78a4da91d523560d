/*
 * Base for commit producers: nextCommit hands out RevCommit objects one at a time, getFilterFlags
 * reports bit flags, and onCommit may react to a CommitSink but does nothing by default.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public abstract class CommitSource {
	/**
	 * Each flag is a distinct power of two, so several can be combined in one int with bitwise OR.
	 */
	public static final int FLAG_ONE = 1;

	public static final int FLAG_TWO = 2;

	public static final int FLAG_FOUR = 4;

	public static final int FLAG_EIGHT = 8;

	public static final int FLAG_SIXTEEN = 16;

	public final boolean enabled;

	public CommitSource(boolean enabled) {
		this.enabled = enabled;
	}

	public abstract int getFilterFlags();

	public void onCommit(@SuppressWarnings("unused") CommitSink commitSink) {}

	public abstract RevCommit nextCommit()
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException;
}
