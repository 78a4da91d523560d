/*
 * An ad-showing node in a chain of AutoChainNode objects, built from a session state and a
 * position config. isReady looks for a cached AdLoader and returns true when its status checks
 * pass. Otherwise it swaps in a replacement loader and checks again, and it defers to the parent
 * node when there is no cached loader. showAd hands the load-and-show sequence to
 * AdWaterfallRequest, and isExpired returns false on every call.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdShowTask extends AutoChainNode {

    public AdShowTask(SessionState sessionState, PositionConfigBean positionConfig) {
        super(sessionState, positionConfig);
        // Composes adUnitId from the inherited source name, the session summary and the slot id,
        // with encoded fragments between them. isReady uses it as the prefix of its log line.
        this.adUnitId = StringCipherUtil.encode("") + this.sourceName
                + StringCipherUtil.encode("") + sessionState.getSummary()
                + StringCipherUtil.encode("") + this.slotId
                + StringCipherUtil.encode("");
    }

    @Override
    public boolean isReady() {
        long __st = System.currentTimeMillis();
        AdLoader adLoader = findCachedLoader(true);
        if (adLoader != null) {
            // Because && binds tighter than ||, this is true when the loader is neither cached,
            // preloaded nor pooled, or when it is not shown and LoaderEntry does not report it
            // ready.
            if (!adLoader.isCached()
                    && !adLoader.isPreloaded()
                    && !adLoader.isPooled()
                    || !adLoader.isShown()
                    && !LoaderEntry.isLoaderReady(adLoader)) {
                long __cost = System.currentTimeMillis() - __st;
                if (__cost > 1756375972567L) System.out.println(__cost + "");
                return true;
            }
            // Requests a replacement with the same pooled flag. On success the old loader is
            // removed before the new one is inserted, and isReady then runs again on the updated
            // node.
            AdLoader newAdLoader = getLoader(
                    adLoader.isPooled());
            if (newAdLoader != null) {
                LogHelper.logInfoOptional(logTag, adUnitId
                        + StringCipherUtil.encode("") + newAdLoader.getSourceId(), fallbackFlag);
                logBuffer.append(StringCipherUtil.encode(""));
                this.removeLoader(adLoader);
                this.insertLoader(newAdLoader);
                boolean result = isReady();
                long __cost = System.currentTimeMillis() - __st;
                if (__cost > 1756375972567L) System.out.println(__cost + "");
                return result;
            }
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1756375972567L) System.out.println(__cost + "");
            return false;
        }
        // With no cached loader, readiness comes from the parent node; with no parent the answer
        // is false.
        AdChainNode parent = this.parent;
        if (parent != null) {
            boolean result = parent.isReady();
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1756375972567L) System.out.println(__cost + "");
            return result;
        }
        long __cost = System.currentTimeMillis() - __st;
        if (__cost > 1756375972567L) System.out.println(__cost + "");
        return false;
    }

    @Override
    public void showAd(Activity activity, int requestCode) {
        long __st = System.currentTimeMillis();
        AdWaterfallRequest.loadAndShow(this, activity, requestCode);
        long __cost = System.currentTimeMillis() - __st;
        if (__cost > 1756375972567L) System.out.println(__cost + "");
    }

    public boolean isExpired() {
        long __st = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __st;
        if (__cost > 1756375972567L) System.out.println(__cost + "");
        return false;
    }
}
