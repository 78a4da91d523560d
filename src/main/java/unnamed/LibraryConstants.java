/*
 * Holds compile-time constants describing a release build; javac inlines them into callers, so
 * changing one requires recompiling those callers.
 */
package unnamed;

public final class LibraryConstants {
    public static final boolean IS_DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.android.volley";
    public static final String BUILD_TYPE = "release";
    public static final String EMPTY_PREFIX = "";
    public static final String DEFAULT_SUFFIX = "";
    public static final int INVALID_VERSION = -1;
}
