/*
 * Manages one ad loader chain: it attaches an AdLoader as both head and last loader, listens for
 * its load result, and later shows it. When loading finishes, handleLoader sets the shared loaded
 * flag and posts a loaded or failed callback to the main thread. At show time the current loader
 * is checked for expiry and readiness. A loader that fails the check is swapped for one from
 * getLoader, findLoader, getLoaderArray or fetchLoader. A usable loader is duplicated and shown
 * with this node as its listener, and failures reach eventListener or dispatchEvent as ValueItem
 * codes.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdTerminalNode extends AdChainNode {
    /**
     * When set, its intercept result decides whether showAd renders the chosen loader or only
     * reports its status, and whether a replacement is tracked.
     */
    private AdListener chainListener;

    /**
     * Builds adUnitId, the prefix of every log line from this node, from encoded fragments,
     * sourceName, the builder summary, priority and a mode fragment.
     */
    public AdTerminalNode(SessionState builder) {
        super(builder);
        String mode = StringCipherUtil.encode("");
        // In debug mode the mode fragment is replaced before it is joined into adUnitId.
        if (SdkFacade.isDebugMode()) {
            mode = StringCipherUtil.encode("");
        }
        this.adUnitId = StringCipherUtil.encode("") + this.sourceName + StringCipherUtil.encode("") + builder.getSummary()
                + StringCipherUtil.encode("") + this.priority + StringCipherUtil.encode("") + mode + StringCipherUtil.encode("");
    }

    @Override
    public boolean checkEnabled() {
        // With no next loader the node cannot be enabled.
        AdLoader loader = this.getNextLoader();
        if (loader == null) {
            return false;
        }
        // True when the loader is not cached, preloaded or bidding, or when it is not expired and
        // isLoaderReady is false. For example, a cached loader that is expired fails this test and
        // goes on to be replaced.
        if (!(loader.isCached() || loader.isPreloaded() || loader.isBidding()) || (!loader.isExpired() && !LoaderEntry.isLoaderReady(loader))) {
            return true;
        }
        // The replacement is requested with the same bidding flag as the loader it replaces.
        AdLoader fallback = this.getLoader(loader.isBidding());
        if (fallback == null) {
            return false;
        }
        LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode("") + fallback.getAdId(), this.enabled);
        this.logBuffer.append(StringCipherUtil.encode(""));
        this.removeLoader(loader);
        this.insertLoader(fallback);
        // Re-checks the swapped-in loader; the recursion stops once a loader passes or getLoader
        // returns null.
        return this.checkEnabled();
    }

    /**
     * Attaching right after construction puts the loader in place before the node is used.
     */
    public static AdTerminalNode create(SessionState builder, AdLoader loader) {
        AdTerminalNode node = new AdTerminalNode(builder);
        node.attachLoader(loader);
        return node;
    }

    private void attachLoader(AdLoader loader) {
        this.headLoader = loader;
        this.lastLoader = loader;
        // A loader whose listener is already an AdTerminalNode keeps that listener; any other
        // loader is re-registered to this node.
        if (loader.getListener() == null || !(loader.getListener() instanceof AdTerminalNode)) {
            this.logBuffer.append(StringCipherUtil.encode(""));
            this.removeLoaderWithLog(loader, false);
            // Head and last are set again after removeLoaderWithLog so both point at this loader
            // whatever that call left them as.
            this.headLoader = loader;
            this.lastLoader = loader;
            loader.setListener(this);
        }
    }

    /**
     * Replays the head loader through onLoadFinished, so a node attached after its loader finished
     * still fires the loaded or failed callback.
     */
    private void retryCurrent() {
        this.onLoadFinished(this.headLoader);
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAttached() {
        // An empty chain has no head loader to replay, so nothing is scheduled.
        if (this.isEmpty()) {
            return;
        }
        LogHelper.logInfo(this.logTag, this.adUnitId + StringCipherUtil.encode("") + this.headLoader.getAdId());
        MainThreadPoster.runOrPostToMain(this::retryCurrent, false);
    }

    @Override
    public void showAd(final Activity activity, final int callbackCode) {
        LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode(""), this.enabled);
        // Showing before a successful load dispatches a -500 event and stops.
        if (!this.loaded) {
            LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode(""), this.enabled);
            this.dispatchEvent(new ValueItem(-500, StringCipherUtil.encode("")));
            return;
        }
        AdLoader loader = this.getNextLoader();
        if (loader == null) {
            // With no loader left, a source with flag one set reports 506 straight to
            // eventListener; otherwise a 509 event is dispatched.
            if (this.getAdSource() != null && this.getAdSource().isFlagOneSet() && this.eventListener != null) {
                this.eventListener.onAdError(new ValueItem(506, StringCipherUtil.encode("")));
                return;
            }
            LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode(""), this.enabled);
            this.dispatchEvent(new ValueItem(509, StringCipherUtil.encode("")));
            return;
        }
        // Re-pointing the listener makes this node receive the loader's callbacks.
        loader.setListener(this);
        LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode(""), this.enabled);

        // Setting either of these flags sends the loader to the replacement-or-error branch below
        // instead of being rendered. A true result from prepareLoader also sets ready.
        boolean ready = loader.isExpired();
        boolean prepared = LoaderEntry.isLoaderReady(loader);
        // Eligibility depends on source type, ad type and whether the loader has never loaded
        // (load count 0).
        if (!ready && !prepared && AdEligibility.isEligible(loader.getSourceType(), loader.getConfig().getAdType(), loader.getLoadCount() == 0)) {
            if (this.prepareLoader(loader)) {
                ready = true;
            }
        }

        if (!ready && !prepared) {
            LogHelper.logDebug(this.logTag, this.adUnitId + StringCipherUtil.encode("") + loader.getAdId());
            boolean isParallel = ConfigPersister.isParallel(loader);
            AdLoader eligible;
            // Without fallback a single replacement comes from findLoader; with fallback
            // getLoaderArray returns the replacement and a selected loader.
            if (!this.fallback) {
                eligible = this.findLoader(loader, isParallel);
                // The replacement takes the old loader's place in the chain. An uncached old
                // loader is cached under requestId and the source's loading position for that
                // request is cleared.
                if (eligible != null) {
                    this.logBuffer.append(StringCipherUtil.encode(""));
                    this.removeLoader(loader);
                    this.insertLoader(eligible);
                    if (!loader.isCached()) {
                        this.cacheLoader(this.requestId, loader);
                        this.getAdSource().clearLoadingPos(this.requestId);
                    }
                    LogHelper.logDebug(this.logTag, this.adUnitId + StringCipherUtil.encode("") + eligible.describe()
                            + StringCipherUtil.encode("") + loader.describe() + StringCipherUtil.encode(""));
                } else {
                    eligible = loader;
                    // No replacement and limit reached: the loader is evicted, reported with
                    // status 1, loaded is cleared and -500 goes to onAdError, so nothing is shown.
                    if (ConfigPersister.isLimitReached(loader)) {
                        StringCipherUtil.encode("");
                        LogHelper.logWarn(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
                        if (loader.isCached()) {
                            LogHelper.logDebug(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
                            loader.removeFromCache();
                        }

                        ReportHelper.reportAdWithStatus(loader.getReportData(), 1);
                        this.loaded = false;
                        if (this.eventListener != null) {
                            this.eventListener.onAdError(new ValueItem(-500, StringCipherUtil.encode("")));
                        }

                        return;
                    }

                    LogHelper.logDebug(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
                }
            } else {
                // Index 0 is the replacement and index 1 the selected loader, both passed to
                // trackReplacement.
                AdLoader[] results = this.getLoaderArray(loader, isParallel);
                eligible = results[0];
                AdLoader selected = results[1];
                if (eligible != null) {
                    if (loader.isCached()) {
                        loader.removeFromCache();
                    }

                    this.logBuffer.append(StringCipherUtil.encode(""));
                    this.removeLoader(loader);
                    this.insertLoader(eligible);
                    if (!loader.isCached()) {
                        this.cacheLoader(this.requestId, loader);
                        this.getAdSource().clearLoadingPos(this.requestId);
                    }

                    // With a replacement found, a reached limit is only reported; the replacement
                    // is still shown.
                    if (ConfigPersister.isLimitReached(loader)) {
                        ReportHelper.reportAdWithStatus(loader.getReportData(), 1);
                    }

                    LogHelper.logDebug(this.logTag, this.adUnitId + StringCipherUtil.encode("") + eligible.describe()
                            + StringCipherUtil.encode("") + loader.describe() + StringCipherUtil.encode(""));
                } else {
                    eligible = loader;
                    if (ConfigPersister.isLimitReached(loader)) {
                        StringCipherUtil.encode("");
                        LogHelper.logWarn(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
                        if (loader.isCached()) {
                            LogHelper.logDebug(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
                            loader.removeFromCache();
                        }

                        ReportHelper.reportAdWithStatus(loader.getReportData(), 1);
                        this.loaded = false;
                        if (this.eventListener != null) {
                            this.eventListener.onAdError(new ValueItem(-500, StringCipherUtil.encode("")));
                        }

                        return;
                    }

                    LogHelper.logDebug(this.logTag, this.adUnitId + StringCipherUtil.encode(""));
                }
                // Replacement tracking happens only when a chain listener exists and does not
                // intercept.
                if (this.chainListener != null && !this.chainListener.intercept(null, eligible)) {
                    AdChainHelper.trackReplacement(eligible, loader, selected);
                }
            }

            // Shows a duplicate built from the node's context, source, config, slot and event
            // listener, not the loader itself. An intercepted loader is only passed to
            // reportLoaderStatus.
            if (this.chainListener == null || !this.chainListener.intercept(null, eligible)) {
                AdLoader renderer = eligible.duplicate(this.context, this.getAdSource(), this.adConfig, this.slotId, this.eventListener);
                renderer.setListener(this);
                renderer.show(activity, callbackCode);
            } else {
                this.reportLoaderStatus(eligible);
            }
        } else {
            // The error is built from the ready and prepared flags, and the failing loader leaves
            // the chain before a replacement is fetched.
            ValueItem error = this.createErrorResult(loader, ready, prepared);
            LogHelper.logInfoOptional(this.logTag, this.adUnitId + error.getName() + StringCipherUtil.encode("") + loader.getAdId(), this.enabled);
            this.removeLoader(loader);
            AdLoader fallbackLoader = this.fetchLoader(loader.isBidding(), true);
            // Getting the same loader back counts as no replacement, so showAd is not called again
            // for it.
            if (fallbackLoader == loader) {
                fallbackLoader = null;
            }

            if (fallbackLoader != null) {
                LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode("") + fallbackLoader.getAdId(), this.enabled);
                this.logBuffer.append(StringCipherUtil.encode(""));
                this.removeLoaderWithLog(loader, false);
                this.insertLoader(fallbackLoader);
                // Retries with the new head; each retry removes one loader, and the retries stop
                // when a loader renders or no distinct replacement remains.
                this.showAd(activity, callbackCode);
            } else {
                LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode(""), this.enabled);
                // The message joins the error value and name for onShowError, and the error is
                // dispatched after it.
                String msg = error.getValue() + StringCipherUtil.encode("") + error.getName();
                loader.onShowError(this.getAdSource(), msg);
                this.dispatchEvent(error);
            }

        }
    }

    @Override
    public AdLoader obtainLoader(boolean force) {
        // Nothing is returned until a load has succeeded.
        if (this.loaded) {
            if (this.headLoader != null) {
                return this.headLoader.getActiveLoader();
            } else {
                // Without force a missing head yields null. With force a non-bidding loader from
                // getLoader is inserted and returned through getNextLoader.
                if (!force) {
                    return null;
                } else {
                    AdLoader loader = this.getLoader(false);
                    if (loader != null) {
                        LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode("") + loader.getAdId(), this.enabled);
                        this.insertLoader(loader);
                        return this.getNextLoader();
                    } else {
                        return null;
                    }
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public void startLoader(AdLoader loader) {
        LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode("") + loader.getSourceName()
                + StringCipherUtil.encode("") + loader.getAdId() + StringCipherUtil.encode(""), this.enabled);
        // Starting and finishing a load share handleLoader, so either one updates loaded and posts
        // a callback.
        this.handleLoader(loader);
    }

    @Override
    public void onLoadFinished(AdLoader loader) {
        // A null result is ignored without touching the loaded flag.
        if (loader == null) {
            return;
        }
        LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode("") + loader.getSourceName()
                + StringCipherUtil.encode("") + loader.getAdId() + StringCipherUtil.encode(""), this.enabled);
        this.handleLoader(loader);
    }

    private void handleLoader(AdLoader loader) {
        // An empty chain ignores results, leaving loaded unchanged and posting no callback.
        if (this.isEmpty()) {
            return;
        }
        // The loader's success flag alone decides which callback is posted. Posting runs it on the
        // main thread after this method returns.
        if (loader.success) {
            this.loaded = true;
            AdLoader next = this.getNextLoader();
            // Stays empty when no next loader exists, so the log line carries only the prefix.
            String nextInfo = "";
            if (next != null) {
                nextInfo = StringCipherUtil.encode("") + next.getPlatform() + StringCipherUtil.encode("") + next.getAdId()
                        + StringCipherUtil.encode("") + next.getPrice() + StringCipherUtil.encode("");
            }

            LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode("") + loader.getSourceName()
                    + StringCipherUtil.encode("") + loader.getAdId() + StringCipherUtil.encode("") + loader.getAdId(), this.enabled);
            LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode("") + nextInfo, this.enabled);
            MainThreadPoster.postToMain(this::notifyLoaded);
        } else {
            this.loaded = false;
            MainThreadPoster.postToMain(this::notifyFailed);
        }

    }

    @Override
    public void release() {
    }

    /**
     * Runs on the main thread through the post in handleLoader; without an event listener it only
     * logs.
     */
    private void notifyLoaded() {
        LogHelper.logInfoOptional(this.logTag, this.adUnitId + StringCipherUtil.encode(""), this.enabled);
        if (this.eventListener != null) {
            this.eventListener.onAdLoaded();
        }

    }

    /**
     * Reports the failure with an encoded message; nothing is sent when no event listener is set.
     */
    private void notifyFailed() {
        if (this.eventListener != null) {
            this.eventListener.onAdFailed(StringCipherUtil.encode(""));
        }

    }
}
