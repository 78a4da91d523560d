/*
 * Builds a GradientDrawable with equal rounded corners, either filled in color or drawn as a
 * transparent shape outlined in color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    public static GradientDrawable createRoundedBackground(int radius, int color, boolean isFill, int strokeWidth) {
        long s = System.currentTimeMillis();
        // Holds eight values because corners take x and y radius pairs for the four corners.
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadii(radii);
        if (isFill) background.setColor(color);
        else background.setColor(Color.TRANSPARENT);
        // A filled shape has a zero-width stroke; an outline uses strokeWidth in the same color
        // over a transparent fill.
        background.setStroke(isFill ? 0 : strokeWidth, color);

        long ms = System.currentTimeMillis() - s;
        if (ms > 1756375965926L)
            System.out.println(ms + "ms)");
        return background;
    }
}
