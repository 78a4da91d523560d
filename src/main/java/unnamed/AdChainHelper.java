package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Records, on the loaders themselves, that a cached ad was shown in place of the one the chain
 * had chosen, so the reports can tell which ad stood in for which.
 */
public final class AdChainHelper {
    private AdChainHelper() {
    }

    /**
     * The loader {@code shown} is shown in place of {@code replaced}; {@code runnerUp} is the best
     * other candidate, if any.
     */
    public static void trackReplacement(AdLoader shown, AdLoader replaced, AdLoader runnerUp) {
        if (replaced != null && replaced != shown) {
            replaced.setReplacement(shown);
        }
        if (shown != null) {
            shown.setTarget(runnerUp);
        }
    }

    /** Hands a loaded ad over from one loader to the loader that takes its place. */
    public static void handOver(AdLoader from, AdLoader to) {
        if (from != null && to != null && from != to) {
            from.setReplacement(to);
        }
    }
}
