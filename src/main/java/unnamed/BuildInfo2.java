/*
 * Compile-time constants for a release build: debug is off, alongside the application id, version
 * code and version name.
 */
package unnamed;

public final class BuildInfo2 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.yao.guang.adsource.gdtsource";
    public static final int VERSION_CODE = 30931;
    public static final String VERSION_NAME = "3.9.3.1";
}
