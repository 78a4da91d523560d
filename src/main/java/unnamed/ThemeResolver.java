package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/** Reads a theme attribute's value. */
public final class ThemeResolver {
    private ThemeResolver() {
    }

    /** The int data of the attribute in the theme (a colour, an int, a resolved reference), or 0 when the theme lacks it. */
    public static int resolveAttr(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.data;
    }
}
