package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A lookup in an {@link AdLoaderCache}: the cache key, the position and source the loader must
 * belong to, the loader already held by the caller, and how strict the lookup is (whether it
 * only peeks without taking the loader, skips idle loaders, applies the loader filter).
 */
public class AdRequestBuilder {
    private String key;
    private String adSourceId;
    private String adSourceTag;
    private AdLoader currentLoader;
    private boolean checkBlocked;
    private boolean ignoreIdle;
    private boolean peek;
    private Object callback;
    private Object extra;

    public String getKey() {
        return key;
    }

    /** The position id a tag-listed lookup must match. */
    public String getAdSourceId() {
        return adSourceId;
    }

    /** The placement a tag-listed lookup may match instead. */
    public String getAdSourceTag() {
        return adSourceTag;
    }

    /** The loader the caller holds already (it is not reported when skipped). */
    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    /** Whether filtered (blocked) loaders are skipped. */
    public boolean isCheckBlocked() {
        return checkBlocked;
    }

    /** Whether idle loaders may be returned too. */
    public boolean isIgnoreIdle() {
        return ignoreIdle;
    }

    /** Whether the lookup only looks, leaving the loader unused in the cache. */
    public boolean isPeek() {
        return peek;
    }

    /** Builds a lookup; the two sets of setter names are those of the two kinds of caches. */
    public static class LoaderBuilder {
        private final AdRequestBuilder request = new AdRequestBuilder();

        private LoaderBuilder(String key) {
            request.key = key;
        }

        public static LoaderBuilder forKey(String key) {
            return new LoaderBuilder(key);
        }

        public static LoaderBuilder key(String key) {
            return new LoaderBuilder(key);
        }

        public LoaderBuilder setStrict(boolean strict) {
            request.checkBlocked = strict;
            return this;
        }

        public LoaderBuilder setPlacementId(String positionId) {
            request.adSourceId = positionId;
            return this;
        }

        public LoaderBuilder setSlotId(String placementId) {
            request.adSourceTag = placementId;
            return this;
        }

        public LoaderBuilder setDispatcher(AdLoader loader) {
            request.currentLoader = loader;
            return this;
        }

        public LoaderBuilder setLoader(AdLoader loader) {
            request.currentLoader = loader;
            return this;
        }

        /** Only loaders that are not idle. */
        public LoaderBuilder setReadyOnly(boolean readyOnly) {
            request.ignoreIdle = !readyOnly;
            return this;
        }

        /** Only look at the loader, leaving it in the cache (the last flag of the lookups). */
        public LoaderBuilder setCreate(boolean peek) {
            request.peek = peek;
            return this;
        }

        public LoaderBuilder setCache(boolean cache) {
            request.checkBlocked = cache;
            return this;
        }

        public LoaderBuilder setForce(boolean force) {
            request.ignoreIdle = force;
            return this;
        }

        /** Only look at the loader, leaving it in the cache. */
        public LoaderBuilder setPreload(boolean preload) {
            request.peek = preload;
            return this;
        }

        public LoaderBuilder setCallback(Object callback) {
            request.callback = callback;
            return this;
        }

        public LoaderBuilder setExtra(Object extra) {
            request.extra = extra;
            return this;
        }

        public AdRequestBuilder build() {
            return request;
        }
    }
}
