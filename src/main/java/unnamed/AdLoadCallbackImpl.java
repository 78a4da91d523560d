package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The settings cache of {@link AdLoaderCache}: loaded ads kept under a position's fallback key,
 * taken or looked at by the load code.
 */
public final class AdLoadCallbackImpl extends AdLoaderCache implements AdLoadCallback {
    private static final String KEY_PREFIX = StringCipherUtil.encode("");

    public AdLoadCallbackImpl() {
        tag += StringCipherUtil.encode("");
    }

    public AdLoadCallbackImpl(String name, boolean child) {
        super(name);
    }

    @Override
    public AdLoader getLoaderWithOptions(String label, @Nullable AdLoader preLoader, boolean force, boolean peek) {
        return pollLoader(AdRequestBuilder.LoaderBuilder.key(KEY_PREFIX + label).setCache(true)
                .setLoader(preLoader).setForce(force).setPreload(peek).build());
    }

    @Override
    public AdLoader getOrCreateLoader(String label, boolean peek) {
        return pollLoader(AdRequestBuilder.LoaderBuilder.key(KEY_PREFIX + label).setCache(true)
                .setLoader(null).setForce(false).setPreload(peek).build());
    }

    @Override
    public AdLoader getLoader(String label) {
        return pollLoader(AdRequestBuilder.LoaderBuilder.key(KEY_PREFIX + label).setCache(false)
                .setLoader(null).setForce(false).build());
    }

    @Override
    public AdLoader[] getLoaders(String label, @Nullable AdLoader current, boolean force) {
        return fetchLoaders(AdRequestBuilder.LoaderBuilder.key(KEY_PREFIX + label).setCache(true)
                .setLoader(current).setForce(force).setPreload(true).build());
    }

    @Override
    public boolean hasLoader(String label) {
        return canLoad(KEY_PREFIX + label);
    }

    @Override
    public void putLoader(String label, AdLoader loader) {
        loader.markCached();
        addLoader(KEY_PREFIX + label, loader);
    }

    @Override
    public void putLoaderIfAbsent(String label, AdLoader loader) {
        if (!hasLoader(label)) {
            putLoader(label, loader);
        }
    }

    @Override
    public void removeLoader(String label) {
        clearKey(KEY_PREFIX + label);
    }
}
