package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIResHelper;

/** A skin rule whose attribute is a colour-state list: the skin theme's value goes to {@link #applyTint}. */
public abstract class ColorStateListRuleHandler implements SkinAttrApplier {
    @Override
    public final void apply(@NonNull QMUISkinManager skinManager, @NonNull View target, @NonNull Resources.Theme currentTheme,
                            @NonNull String attrName, int attrValueRefId) {
        applyTint(target, attrName, QMUIResHelper.getAttrColorStateList(target.getContext(), currentTheme, attrValueRefId));
    }

    public abstract void applyTint(@NonNull View view, @NonNull String attributeName, ColorStateList colorStateList);
}
