/*
 * Chooses a commit filter for a pattern. An empty pattern is rejected, a literal one gets
 * PlainFormat and anything else gets QuotedFormat. Both match against the commit message body that
 * bodyOf extracts from the raw commit.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.util.RawParseUtils;

/** Constructs {@link CommitFilter} instances directly. */
public class CommitFormats {
	/**
	 * Private constructor, so only the static members are used.
	 */
	private CommitFormats() {}

	/**
	 * Construct a new filter instance.
	 * 
	 * @param pattern
	 *            pattern describing the commits to find.
	 * @return a pattern instance to match commits with.
	 */
	public static CommitFilter createFormat(String pattern) {
		if (pattern.length() == 0)
			throw new IllegalArgumentException(Messages.getInstance().emptyPatternMessage);
		else if (CommitMessageFilter.isLiteral(pattern))
			return new PlainFormat(pattern);
		else
			return new QuotedFormat(pattern);
	}

	public static class PlainFormat extends CommitMessageFilter {
		public PlainFormat(String pattern) {
			super(pattern);
		}

		@Override
		public ByteSlice getCommitText(RevCommit commit) {
			return bodyOf(commit);
		}
	}

	public static class QuotedFormat extends QuoteAwareFormat {
		public QuotedFormat(String pattern) {
			super(pattern, true, true, 34);
		}

		@Override
		public CommitFilter clone() {
			// clone builds a fresh instance from the same pattern.
			return new QuotedFormat(getPattern());
		}

		@Override
		public CharSequence getCommitChars(RevCommit commit) {
			return bodyOf(commit);
		}
	}

	public static ByteSlice bodyOf(RevCommit commit) {
		byte raw[] = commit.getRawBuffer();
		// The body is everything after the commit's header block; when indexOfBody reports none,
		// an empty slice is returned.
		int ptr = RawParseUtils.commitMessage(raw, 0);
		if (ptr < 0)
			return ByteSlice.EMPTY;
		return new ByteSlice(raw, ptr, raw.length);
	}
}
