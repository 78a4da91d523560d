/*
 * Compile-time constants for a release build with debugging off, giving its application id and
 * version name and code.
 */
package unnamed;

public final class AppBuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yao.guang.base";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.10.0.2";
  public static final int VERSION_CODE = 31002;
}
