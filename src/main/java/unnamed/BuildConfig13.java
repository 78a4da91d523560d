/*
 * Fixed build constants for a release, non-debug build with version name 1.0 and version code 1,
 * plus two string constants.
 */
package unnamed;

public final class BuildConfig13 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String EMPTY = "";
    public static final String MIUI_DEVICE_ID_KEY = "com.miui.deviceid";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
