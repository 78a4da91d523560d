/*
 * Applies a ColorStateList attribute as the tint of a TextView's compound drawables. It uses the
 * platform call on API 23 and later, the support interface below that, and otherwise tints each
 * drawable by hand. A null value is ignored, and views that are not TextViews go to
 * UnsupportedAttrReporter.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TintableCompoundDrawablesView;

import org.jetbrains.annotations.NotNull;

public class CompoundDrawableTintHelper extends AttrHandler {
    @Override
    public void applyTint(@NotNull View view, @NotNull String attrName, ColorStateList attrValue) {
        if (attrValue == null) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (Build.VERSION.SDK_INT >= 23) {
                textView.setCompoundDrawableTintList(attrValue);
            } else {
                if (textView instanceof TintableCompoundDrawablesView) {
                    ((TintableCompoundDrawablesView) textView).setSupportCompoundDrawablesTintList(attrValue);
                } else {
                    Drawable[] compoundDrawables = textView.getCompoundDrawables();
                    int i = 0;
                    while (i < compoundDrawables.length) {
                        Drawable compoundDrawable = compoundDrawables[i];
                        if (compoundDrawable != null) {
                            // mutate gives this drawable its own state, so the tint does not
                            // spread to other views that share the same resource.
                            Drawable drawable = compoundDrawable.mutate();
                            // Only the default color is used on this path, so state-specific
                            // colors in the list are not applied.
                            DrawableUtils.setTint(drawable, attrValue.getDefaultColor());
                            compoundDrawables[i] = drawable;
                        }
                        i++;
                    }
                    // The array holds left, top, right and bottom in that order, and
                    // setCompoundDrawables keeps each drawable's existing bounds.
                    textView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
                }
            }
        } else {
            UnsupportedAttrReporter.report(view, attrName);
        }
    }
}
