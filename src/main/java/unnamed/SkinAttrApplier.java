/*
 * Contract for applying one skin attribute to a view, given the skin manager, the target view, the
 * current theme, the attribute name and its resource reference id.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

public interface SkinAttrApplier {
    /**
     * 具体皮肤处理逻辑（设置资源etc）
     *
     * @param currentTheme {@link Resources.Theme}
     */
    void apply(@NonNull QMUISkinManager skinManager,
               @NonNull View target,
               @NonNull Resources.Theme currentTheme,
               @NonNull String attrName,
               int attrValueRefId);
}
