// Stand-in for SmartRefreshLayout 1.x's refresh layout interface (RefreshLayout; no registry serves 1.x), which the files name AdInitConfig.
package unnamed;

/** The refresh layout that its headers, footers and helpers act on. */
public interface AdInitConfig {

    void setEnableNestedScroll(boolean enabled);
}
