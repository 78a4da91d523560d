/*
 * Has no members, and its private constructor prevents any instance.
 */
package unnamed;

public final class Constants2 {
    private Constants2() {
    }
}
