/*
 * Static helpers that hide or show an Android view or remove it from its parent, each treating a
 * null view as a no-op and timing its own work.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void hide(View view) {
        long start = System.currentTimeMillis();
        // Reading the current visibility first skips setVisibility when the view is already GONE,
        // so repeated calls change nothing.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1756375972645L) {
            System.out.println(duration + "ms)");
        }
    }

    public static void show(View view) {
        long start = System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1756375972645L) {
            System.out.println(duration + "ms)");
        }
    }

    public static void detachFromParent(View view) {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException if the parent is not a ViewGroup. A view with no
        // parent is left alone.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1756375972645L) {
                System.out.println(duration + "ms)");
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1756375972645L) {
                System.out.println(duration + "ms)");
            }
        }
    }

}
