/*
 * Fixed build coordinates of a Gradle plugin artifact: group, artifact id, version and commit
 * hash.
 */
package unnamed;

public interface BoosterConstants {

    String GROUP_ID = "com.didiglobal.booster";
    String ARTIFACT_ID = "booster-android-gradle-v4_1";
    String VERSION = "4.2.0";
    String COMMIT_HASH = "2a4581ceac600a151b42f093cece1882158dd66c";
}
