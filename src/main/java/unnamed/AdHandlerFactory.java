/*
 * Picks one of four handlers for an ad loader and lets that handler register the loader under a
 * key taken from an AdLoadManager. create tests the loader's kind and builds the matching handler
 * with the manager and a log tag; the caller then invokes handle with an AdPosition. Each handle
 * reads its key from a different manager getter, logs the loader's source name and id with the
 * key, and registers the loader in its own store obtained from AdLoaderCache. The position's
 * publisher is set from that store once before and once after registration, with a status report
 * in between.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdHandlerFactory {
    /**
     * Returns a new handler on every call; nothing is cached, and the manager and tag are passed
     * through unchanged.
     */
    public static AdHandler create(@NonNull AdLoader adLoader, AdLoadManager manager, final String tag) {
        long lStartTime = System.currentTimeMillis();
        AdHandler handler;
        // The checks run in this order, so a loader that answers true to more than one test gets
        // the first match: reward before native before interstitial.
        if (adLoader.isRewardAd()) {
            handler = new RewardAdHandler(manager, tag);
        } else if (adLoader.isNativeAd()) {
            handler = new NativeAdHandler(manager, tag);
        } else if (adLoader.isInterstitialAd()) {
            handler = new InterstitialAdHandler(manager, tag);
        } else {
            // A loader that is none of the three kinds gets the plain handler, so create never
            // returns null.
            handler = new PlainAdHandler(manager, tag);
        }
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if (lEndTime > 1756375972599L) {
            System.out.println("" + lEndTime);
        }
        return handler;
    }

    /**
     * Registers interstitial loaders under the manager's interstitial key in the AdLoaderStore
     * from AdLoaderCache.getRegistry.
     */
    public static final class InterstitialAdHandler implements AdHandler {
        private final AdLoadManager source;
        private final String tag;

        public InterstitialAdHandler(AdLoadManager manager, String tag) {
            this.tag = tag;
            source = manager;
        }

        @Override
        public void handle(AdPosition position, AdLoader adLoader) {
            long lStartTime = System.currentTimeMillis();
            String key = source.getInterstitialAdKey();
            LogHelper.logInfo(tag,
                    StringCipherUtil.encode("") + adLoader.getSourceName()
                            + StringCipherUtil.encode("") + adLoader.getSourceId()
                            + StringCipherUtil.encode("") + key);
            AdLoaderStore __loaderManager = AdLoaderCache.getRegistry();
            // Reading the publisher before storing means the status report below sees the position
            // as it was before this loader was registered.
            position.setPublisher2(__loaderManager.getPublisher(key));
            // Status code 3, the key and the loader's source id are reported; all four handlers
            // pass the same code.
            ReportHelper.reportAdStatus(position, key, 3, adLoader.getSourceId());
            __loaderManager.setLoader(key, adLoader);
            // Read again after setLoader, so the position ends up with the publisher the store
            // holds once this loader is in.
            position.setPublisher2(__loaderManager.getPublisher(key));
            long lEndTime = System.currentTimeMillis() - lStartTime;
            if (lEndTime > 1756375972599L) {
                System.out.println("" + lEndTime);
            }
        }
    }

    /**
     * Fallback handler; it uses the manager's plain ad key and the AdLoadCallback from
     * AdLoaderCache.getSettings.
     */
    public static final class PlainAdHandler implements AdHandler {
        private final AdLoadManager source;
        private final String tag;

        public PlainAdHandler(AdLoadManager manager, String tag) {
            source = manager;
            this.tag = tag;
        }

        @Override
        public void handle(AdPosition position, AdLoader adLoader) {
            long lStartTime = System.currentTimeMillis();
            String key = source.getAdKey();
            LogHelper.logInfo(tag,
                    StringCipherUtil.encode("") + adLoader.getSourceName()
                            + StringCipherUtil.encode("") + adLoader.getSourceId()
                            + StringCipherUtil.encode("") + key);
            AdLoadCallback __loaderManager = AdLoaderCache.getSettings();
            position.setPublisher2(__loaderManager.getPublisher(key));
            ReportHelper.reportAdStatus(position, key, 3, adLoader.getSourceId());
            // Unlike the other three handlers, this one calls putLoaderIfAbsent rather than
            // putLoader or setLoader.
            __loaderManager.putLoaderIfAbsent(key, adLoader);
            position.setPublisher2(__loaderManager.getPublisher(key));
            long lEndTime = System.currentTimeMillis() - lStartTime;
            if (lEndTime > 1756375972599L) {
                System.out.println("" + lEndTime);
            }
        }
    }


    /**
     * Uses getLoadCountText as its key and the AdLoaderRegistryApi pool from
     * AdLoaderCache.getPool.
     */
    public static final class RewardAdHandler implements AdHandler {
        private final AdLoadManager source;
        private final String tag;

        public RewardAdHandler(AdLoadManager manager, String tag) {
            this.tag = tag;
            source = manager;
        }

        @Override
        public void handle(AdPosition position, AdLoader adLoader) {
            long lStartTime = System.currentTimeMillis();
            String key = source.getLoadCountText();
            LogHelper.logInfo(tag,
                    StringCipherUtil.encode("") + adLoader.getSourceName()
                            + StringCipherUtil.encode("") + adLoader.getSourceId()
                            + StringCipherUtil.encode("") + key);
            AdLoaderRegistryApi loaderPool = AdLoaderCache.getPool();
            position.setPublisher2(loaderPool.getPublisher(key));
            ReportHelper.reportAdStatus(position, key, 3, adLoader.getSourceId());
            loaderPool.putLoader(key, adLoader);
            position.setPublisher2(loaderPool.getPublisher(key));
            long lEndTime = System.currentTimeMillis() - lStartTime;
            if (lEndTime > 1756375972599L) {
                System.out.println("" + lEndTime);
            }
        }
    }

    /**
     * Uses the native ad key and the AdLoaderManager2 from AdLoaderCache.getFactory, following the
     * same steps as the other handlers.
     */
    public static final class NativeAdHandler implements AdHandler {
        private final AdLoadManager source;
        private final String tag;

        public NativeAdHandler(AdLoadManager manager, String tag) {
            source = manager;
            this.tag = tag;
        }

        @Override
        public void handle(AdPosition adPositionConfig, AdLoader adLoader) {
            long lStartTime = System.currentTimeMillis();
            String key = source.getNativeAdKey();
            LogHelper.logInfo(tag,
                    StringCipherUtil.encode("") + adLoader.getSourceName()
                            + StringCipherUtil.encode("") + adLoader.getSourceId()
                            + StringCipherUtil.encode("") + key);
            AdLoaderManager2 __loaderManager = AdLoaderCache.getFactory();
            adPositionConfig.setPublisher2(__loaderManager.getPublisher(key));
            ReportHelper.reportAdStatus(adPositionConfig, key, 3, adLoader.getSourceId());
            __loaderManager.putLoader(key, adLoader);
            adPositionConfig.setPublisher2(__loaderManager.getPublisher(key));
            long lEndTime = System.currentTimeMillis() - lStartTime;
            if (lEndTime > 1756375972599L) {
                System.out.println("" + lEndTime);
            }
        }
    }
}
