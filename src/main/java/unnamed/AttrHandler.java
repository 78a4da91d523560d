package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

/** Applies a colour attribute to a view (CompoundDrawableTintHelper). */
public abstract class AttrHandler {
    public abstract void applyTint(View view, String attrName, ColorStateList attrValue);
}
