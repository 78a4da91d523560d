/*
 * Fixed release-build constants; as compile-time constants, their values are inlined into every
 * class that reads them.
 */
package unnamed;

public final class BuildConfig12 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String SUPPORT_PACKAGE = "com.yao.guang.support";
    public static final int VERSION_CODE = 31002;
    public static final String VERSION_NAME = "3.10.0.2";
}
