/*
 * Matches a text range against a pattern that begins with an asterisk, accepting any range that
 * ends with the rest of the pattern; the constructor rejects patterns without that asterisk.
 */
package unnamed;

public class SuffixWildcardMatcher extends PathPrefixPattern {
    public SuffixWildcardMatcher(String pattern, Character separator, boolean flag) {
        super(pattern, separator, flag, true);
        if (this.pattern.charAt(0) != '*') {
            throw new IllegalArgumentException("Pattern must have leading asterisk: " + pattern);
        }
    }

    @Override
    public boolean matchesAt(String text, int start, int end) {
        // Compares everything after the leading asterisk with the end of the range.
        String pattern = this.pattern;
        // The asterisk is excluded: for "*.txt", 4 characters are compared against the last 4 of
        // the range.
        int length = pattern.length() - 1;
        if (length == 0) {
            return true;
        }
        int available = end - start;
        if (length > available) {
            return false;
        }
        int index = end - 1;
        // Walks backwards from both ends; the length check keeps index at or above start.
        while (length > 0) {
            if (pattern.charAt(length) != text.charAt(index)) {
                return false;
            }
            length--;
            index--;
        }
        return true;
    }
}
