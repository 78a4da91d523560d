package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

/** Whether a screen point falls on a view. */
public final class ViewBounds {
    private ViewBounds() {
    }

    /** The point lies in the view's rectangle on screen. */
    public static boolean testBounds(View view, PointF point) {
        if (view == null || point == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) point.x, (int) point.y);
    }

    /** As testBounds; strict also wants the view to be shown. */
    public static boolean testPoint(View view, PointF point, boolean strict) {
        return testBounds(view, point) && (!strict || view.isShown());
    }
}
