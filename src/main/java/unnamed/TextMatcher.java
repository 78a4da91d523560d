/*
 * Declares a test of whether a text fits a match string, plus two operations that each build a new
 * string from the same pair.
 */
package unnamed;

public interface TextMatcher {
    boolean isMatch(String text, String match);
    String combine(String text, String match);
    String resolve(String text, String match);
}
