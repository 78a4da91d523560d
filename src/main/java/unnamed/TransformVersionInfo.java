/*
 * Same constant set as the other version interface, but naming a different artifactId.
 */
package unnamed;

/**
 * 构件版本信息
 *
 */
public interface TransformVersionInfo {
    String groupId = "com.didiglobal.booster";
    String version = "4.2.0";

    String artifactId = "booster-transform-asm";
    String commitId = "2a4581ceac600a151b42f093cece1882158dd66c";
}
