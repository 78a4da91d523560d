/*
 * Compile-time constants for a release build with debugging off and a fixed application id.
 */
package unnamed;

/**
 * 应用构建信息常量。
 *
 */
public final class AppBuildInfo {
  public static final boolean DEBUG_ENABLED = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.example.game.base";
}
