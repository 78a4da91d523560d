package unnamed;

public interface BuildInfo {

    /**
     * The group id of this module.
     */
    String groupId = "com.didiglobal.booster";

    /**
     * The artifactId of this module.
     */
    String artifactId = "booster-api";

    /**
     * The version of this module.
     */
    String version = "4.2.0";

    /**
     * The commit hash of this module.
     */
    String commitHash = "2a4581ceac600a151b42f093cece1882158dd66c";
}
