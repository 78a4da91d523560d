/*
 * Links a CoordinatorLayout's app bars to a scroll-state listener. setupAppBarSync checks the root
 * type and turns off nested scrolling on the holder's scroll layout. It then has
 * attachOffsetListeners register an offset listener on every AppBarLayout among the root's direct
 * children. Each offset change is reduced to two edge flags for the listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NestedScrollHelper {

    /**
     * If the root is a CoordinatorLayout, disables nested scrolling on the holder's layout and reports
     * AppBarLayout offset changes to the listener. Any failure is ignored.
     *
     * @param root  root whose direct children are searched for an AppBarLayout
     * @param coordinatorHolder holder of the scroll layout whose nested scrolling gets disabled
     * @param listener  listener told whether the app bar is fully expanded or fully collapsed
     */
    public static void setupAppBarSync(View root, CoordinatorHolder coordinatorHolder, ScrollStateListener listener) {
        // Anything thrown inside, including from getScrollLayout or a null argument, is caught and
        // dropped, so the caller gets no signal that setup did not happen.
        try {
            if (root instanceof CoordinatorLayout) {
                // Runs before listeners are attached, so a throw here leaves no listeners
                // registered.
                coordinatorHolder.getScrollLayout().setEnableNestedScroll(false);
                attachOffsetListeners((ViewGroup) root, listener);
            }
        } catch (Throwable e) {}
    }

    private static void attachOffsetListeners(ViewGroup parent, ScrollStateListener listener) {
        // Scan direct children from last to first
        for (int i = parent.getChildCount() - 1; i >= 0; i --) {
            View child = parent.getChildAt(i);
            // Only direct children are checked, so deeper AppBarLayouts get no listener; calling
            // setup again adds a second listener to each bar.
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The offset is 0 when fully expanded and -range when collapsed: with
                        // range 200, offset 0 gives (true, false), -200 gives (false, true), and
                        // -50 gives (false, false).
                        listener.onEdgeChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }
    }

}
