/*
 * Mutable record of a rectangular region: edges, size, alpha, visibility and dirty flags, a stride
 * and an array of packed color ints, plus mode constants 0 to 3.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class DisplayRegion {
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
    public static final int MODE_NONE = 0;

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;
    public int alpha;

    public boolean visible;

    public boolean dirty;
    public int stride;
    @ColorInt
    public int[] colors;
}
