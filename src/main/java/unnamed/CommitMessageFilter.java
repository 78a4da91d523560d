/*
 * Matches commits whose message text, supplied by a subclass through getCommitText, is matched by
 * the filter's TextPattern. requiresCommitBody returns true because matching reads the message.
 * clone hands back this same instance, so every clone shares the one matcher.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Base class for filters that use the commit message.
 *
 */
public abstract class CommitMessageFilter extends CommitFilter {
    /**
     * Helper function for subclasses to determine if a pattern is a
     * literal.
     *
     * A pattern is a literal when it contains none of the characters
     * that may indicate some sort of pattern.
     *
     * @param str
     *            the pattern string.
     * @return <code>true</code> if the string is a literal.
     */
    public static boolean isLiteral(String str) {
        // One metacharacter from the list makes the string non-literal ("a.b" stops at '.'), while
        // characters outside it such as '|' or '^' do not. An empty string counts as literal, and
        // a null string throws NullPointerException.
        for (int i = 0; i < str.length(); i++) {
            switch (str.charAt(i)) {
                case '.':
                case '(':
                case ')':
                case '{':
                case '}':
                case '\\':
                case '*':
                case '+':
                case '?':
                case '[':
                case ']':
                    return false;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Built once from the constructor's pattern and never replaced.
     */
    private final TextPattern matcher;

    /**
     * Create a new commit filter to test the commit's message.
     *
     * @param pattern
     *            the pattern to match against.
     */
    public CommitMessageFilter(String pattern) {
        matcher = new TextPattern(pattern);
    }

    /**
     * Get the commit's message text for the filter to match.
     *
     * @param cmit
     *            the commit to examine.
     * @return the text of the message to match.
     */
    public abstract ByteSlice getCommitText(RevCommit cmit);

    @Override
    public String toString() {
        // For pattern "merge" this appends ("merge") to the parent's text.
        return super.toString() + "(\"" + matcher.getPattern() + "\")";
    }

    @Override
    public boolean include(RevWalk walker, RevCommit cmit)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException {
        // Any result of zero or more from match counts as a hit; a negative result rejects the
        // commit.
        return matcher.match(getCommitText(cmit)) >= 0;
    }

    @Override
    public boolean requiresCommitBody() {
        return true;
    }

    @Override
    public CommitFilter clone() {
        // Returns this object rather than a copy, so the original and its clones share matcher.
        return this;
    }
}
