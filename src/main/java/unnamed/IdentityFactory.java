package unnamed;

import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.util.RawParseUtils;

/** Builds filters that match on the author field of commits. */
public class IdentityFactory {
    private IdentityFactory() {}

    /**
     * Create a filter from a text representation.
     *
     * @param pattern text to parse.
     * @return parsed filter object.
     */
    public static CommitFilter parseIdentity(final String pattern) {
        if (pattern.length() == 0) {
            throw new IllegalArgumentException(Messages.getInstance().emptyIdentity);
        }
        if (CommitMessageFilter.isLiteral(pattern)) {
            return new NameOnlyIdentity(pattern);
        }
        return new StringIdentity(pattern);
    }

    /** Author filter used for literal patterns. */
    public static class NameOnlyIdentity extends CommitMessageFilter {
        public NameOnlyIdentity(final String m) {
            super(m);
        }

        @Override
        public ByteSlice getCommitText(final RevCommit cmit) {
            return readCommitAuthor(cmit);
        }
    }

    /** Author filter used for non-literal patterns. */
    public static class StringIdentity extends QuoteAwareFormat {
        public StringIdentity(final String m) {
            super(m, true, true, 2);
        }

        @Override
        public CommitFilter clone() {
            return new StringIdentity(getPattern());
        }

        @Override
        public CharSequence getCommitChars(final RevCommit cmit) {
            return readCommitAuthor(cmit);
        }
    }

    /**
     * Read only author information from a commit object, straight from its
     * raw buffer, up to the closing '&gt;'.
     *
     * @param cmit
     * @return the author.
     */
    public static ByteSlice readCommitAuthor(final RevCommit cmit) {
        final byte[] c = cmit.getRawBuffer();

        int ptr = RawParseUtils.author(c, 0);
        if (ptr < 0) {
            // No author found in the raw buffer.
            return ByteSlice.EMPTY;
        }

        final int errEnd = RawParseUtils.nextLF(c, ptr, '>');
        return new ByteSlice(c, ptr, errEnd);
    }
}
