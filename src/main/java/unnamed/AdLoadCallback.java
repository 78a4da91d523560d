/*
 * Declares a registry of AdLoader instances keyed by string labels, with lookup, conditional
 * creation, bulk retrieval, a membership test, insertion, insert-if-absent and removal, added to
 * whatever AdListener7 declares.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback extends AdListener7 {

    AdLoader getLoaderWithOptions(String winnerLabel, @Nullable AdLoader preLoader, boolean createIfMissing, boolean createNewInstance);

    AdLoader getOrCreateLoader(String label, boolean createNewInstance);

    AdLoader getLoader(String label);

    AdLoader[] getLoaders(String excludeLabel, @Nullable AdLoader filterLoader, boolean includeAll);

    boolean hasLoader(String label);

    void putLoader(String label, AdLoader loader);

    void putLoaderIfAbsent(String label, AdLoader loader);

    void removeLoader(String label);

}
