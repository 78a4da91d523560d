/*
 * Final class with only a private constructor, so it has no instances.
 */
package unnamed;

public final class UtilityHolder3 {

    private UtilityHolder3() {}
}
