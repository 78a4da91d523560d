package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A literal pattern searched for in raw commit text, ignoring ASCII case.
 */
public final class TextPattern {
    private final String pattern;

    private final byte[] needle;

    public TextPattern(String pattern) {
        this.pattern = pattern;
        this.needle = pattern.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < needle.length; i++)
            needle[i] = lower(needle[i]);
    }

    private static byte lower(byte b) {
        return b >= 'A' && b <= 'Z' ? (byte) (b + ('a' - 'A')) : b;
    }

    /**
     * Returns the offset in the text where the pattern starts, or -1 when it is not there.
     */
    public int match(ByteSlice text) {
        byte[] raw = text.bytes;
        int last = text.end - needle.length;
        for (int start = text.offset; start <= last; start++) {
            int k = 0;
            while (k < needle.length && lower(raw[start + k]) == needle[k])
                k++;
            if (k == needle.length)
                return start - text.offset;
        }
        return -1;
    }

    public String getPattern() {
        return pattern;
    }
}
