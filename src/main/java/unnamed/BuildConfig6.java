/*
 * Build-time constants: debugging off, release build type, and the library package name.
 */
package unnamed;

public final class BuildConfig6 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.ju.lang.audit";
  public static final String BUILD_TYPE = "release";
}
