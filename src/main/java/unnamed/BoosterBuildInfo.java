/*
 * Holds build metadata as string constants; interface fields are implicitly public, static and
 * final.
 */
package unnamed;

public interface BoosterBuildInfo {
    String PACKAGE_NAME = "com.didiglobal.booster";
    String VERSION_NAME = "4.2.0";
    String ARTIFACT_ID = "booster-android-gradle-v7_0";
    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
