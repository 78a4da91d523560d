package unnamed;

/**
 * An {@link Escaper} that replaces single chars: {@link #escapeChar} gives the replacement of a
 * char, or null to keep it.
 */
public abstract class ArrayEscaper extends Escaper {

    public abstract char[] escapeChar(char c);

    @Override
    public String escape(String string) {
        StringBuilder out = null;
        int unescapedFrom = 0;
        for (int i = 0; i < string.length(); i++) {
            char[] replacement = escapeChar(string.charAt(i));
            if (replacement != null) {
                if (out == null) {
                    out = new StringBuilder(string.length() + 16);
                }
                out.append(string, unescapedFrom, i).append(replacement);
                unescapedFrom = i + 1;
            }
        }
        if (out == null) {
            return string;
        }
        return out.append(string, unescapedFrom, string.length()).toString();
    }
}
