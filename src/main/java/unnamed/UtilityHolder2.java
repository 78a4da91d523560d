/*
 * Final class with only a private constructor, so only its own code can create an instance.
 */
package unnamed;

public final class UtilityHolder2 {
    private UtilityHolder2() {}
}
