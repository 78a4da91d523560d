package unnamed;

/**
 * An {@link Escaper} that replaces whole Unicode code points, so a surrogate pair is seen as one
 * character: {@link #escapeCodePoint} gives the replacement, or null to keep it.
 */
public abstract class CodePointEscaper extends Escaper {

    public abstract char[] escapeCodePoint(int codePoint);

    @Override
    public String escape(String string) {
        StringBuilder out = null;
        int unescapedFrom = 0;
        int i = 0;
        while (i < string.length()) {
            int codePoint = string.codePointAt(i);
            int next = i + Character.charCount(codePoint);
            char[] replacement = escapeCodePoint(codePoint);
            if (replacement != null) {
                if (out == null) {
                    out = new StringBuilder(string.length() + 16);
                }
                out.append(string, unescapedFrom, i).append(replacement);
                unescapedFrom = next;
            }
            i = next;
        }
        if (out == null) {
            return string;
        }
        return out.append(string, unescapedFrom, string.length()).toString();
    }
}
