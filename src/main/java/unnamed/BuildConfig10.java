/*
 * Constants for a release build; DEBUG is a compile-time false.
 */
package unnamed;

public final class BuildConfig10 {
    public static final String APPLICATION_ID = "com.relax.game.data";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
