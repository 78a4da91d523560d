package unnamed;

import java.util.Map;

/**
 * An {@link ArrayEscaper} driven by a map of replacements: a mapped char gets its replacement, a
 * char in the safe range stays, and any other char goes to {@link #escapeUnsafe}.
 */
public abstract class ArrayBasedEscaper extends ArrayEscaper {
    private final char[][] replacements;
    private final char safeMin;
    private final char safeMax;

    public ArrayBasedEscaper(Map<Character, String> replacementMap, char safeMin, char safeMax) {
        char max = 0;
        for (char c : replacementMap.keySet()) {
            max = (char) Math.max(max, c);
        }
        replacements = new char[replacementMap.isEmpty() ? 0 : max + 1][];
        for (Map.Entry<Character, String> entry : replacementMap.entrySet()) {
            replacements[entry.getKey()] = entry.getValue().toCharArray();
        }
        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }

    @Override
    public final char[] escapeChar(char c) {
        if (c < replacements.length && replacements[c] != null) {
            return replacements[c];
        }
        if (c >= safeMin && c <= safeMax) {
            return null;
        }
        return escapeUnsafe(c);
    }

    public abstract char[] escapeUnsafe(char c);
}
