/*
 * Holds fixed build constants: a non-debug release build type, a package name string, and a
 * version code and name.
 */
package unnamed;

final public class BuildConfig8 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String STATISTICS_PACKAGE = "com.yao.guang.statistics";
    public static final int VERSION_CODE = 31002;
    public static final String VERSION_NAME = "3.10.0.2";

}
