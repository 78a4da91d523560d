// Stand-in for SmartRefreshLayout 1.x's coordinator listener (CoordinatorLayoutListener; no registry serves 1.x), which the files name ScrollStateListener.
package unnamed;

/** Told whether the app bar of a CoordinatorLayout is fully expanded and whether it is fully collapsed. */
public interface ScrollStateListener {

    void onEdgeChanged(boolean expanded, boolean collapsed);
}
