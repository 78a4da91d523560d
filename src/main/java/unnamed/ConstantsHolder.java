/*
 * A private constructor blocks instantiation, and the class declares no other members.
 */
package unnamed;

public final class ConstantsHolder {
    private ConstantsHolder() {}
}
