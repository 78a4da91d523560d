/*
 * Applies a skin color-state list to a view according to its type, and warns about types it cannot
 * tint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.ImageViewCompat;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import org.jetbrains.annotations.NotNull;

public class TintApplier extends ColorStateListRuleHandler {
    @Override
    public void applyTint(@NotNull View view, @NotNull String attributeName, ColorStateList colorStateList) {
        // A null list leaves the view's current tint untouched.
        if (colorStateList == null) return;
        // The checks run in order and the first match wins. The two QMUI views take only the
        // list's default color, so they lose any state-dependent colors.
        if (view instanceof QMUILoadingView) {
            ((QMUILoadingView) view).setColor(colorStateList.getDefaultColor());
        } else if (view instanceof QMUIPullRefreshLayout.RefreshView) {
            ((QMUIPullRefreshLayout.RefreshView) view).setColorSchemeColors(colorStateList.getDefaultColor());
        } else if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, colorStateList);
        } else if (view instanceof CompoundButton) {
            CompoundButtonCompat.setButtonTintList((CompoundButton) view, colorStateList);
        } else {
            // Other view types go to SkinRuleHelper.warnUnsupportedRule and are not tinted here.
            SkinRuleHelper.warnUnsupportedRule(view, attributeName);
        }
    }
}
