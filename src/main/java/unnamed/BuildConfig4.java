/*
 * Compile-time constants for a release build of the named library package, with debugging off.
 */
package unnamed;

public final class BuildConfig4 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.github.dhaval2404.colorpicker";
}
