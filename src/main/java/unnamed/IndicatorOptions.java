/*
 * A plain holder of public layout and colour settings for an indicator, read directly or through a
 * few getters.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class IndicatorOptions {
    public static final int ALIGN_START = 0;

    public final static int NO_SELECTION = -1;

    public int gravity;

    public int height;

    public int strokeWidth;

    public int marginLeft = 0;

    @ColorInt
    public int[] colors = null;

    @ColorInt
    public int selectedColor;

    public DisplayRegion background;

    public int paddingLeft;

    public boolean visible;

    public int marginTop = 0;

    public int textSize;

    /**
     * The list reference is final but its contents can change, and it starts empty.
     */
    public final List<DisplayRegion> items = new ArrayList<DisplayRegion>();

    /**
     * Starts at NO_SELECTION, -1, meaning no item is selected.
     */
    public int selectedIndex = NO_SELECTION;

    public int getMarginTop() {
        return marginTop;
    }

    public int getHeight() {
        return height;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getMarginLeft() {
        return marginLeft;
    }
}
