/*
 * Parses a run of decimal or hexadecimal digits inside a range of a string and returns the value
 * together with the index of the first character not consumed. Either parser returns null when no
 * digit was read or the value leaves its allowed range. Callers use getEndIndex to continue
 * scanning after the number.
 */
package unnamed;

/** A number parsed from part of a string, with the index where parsing stopped. */
public class ParsedNumber2 {
    /**
     * Held as long so hex results up to 0xffffffff fit; getValue narrows it to int.
     */
    private long value;
    private int endIndex;

    public ParsedNumber2(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    /**
     * A leading plus or minus is consumed only when allowSign is set, then digits accumulate until
     * a non-digit or endIndex. Negative input is built downward so that -2147483648 fits; for
     * example "-12" goes 0, -1, -12 and ends at index 3. A sign with no digits after it returns
     * null.
     */
    public static ParsedNumber2 parseDecimal(
            final String format, final int startIndex, final int endIndex, final boolean allowSign) {
        int i = startIndex;
        if (startIndex >= endIndex) {
            return null;
        }
        boolean negative = false;
        if (allowSign) {
            char c = format.charAt(i);
            if (c == '+') {
                i++;
            } else if (c == '-') {
                negative = true;
                i++;
            }
        }
        int digitsStart = i;
        long l = 0;
        for (; i < endIndex; i++) {
            char c = format.charAt(i);
            if (c >= '0' && c <= '9') {
                int value = format.charAt(i) - '0';
                if (negative) {
                    l = 10 * l - value;
                    if (l < Integer.MIN_VALUE) {
                        return null;
                    }
                } else {
                    l = 10 * l + value;
                    if (l > Integer.MAX_VALUE) {
                        return null;
                    }
                }
            } else {
                break;
            }
        }
        if (i == digitsStart) {
            return null;
        }
        return new ParsedNumber2(l, i);
    }

    /**
     * No sign or prefix is accepted; each hex digit multiplies the value by 16 before adding, and
     * anything over 0xffffffff returns null, so "ff" gives 255 and "100000000" fails on its ninth
     * digit.
     */
    public static ParsedNumber2 parseHex(final String format, final int startIndex, final int endIndex) {
        int i = startIndex;
        if (startIndex >= endIndex) {
            return null;
        }
        long l = 0;
        for (; i < endIndex; i++) {
            char c = format.charAt(i);
            if (c >= '0' && c <= '9') {
                int value = format.charAt(i) - '0';
                l = 16 * l + value;
            } else if (c >= 'A' && c <= 'F') {
                int value = format.charAt(i) - 'A';
                l = 16 * l + value + 10;
            } else if (c >= 'a' && c <= 'f') {
                int value = format.charAt(i) - 'a';
                l = 16 * l + value + 10;
            } else {
                break;
            }
            if (l > 0xffffffffL) {
                return null;
            }
        }
        if (i == startIndex) {
            return null;
        }
        return new ParsedNumber2(l, i);
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Hex values above Integer.MAX_VALUE wrap to negatives here; for example 0xffffffff returns
     * -1.
     */
    public int getValue() {
        return (int)value;
    }
}
