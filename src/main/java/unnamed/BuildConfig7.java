/*
 * Constant build settings: a release build with DEBUG off and a fixed application id.
 */
package unnamed;

public final class BuildConfig7 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.channel.library";
  public static final String BUILD_TYPE = "release";
}
