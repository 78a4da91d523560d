/*
 * Matches a slice of a path against a pattern that must end in an asterisk. The slice matches when
 * it starts with the pattern text before that asterisk, compared character by character.
 */
package unnamed;

/**
 * Matches paths that begin with the pattern up to its trailing asterisk.
 */
public class WildcardSuffixMatcher extends PathPrefixPattern {

    public WildcardSuffixMatcher(final String pattern,
                                 final Character pathSeparator,
                                 final boolean ignoreCase) {
        super(pattern, pathSeparator, ignoreCase, true);
        if (this.pattern.charAt(this.pattern.length() - 1) != '*') {
            throw new IllegalArgumentException("Pattern must have trailing asterisk: " + pattern);
        }
    }

    @Override
    public boolean matchesAt(final String path, final int start, final int length) {
        // len leaves out the asterisk, so "abc*" gives 3.
        final int len = this.pattern.length() - 1;
        // A lone "*" matches anything.
        if (len == 0) {
            return true;
        }
        // For "abc*" with start 0 and length 2, 3 > 2 rejects the match before any character is
        // read.
        if (len > length - start) {
            return false;
        }
        final String str = this.pattern;
        for (int i = 0; i < len; i++) {
            final int pos = i;
            final char ch = str.charAt(pos);
            final char cp = path.charAt(i + start);
            if (ch != cp) {
                return false;
            }
        }
        return true;
    }
}
