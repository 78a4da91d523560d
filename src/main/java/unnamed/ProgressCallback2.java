/*
 * A single-method callback that receives a SkinBuilder whenever progress is reported.
 */
package unnamed;

public interface ProgressCallback2 {
    void onProgress(SkinBuilder builder);
}
