/*
 * Splits a number string into its digit text and the radix its prefix implies, without converting
 * the digits; decode is the only way to build one.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public final class ParsedNumber {
    public final String digits;
    public final int radix;

    private ParsedNumber(String digits, int radix) {
        this.digits = digits;
        this.radix = radix;
    }

    public static ParsedNumber decode(String number) {
        if (number.length() == 0) {
            throw new NumberFormatException("empty string");
        }

        char firstChar = number.charAt(0);
        int radix;

        if (number.startsWith("0x") || number.startsWith("0X")) {
            radix = 16;
            number = number.substring(2);
        } else if (firstChar == '#') {
            radix = 16;
            number = number.substring(1);
        } else if (firstChar == '0' && number.length() > 1) {
            radix = 8;
            number = number.substring(1);
        } else {
            radix = 10;
        }

        return new ParsedNumber(number, radix);
    }
}
