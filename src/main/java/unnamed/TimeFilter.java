package unnamed;

import java.io.IOException;
import java.util.Date;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StopWalkException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/** Filters commits by their commit time, compared in whole seconds. */
public abstract class TimeFilter extends CommitFilter {
	/**
	 * Includes commits until the first one older than the given date, then
	 * stops the walk.
	 *
	 * @param ts
	 *            the date to stop at.
	 * @return a filter for the given date.
	 */
	public static final CommitFilter stopAt(final Date ts) {
		return stopAt(ts.getTime());
	}

	/**
	 * Includes commits whose time lies between the two dates, both inclusive.
	 *
	 * @param since
	 *            earliest accepted date.
	 * @param until
	 *            latest accepted date.
	 * @return a filter for the given range.
	 */
	public static final CommitFilter range(final Date since, final Date until) {
		return range(since.getTime(), until.getTime());
	}

	/**
	 * Includes commits whose time is not after the given timestamp.
	 *
	 * @param ts
	 *            timestamp in milliseconds.
	 * @return a filter for the given timestamp.
	 */
	public static final CommitFilter notNewerThan(final long ts) {
		return new TimeFilter.NotNewerThanFilter(ts);
	}

	/**
	 * Includes commits until the first one older than the given timestamp,
	 * then stops the walk.
	 *
	 * @param ts
	 *            timestamp in milliseconds.
	 * @return a filter for the given timestamp.
	 */
	public static final CommitFilter stopAt(final long ts) {
		return new TimeFilter.StopAtFilter(ts);
	}

	public static final CommitFilter notNewerThan(final Date ts) {
		return notNewerThan(ts.getTime());
	}

	/**
	 * Includes commits whose time lies between the two timestamps, both
	 * inclusive.
	 *
	 * @param since
	 *            earliest accepted timestamp in milliseconds.
	 * @param until
	 *            latest accepted timestamp in milliseconds.
	 * @return a filter for the given range.
	 */
	public static final CommitFilter range(final long since, final long until) {
		return new TimeRangeFilter(since, until);
	}

	/** Time, stored already divided down to seconds. */
	public final int seconds;

	public TimeFilter(final long ts) {
		seconds = (int) (ts / 1000);
	}

	@Override
	public boolean requiresCommitBody() {
		return false;
	}

	@Override
	public CommitFilter clone() {
		return this;
	}

	public static class NotNewerThanFilter extends TimeFilter {
		public NotNewerThanFilter(final long ts) {
			super(ts);
		}

		@Override
		public String toString() {
			return super.toString() + "(" + new Date((long) seconds * 1000)
					+ ")";
		}

		@Override
		public boolean include(final RevWalk walker, final RevCommit cmit)
				throws StopWalkException, MissingObjectException,
				IncorrectObjectTypeException, IOException {
			return cmit.getCommitTime() <= seconds;
		}
	}

	public static class StopAtFilter extends TimeFilter {
		public StopAtFilter(final long ts) {
			super(ts);
		}

		@Override
		public String toString() {
			return super.toString() + "(" + new Date((long) seconds * 1000)
					+ ")";
		}

		@Override
		public boolean include(final RevWalk walker, final RevCommit cmit)
				throws StopWalkException, MissingObjectException,
				IncorrectObjectTypeException, IOException {
			if (cmit.getCommitTime() < seconds)
				throw StopWalkException.INSTANCE;
			return true;
		}
	}

	public static class TimeRangeFilter extends TimeFilter {
		private final int untilSeconds;

		public TimeRangeFilter(final long since, final long until) {
			super(since);
			untilSeconds = (int) (until / 1000);
		}

		@Override
		public String toString() {
			return super.toString() + "(" + new Date((long) seconds * 1000)
					+ " - " + new Date((long) untilSeconds * 1000) + ")";
		}

		@Override
		public boolean include(final RevWalk walker, final RevCommit cmit)
				throws StopWalkException, MissingObjectException,
				IncorrectObjectTypeException, IOException {
			return cmit.getCommitTime() <= untilSeconds
					&& cmit.getCommitTime() >= seconds;
		}
	}
}
