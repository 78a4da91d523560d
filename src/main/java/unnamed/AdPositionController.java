/*
 * Keeps one ad loader cached for this position and adds a log prefix built from the source name,
 * the session summary and the slot id. Each time `startLoader` is called, the incoming loader is
 * cached and then handed to the superclass. `onLoadFinished` logs and drops invalid loaders and
 * passes valid ones up to the superclass. `shouldSkipLoad` and `shouldRetry` return false,
 * `isReady` returns true, and `showAd` does nothing apart from the timing check that every method
 * here shares.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdPositionController extends AutoChainNode {

    public AdPositionController(SessionState sessionState, PositionConfigBean positionConfigBean) {
        super(sessionState, positionConfigBean);
        // The super call runs first, so `sourceName` and `slotId` hold whatever values the
        // superclass constructor left in them when `adUnitId` is put together here.
        this.adUnitId = StringCipherUtil.decode("") + sourceName
                + StringCipherUtil.decode("") + sessionState.getSummary()
                + StringCipherUtil.decode("") + slotId
                + StringCipherUtil.decode("");
    }

    public boolean shouldSkipLoad() {
        long start = System.currentTimeMillis();
        // The elapsed milliseconds since `start` are printed only when they exceed the fixed
        // constant. Every method in this class other than the constructor repeats this check, so a
        // return value is never affected by it.
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
        return false;
    }

    /**
     * The `adLoader` argument is not read, so the result is false for any loader, including null.
     */
    public boolean shouldRetry(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
        return false;
    }


    @Override
    public void startLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.decode(""), enabled);
        // With nothing cached, the loader is simply cached. Otherwise the incoming loader goes to
        // `removeLoaderWithLog` with false, is cached again under `requestId`, and `finishLoad`
        // runs, all before the superclass sees the loader.
        if (cachedLoader == null) {
            cacheLoader(requestId, adLoader);
        } else {
            logBuffer.append(StringCipherUtil.decode(""));
            removeLoaderWithLog(adLoader, false);
            cacheLoader(requestId, adLoader);
            finishLoad();
        }
        super.startLoader(adLoader);
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void showAd(Activity activity, int retryCount) {
        long start = System.currentTimeMillis();
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean sceneId = true;
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
        return sceneId;
    }

    @Override
    public void onLoadFinished(AdLoader loader) {
        long start = System.currentTimeMillis();
        // An invalid loader is logged and the method returns early, skipping
        // `super.onLoadFinished`, so the superclass never receives it.
        if (!loader.isValid()) {
            LogHelper.logInfo(logTag, adUnitId + loader + StringCipherUtil.decode(""));
            long l = System.currentTimeMillis() - start;
            if (l > 1756375972567L) {
                System.out.println(l + "");
            }
            return;
        }
        super.onLoadFinished(loader);
        long l = System.currentTimeMillis() - start;
        if (l > 1756375972567L) {
            System.out.println(l + "");
        }
    }
}
