// Stand-in for SmartRefreshLayout 1.x's refresh kernel (RefreshKernel; no registry serves 1.x), which the files name CoordinatorHolder.
package unnamed;

/** What the refresh layout hands its parts: the layout itself. */
public interface CoordinatorHolder {

    AdInitConfig getScrollLayout();
}
