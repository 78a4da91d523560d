/*
 * Holds artifact coordinates as interface fields, which are implicitly public static final.
 */
package unnamed;

/**
 * 构件版本信息
 *
 */
public interface BoosterVersionInfo {

    String groupId = "com.didiglobal.booster";
    String version = "4.2.0";

    String artifactId = "booster-android-gradle-v3_3";
    String commitId = "2a4581ceac600a151b42f093cece1882158dd66c";
}
