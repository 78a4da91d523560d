/*
 * A final class with only a private constructor, so no outside class can instantiate it.
 */
package unnamed;

public final class UtilityHolder {
    private UtilityHolder() {
// hide constructor
    }
}
