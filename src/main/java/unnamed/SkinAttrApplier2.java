/*
 * Adapts QMUI skin application: the final apply ignores the manager, resolves the theme attribute
 * through ThemeResolver, and hands the resolved int, together with the view and name, to the
 * subclass's applyAttr.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.jetbrains.annotations.NotNull;

abstract public class SkinAttrApplier2 implements SkinAttrApplier {
    @Override
    public final void apply(@NotNull QMUISkinManager manager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String name, int attr) {
        this.applyAttr(view, name, ThemeResolver.resolveAttr(theme, attr));
    }

    public abstract void applyAttr(@NonNull View view, @NonNull String name, int value);
}
