package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevWalk;

/**
 * Matches a regular expression against a text that a subclass takes from each commit.
 */
public abstract class QuoteAwareFormat extends CommitFilter {
    private final String pattern;

    private final Matcher matcher;

    /**
     * @param pattern the regular expression
     * @param innerString true to find the expression anywhere in the text, false to match it
     *        against the whole text
     * @param rawEncoding true when the text holds the raw UTF-8 bytes one per char, so the
     *        expression is turned into the same form
     * @param flags java.util.regex.Pattern flags
     */
    public QuoteAwareFormat(String pattern, boolean innerString, boolean rawEncoding, int flags) {
        this.pattern = pattern;
        String regex = pattern;
        if (innerString) {
            if (!regex.startsWith("^") && !regex.startsWith(".*"))
                regex = ".*" + regex;
            if (!regex.endsWith("$") && !regex.endsWith(".*"))
                regex = regex + ".*";
        }
        if (rawEncoding)
            regex = new String(regex.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        matcher = Pattern.compile(regex, flags).matcher("");
    }

    public String getPattern() {
        return pattern;
    }

    /**
     * The text of the commit that the expression is matched against.
     */
    public abstract CharSequence getCommitChars(RevCommit cmit);

    @Override
    public boolean include(RevWalk walker, RevCommit cmit)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return matcher.reset(getCommitChars(cmit)).matches();
    }

    @Override
    public boolean requiresCommitBody() {
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + "(\"" + pattern + "\")";
    }
}
