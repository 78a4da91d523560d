package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * 皮肤应用接口
 */
public interface SkinApplier {

    /**
     * 将皮肤应用到 View 上
     *
     * @param view        要改变皮肤的 View
     * @param skinManager 对应的 {@link QMUISkinManager}
     * @param depth       当前 View 在 View 树中的深度
     * @param theme       皮肤的主题
     */
    void applySkin(@NonNull View view, @NonNull QMUISkinManager skinManager, int depth, @NonNull Resources.Theme theme);
}
