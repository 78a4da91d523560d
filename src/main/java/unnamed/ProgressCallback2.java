/*
 * A single-method callback that receives a skin value builder (QMUI's QMUISkinValueBuilder) whenever
 * progress is reported.
 */
package unnamed;

import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

public interface ProgressCallback2 {
    void onProgress(QMUISkinValueBuilder builder);
}
