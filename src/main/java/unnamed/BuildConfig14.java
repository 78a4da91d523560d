/*
 * Build constants for a release, non-debug build: application id, version code 30930 and version
 * name.
 */
package unnamed;

public final class BuildConfig14 {
    public static final String APPLICATION_ID = "com.yao.guang.adsource.kuaishousource";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 30930;
    public static final String VERSION_NAME = "3.9.3.0";
}
