/*
 * Compile-time constants for a release build with debugging off and its library package name.
 */
package unnamed;

public final class BuildConfig3 {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.google.android.exoplayer2.core";
    public static final String BUILD_TYPE = "release";
}
