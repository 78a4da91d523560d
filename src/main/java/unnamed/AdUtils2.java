/*
 * Has no members, and its private constructor prevents instantiation from outside the class.
 */
package unnamed;

public final class AdUtils2 {
    private AdUtils2() {
    }
}
