/*
 * Supplies fixed ASCII character sets: the 52 Latin letters, lower case before upper case, and the
 * ten digits.
 */
package unnamed;

public class CharacterSets {
    public static final char NULL_CHAR = 0;

    public static String getLetters() {
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    }

    public static String getDigits() {
        return "0123456789";
    }
}
