/*
 * Drives a waterfall over the inherited AdLoader queue from AdQueueManager. checkEnabled reports
 * whether the loader at the queue head can be shown, and swaps in a replacement and retries
 * recursively when it cannot. showAd takes the head, falls through to other loaders when the head
 * is expired or LoaderEntry.isLoaderReady reports true, and finally duplicates and shows the
 * chosen loader. Both methods change the shared loaderList through removeLoader and insertLoader,
 * so each recursive call sees the queue as already rearranged. onLoaderSwitched is the callback
 * path that moves a switched-in loader out of its chain and into the cache.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class AdWaterfallManager extends AdQueueManager {

    public AdWaterfallManager(SessionState sessionState) {
        super(sessionState);
        // adUnitId joins sourceName, the session label and priority with decoded separator text,
        // after super has set those fields; every log line in this class uses it as its prefix.
        adUnitId = StringCipherUtil.decode("") + sourceName
                + StringCipherUtil.decode("") + sessionState.getLabel()
                + StringCipherUtil.decode("") + priority
                + StringCipherUtil.decode("");
    }

    /**
     * 获取第一个有效的Loader
     * Get the first valid loader
     */
    private AdLoader getFirstValidLoader() {
        // Each return path in this class computes the elapsed time and prints it only above a
        // fixed threshold; this never changes the returned result.
        long startTime = System.currentTimeMillis();
        // A null or empty list yields null at once, without touching the iterator.
        if (loaderList == null || loaderList.size() == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return null;
        }

        Iterator<AdLoader> iterator = loaderList.iterator();
        try {
            while (iterator.hasNext()) {
                AdLoader loader = iterator.next();
                // Only a loader for which both isExpired() and LoaderEntry.isLoaderReady return
                // false is returned. The scan also prunes the list, so every unusable loader ahead
                // of the returned one is removed.
                if (!loader.isExpired() && !LoaderEntry.isLoaderReady(loader)) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1756375972567L) System.out.println(cost + "");
                    return loader;
                }
                // Loaders that can no longer be used are dropped from the list
                iterator.remove();
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return null;
        } catch (Exception e) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return null;
        }
    }

    /**
     * 加载广告是否成功
     * Check if load success
     *
     */
    @Override
    public boolean checkEnabled() {
        long startTime = System.currentTimeMillis();
        // An empty queue means nothing can be shown, so the result is false.
        AdLoader loader = getNextLoader();
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return false;
        }

        // True when the head is neither from cache, preloaded nor S2S, or when it is neither
        // expired nor ready-flagged. For example, a preloaded loader that is expired falls through
        // to the replacement step below.
        if (!(loader.isFromCache() || loader.isPreloaded() || loader.isS2S())
                || !(loader.isExpired() || LoaderEntry.isLoaderReady(loader))) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return true;
        }

        // Otherwise switch to another loader and check again
        AdLoader s2sLoader = getLoader(loader.isS2S());
        // The replacement takes the head's place and checkEnabled recurses on the new head; when
        // getLoader finds none the result is false.
        if (s2sLoader != null) {
            LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.decode("")
                    + s2sLoader.getLoaderInfo(), enabled);
            logBuffer.append(StringCipherUtil.decode(""));
            removeLoader(loader);
            insertLoader(s2sLoader);
            boolean result = checkEnabled();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return result;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1756375972567L) System.out.println(cost + "");
        return false;
    }

    @Override
    public void showAd(Activity activity, int slotId) {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.decode(""), enabled);
        // The queue head is the first candidate; when the queue is empty, AdLoaderSelector
        // supplies one, which is marked loaded and queued.
        AdLoader nextLoader = getNextLoader();
        if (nextLoader == null) {
            AdLoader[] loaders = AdLoaderSelector.pickLoaders(sourceName, adSource, null, true, false);
            nextLoader = loaders.length > 0 ? loaders[0] : null;
            if (nextLoader != null) {
                loaded = true;
                insertLoader(nextLoader);
            } else {
                LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.decode(""));
            }
        }
        // This runs after any insertion above, so the pruning pass sees the newly queued loader.
        // It may drop unusable entries before a later fallback is chosen.
        AdLoader validLoader = getFirstValidLoader();
        // With no candidate at all, the event carries 509 when the source is disabled for
        // sourceName and 500 otherwise.
        if (nextLoader == null) {
            LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.decode(""), enabled);
            loaded = false;
            int errorCode;
            String errorMessage;
            if (getAdSource().isDisabled(sourceName)) {
                errorCode = 509;
                errorMessage = StringCipherUtil.decode("");
            } else {
                errorCode = 500;
                errorMessage = StringCipherUtil.decode("");
            }
            dispatchEvent(new ValueItem(errorCode, errorMessage));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return;
        }

        AdLoader selectedLoader;
        AdLoader fallbackLoader;

        // Callbacks from this loader are routed back to this manager, which onLoaderSwitched
        // relies on.
        nextLoader.setCallback(this);
        LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.decode(""), enabled);
        boolean isLoaderEnabled = nextLoader.isExpired();
        boolean isReady = LoaderEntry.isLoaderReady(nextLoader);
        // prepareLoader is only reached for a loader that is neither expired nor ready and that
        // AdEligibility accepts. A true result from it is then treated like expiry, which sends
        // the loader down the fallback branch.
        boolean isLoaderState = !(isLoaderEnabled || isReady) &&
                AdEligibility.isEligible(
                        nextLoader.getSourceType(),
                        nextLoader.getAdType(),
                        nextLoader.getLoadMode() == 0
                );
        if (isLoaderState && prepareLoader(nextLoader)) {
            isLoaderEnabled = true;
        }
        // An unusable head is replaced: first by the pruned list's first valid loader, else by a
        // freshly fetched loader of the same S2S kind.
        if (isLoaderEnabled || isReady) {
            ValueItem errorResult = createErrorResult(nextLoader, isLoaderEnabled, isReady);
            LogHelper.logInfoOptional(logTag, adUnitId + errorResult.getName() + StringCipherUtil.decode("")
                    + nextLoader.getLoaderInfo(), enabled);
            fallbackLoader = validLoader;
            if (validLoader != null) {
                LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.decode("")
                        + validLoader.getLoaderInfo(), enabled);
            } else {
                removeLoader(nextLoader);
                fallbackLoader = fetchLoader(nextLoader.isS2S(), true);
                // If fetchLoader hands back the same unusable loader, it is discarded, so that
                // showAd does not recurse on it again.
                if (fallbackLoader == nextLoader) {
                    fallbackLoader = null;
                }
                if (fallbackLoader != null) {
                    LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.decode("")
                            + fallbackLoader.getLoaderInfo(), enabled);
                }
            }

            // 有下个广告源就进行瀑布流
            // If loaded another loader do waterfall
            if (fallbackLoader != null) {
                logBuffer.append(StringCipherUtil.decode(""));
                removeLoaderWithLog(nextLoader, false);
                insertLoader(fallbackLoader);
                // The recursion restarts the whole selection with the fallback now queued; each
                // pass removes the failed head first.
                showAd(activity, slotId);
            } else {
                LogHelper.logInfoOptional(logTag, adUnitId
                        + StringCipherUtil.decode(""), enabled);
                // When no fallback remains, the failure is reported on the loader with its error
                // value and name, and listeners get a 503 event.
                String errInfo = errorResult.getValue() + StringCipherUtil.decode("") + errorResult.getName();
                nextLoader.reportShowFailure(getAdSource(), errInfo);
                dispatchEvent(new ValueItem(503, errorResult.getName()));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return;
        }
        LogHelper.logDebug(logTag, adUnitId + StringCipherUtil.decode("")
                + nextLoader.getLoaderInfo());
        // From here the head is usable; cacheValid is passed to the replacement lookups below.
        boolean cacheValid = AdLoadCache.hasCached(nextLoader);
        // fallbackFlag selects between two strategies. With it false, findLoader looks for one
        // replacement; with it true, getLoaderArray returns a selected loader at index 0 and a
        // fallback at index 1.
        if (!fallbackFlag) {
            // When compareLoaders ranks the head below validLoader, validLoader is re-queued and
            // becomes the candidate instead.
            if (compareLoaders(nextLoader, validLoader) < 0) {
                logBuffer.append(StringCipherUtil.decode(""));
                this.removeLoader(validLoader);
                this.insertLoader(validLoader);
                nextLoader = validLoader;
            }
            selectedLoader = this.findLoader(nextLoader, cacheValid);
            if (selectedLoader != null) {
                logBuffer.append(StringCipherUtil.decode(""));
                removeLoader(nextLoader);
                insertLoader(selectedLoader);
                // A displaced loader that did not come from the cache is stored under requestId,
                // and that request's loading position is cleared.
                if (!nextLoader.isFromCache()) {
                    cacheLoader(requestId, nextLoader);
                    getAdSource().clearLoadingPos(requestId);
                }
                LogHelper.logDebug(
                        logTag,
                        adUnitId
                                + StringCipherUtil.decode("")
                                + selectedLoader.getDescription()
                                + StringCipherUtil.decode("")
                                + nextLoader.getDescription()
                                + StringCipherUtil.decode(""));
            } else if (AdLoadCache.isCacheValid(nextLoader)) {
                StringCipherUtil.decode("");
                LogHelper.logWarn(logTag, adUnitId + StringCipherUtil.decode(""));
                // When no replacement exists but AdLoadCache still reports the candidate valid,
                // the show ends as a load failure with -500. The candidate is cached, or reset
                // when it already came from the cache.
                loaded = false;
                ReportHelper.reportAdWithStatus(nextLoader.getStatInfo(), 1);
                if (!nextLoader.isFromCache()) {
                    cacheLoader(requestId, nextLoader);
                    getAdSource().clearLoadingPos(requestId);
                } else {
                    LogHelper.logDebug(logTag, adUnitId + StringCipherUtil.decode(""));
                    nextLoader.reset();
                }
                if (eventListener != null) {
                    eventListener.onLoadFailed(new ValueItem(-500, StringCipherUtil.decode("")));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1756375972567L) System.out.println(cost + "");
                return;
            } else {
                LogHelper.logDebug(logTag, adUnitId + StringCipherUtil.decode(""));
                selectedLoader = nextLoader;
            }
        } else {
            // Index 1 is read unconditionally, so getLoaderArray must return at least two slots;
            // either may be null.
            AdLoader[] loaders = getLoaderArray(nextLoader, cacheValid);
            selectedLoader = loaders[0];
            fallbackLoader = loaders[1];
            if (selectedLoader != null) {
                if (nextLoader.isFromCache()) {
                    nextLoader.reset();
                }
                logBuffer.append(StringCipherUtil.decode(""));
                removeLoader(nextLoader);
                insertLoader(selectedLoader);
                if (!nextLoader.isFromCache()) {
                    cacheLoader(requestId, nextLoader);
                    getAdSource().clearLoadingPos(requestId);
                }
                if (AdLoadCache.isCacheValid(nextLoader)) {
                    ReportHelper.reportAdWithStatus(nextLoader.getStatInfo(), 1);
                }
                LogHelper.logDebug(
                        logTag,
                        adUnitId
                                + StringCipherUtil.decode("")
                                + selectedLoader.getDescription()
                                + StringCipherUtil.decode("")
                                + nextLoader.getDescription()
                                + StringCipherUtil.decode(""));
            } else if (AdLoadCache.isCacheValid(nextLoader)) {
                StringCipherUtil.decode("");
                LogHelper.logWarn(logTag, adUnitId + StringCipherUtil.decode(""));
                loaded = false;
                ReportHelper.reportAdWithStatus(nextLoader.getStatInfo(), 1);
                if (!nextLoader.isFromCache()) {
                    cacheLoader(requestId, nextLoader);
                    getAdSource().clearLoadingPos(requestId);
                } else {
                    LogHelper.logDebug(logTag, adUnitId + StringCipherUtil.decode(""));
                    nextLoader.reset();
                }
                if (eventListener != null) {
                    eventListener.onLoadFailed(new ValueItem(-500, StringCipherUtil.decode("")));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1756375972567L) System.out.println(cost + "");
                return;
            } else {
                LogHelper.logDebug(logTag, adUnitId + StringCipherUtil.decode(""));
                selectedLoader = nextLoader;
            }
            // The replacement is tracked only when a listener exists and does not intercept the
            // selected loader.
            if (listener != null && !listener.intercept(null, selectedLoader)) {
                AdChainHelper.trackReplacement(selectedLoader, nextLoader, fallbackLoader);
            }
        }
        // The shown loader is a duplicate built with the current context, source, config and
        // listener; the queued instance itself is not shown. With no listener, or one that
        // intercepts, only reportLoaderStatus runs.
        if (listener != null && !listener.intercept(null, selectedLoader)) {
            selectedLoader = selectedLoader.duplicate(context, getAdSource(), adConfig, sourceName, eventListener);
            selectedLoader.setCallback(this);
            selectedLoader.show(activity, slotId);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972567L) System.out.println(cost + "");
            return;
        }
        reportLoaderStatus(selectedLoader);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1756375972567L) System.out.println(cost + "");
    }

    @Override
    public void onLoaderSwitched(AdLoader showingLoader, AdLoader readyLoader) {
        long startTime = System.currentTimeMillis();
        // A switched-in loader leaves its own chain, and it is cached unless it already came from
        // the cache.
        if (readyLoader != null) {
            if (readyLoader.getChain() != null) {
                logBuffer.append(StringCipherUtil.decode(""));
                readyLoader.getChain().removeLoader(readyLoader);
            }
            if (!readyLoader.isFromCache()) {
                cacheLoader(requestId, readyLoader);
            }
        }
        // showingLoader is dereferenced without a null check, so callers must pass one. A
        // non-cached one is cached under requestId and re-queued.
        if (!showingLoader.isFromCache()) {
            logBuffer.append(StringCipherUtil.decode(""));
            removeLoader(showingLoader);
            cacheLoader(requestId, showingLoader);
            insertLoader(showingLoader);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1756375972567L) System.out.println(cost + "");
    }
}
