/*
 * Holds compile-time constants marking a non-debug release build and naming an analytics package.
 */
package unnamed;

public final class BuildConstants {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String ANALYTICS_PACKAGE_NAME = "com.sensorsdata.analytics.advert";
}
