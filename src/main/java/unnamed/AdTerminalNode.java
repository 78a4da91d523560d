package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdTerminalNode extends AdChainNode {
    public AdTerminalNode(AdChainBuilder builder) {
        super(builder);
        String mode = StringCipherUtil.encode("");
        if (DeviceChecks.isActive()) {
            mode = StringCipherUtil.encode("");
        }
        this.logPrefix = StringCipherUtil.encode("") + this.placementId + StringCipherUtil.encode("") + builder.getSummary()
                + StringCipherUtil.encode("") + this.priority + StringCipherUtil.encode("") + mode + StringCipherUtil.encode("");
    }

    @Override
    public boolean checkEnabled() {
        AdLoader loader = this.getNextLoader();
        if (loader == null) {
            return false;
        }
        if (!(loader.isCached() || loader.isPreloaded() || loader.isBidding()) || (!loader.isExpired() && !AdWrapper.isLoaderReady(loader))) {
            return true;
        }
        AdLoader fallback = this.getLoader(loader.isBidding());
        if (fallback == null) {
            return false;
        }
        Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode("") + fallback.getAdId(), this.logConfig);
        this.trace.append(StringCipherUtil.encode(""));
        this.removeLoader(loader);
        this.insertLoader(fallback);
        return this.checkEnabled();
    }

    public static AdTerminalNode create(AdChainBuilder builder, AdLoader loader) {
        AdTerminalNode node = new AdTerminalNode(builder);
        node.attachLoader(loader);
        return node;
    }

    private void attachLoader(AdLoader loader) {
        this.currentLoader = loader;
        this.lastLoader = loader;
        if (loader.getListener() == null || !(loader.getListener() instanceof AdTerminalNode)) {
            this.trace.append(StringCipherUtil.encode(""));
            this.removeLoaderWithLog(loader, false);
            this.currentLoader = loader;
            this.lastLoader = loader;
            loader.setListener(this);
        }
    }

    private void retryCurrent() {
        this.onLoadFinished(this.currentLoader);
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onAttached() {
        if (this.isEmpty()) {
            return;
        }
        Logger4.logInfo(this.tag, this.logPrefix + StringCipherUtil.encode("") + this.currentLoader.getAdId());
        MainThreadPoster.runOrPostToMain(this::retryCurrent, false);
    }

    @Override
    public void showAd(final Activity activity, final int callbackCode) {
        Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode(""), this.logConfig);
        if (!this.loading) {
            Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode(""), this.logConfig);
            this.dispatchEvent(new AdError2(-500, StringCipherUtil.encode("")));
            return;
        }
        AdLoader loader = this.getNextLoader();
        if (loader == null) {
            if (this.getAdSource() != null && this.getAdSource().isStrictMode() && this.adCallback != null) {
                this.adCallback.onShowFailed(new AdError2(506, StringCipherUtil.encode("")));
                return;
            }
            Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode(""), this.logConfig);
            this.dispatchEvent(new AdError2(509, StringCipherUtil.encode("")));
            return;
        }
        loader.setListener(this);
        Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode(""), this.logConfig);

        boolean ready = loader.isExpired();
        boolean prepared = AdWrapper.isLoaderReady(loader);
        if (!ready && !prepared && PrepareRules.shouldPrepare(loader.getConfig().getAdType(), loader.getSourceType(), loader.getLoadCount() == 0)) {
            if (this.prepareLoader(loader)) {
                ready = true;
            }
        }

        if (!ready && !prepared) {
            Logger4.logDebug(this.tag, this.logPrefix + StringCipherUtil.encode("") + loader.getAdId());
            boolean isParallel = ConfigPersister.isParallel(loader);
            AdLoader eligible;
            if (!this.useBatch) {
                eligible = this.findLoader(loader, isParallel);
                if (eligible != null) {
                    this.trace.append(StringCipherUtil.encode(""));
                    this.removeLoader(loader);
                    this.insertLoader(eligible);
                    if (!loader.isCached()) {
                        this.cacheLoader(this.pendingRecord, loader);
                        this.getAdSource().saveRecord(this.pendingRecord);
                    }
                    Logger4.logDebug(this.tag, this.logPrefix + StringCipherUtil.encode("") + eligible.describe()
                            + StringCipherUtil.encode("") + loader.describe() + StringCipherUtil.encode(""));
                } else {
                    eligible = loader;
                    if (ConfigPersister.isLimitReached(loader)) {
                        StringCipherUtil.encode("");
                        Logger4.logWarn(this.tag, this.logPrefix + StringCipherUtil.encode(""));
                        if (loader.isCached()) {
                            Logger4.logDebug(this.tag, this.logPrefix + StringCipherUtil.encode(""));
                            loader.removeFromCache();
                        }

                        AdReporter3.report(loader.getReportData(), 1);
                        this.loading = false;
                        if (this.adCallback != null) {
                            this.adCallback.onShowFailed(new AdError2(-500, StringCipherUtil.encode("")));
                        }

                        return;
                    }

                    Logger4.logDebug(this.tag, this.logPrefix + StringCipherUtil.encode(""));
                }
            } else {
                AdLoader[] results = this.getLoaderArray(loader, isParallel);
                eligible = results[0];
                AdLoader selected = results[1];
                if (eligible != null) {
                    if (loader.isCached()) {
                        loader.removeFromCache();
                    }

                    this.trace.append(StringCipherUtil.encode(""));
                    this.removeLoader(loader);
                    this.insertLoader(eligible);
                    if (!loader.isCached()) {
                        this.cacheLoader(this.pendingRecord, loader);
                        this.getAdSource().saveRecord(this.pendingRecord);
                    }

                    if (ConfigPersister.isLimitReached(loader)) {
                        AdReporter3.report(loader.getReportData(), 1);
                    }

                    Logger4.logDebug(this.tag, this.logPrefix + StringCipherUtil.encode("") + eligible.describe()
                            + StringCipherUtil.encode("") + loader.describe() + StringCipherUtil.encode(""));
                } else {
                    eligible = loader;
                    if (ConfigPersister.isLimitReached(loader)) {
                        StringCipherUtil.encode("");
                        Logger4.logWarn(this.tag, this.logPrefix + StringCipherUtil.encode(""));
                        if (loader.isCached()) {
                            Logger4.logDebug(this.tag, this.logPrefix + StringCipherUtil.encode(""));
                            loader.removeFromCache();
                        }

                        AdReporter3.report(loader.getReportData(), 1);
                        this.loading = false;
                        if (this.adCallback != null) {
                            this.adCallback.onShowFailed(new AdError2(-500, StringCipherUtil.encode("")));
                        }

                        return;
                    }

                    Logger4.logDebug(this.tag, this.logPrefix + StringCipherUtil.encode(""));
                }
                if (this.chainListener != null && !this.chainListener.intercept(null, eligible)) {
                    AdChainHelper.trackReplacement(eligible, loader, selected);
                }
            }

            if (this.chainListener != null && !this.chainListener.intercept(null, eligible)) {
                AdLoader renderer = eligible.duplicate(this.context, this.getAdSource(), this.adConfig, this.slotId, this.adCallback);
                renderer.setListener(this);
                renderer.show(activity, callbackCode);
            } else {
                this.reportLoaderStatus(eligible);
            }
        } else {
            AdError2 error = this.createErrorResult(loader, ready, prepared);
            Logger4.logInfoOptional(this.tag, this.logPrefix + error.getName() + StringCipherUtil.encode("") + loader.getAdId(), this.logConfig);
            this.removeLoader(loader);
            AdLoader fallbackLoader = this.fetchLoader(loader.isBidding(), true);
            if (fallbackLoader == loader) {
                fallbackLoader = null;
            }

            if (fallbackLoader != null) {
                Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode("") + fallbackLoader.getAdId(), this.logConfig);
                this.trace.append(StringCipherUtil.encode(""));
                this.removeLoaderWithLog(loader, false);
                this.insertLoader(fallbackLoader);
                this.showAd(activity, callbackCode);
            } else {
                Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode(""), this.logConfig);
                String msg = error.getValue() + StringCipherUtil.encode("") + error.getName();
                loader.onShowError(this.getAdSource(), msg);
                this.dispatchEvent(error);
            }

        }
    }

    @Override
    public AdLoader obtainLoader(boolean force) {
        if (this.loading) {
            if (this.currentLoader != null) {
                return this.currentLoader.getActiveLoader();
            } else {
                if (!force) {
                    return null;
                } else {
                    AdLoader loader = this.getLoader(false);
                    if (loader != null) {
                        Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode("") + loader.getAdId(), this.logConfig);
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
        Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode("") + loader.getSourceName()
                + StringCipherUtil.encode("") + loader.getAdId() + StringCipherUtil.encode(""), this.logConfig);
        this.handleLoader(loader);
    }

    @Override
    public void onLoadFinished(AdLoader loader) {
        if (loader == null) {
            return;
        }
        Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode("") + loader.getSourceName()
                + StringCipherUtil.encode("") + loader.getAdId() + StringCipherUtil.encode(""), this.logConfig);
        this.handleLoader(loader);
    }

    private void handleLoader(AdLoader loader) {
        if (this.isEmpty()) {
            return;
        }
        if (loader.loadSucceeded) {
            this.loading = true;
            AdLoader next = this.getNextLoader();
            String nextInfo = "";
            if (next != null) {
                nextInfo = StringCipherUtil.encode("") + next.getPlatform() + StringCipherUtil.encode("") + next.getAdId()
                        + StringCipherUtil.encode("") + next.getPrice() + StringCipherUtil.encode("");
            }

            Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode("") + loader.getSourceName()
                    + StringCipherUtil.encode("") + loader.getAdId() + StringCipherUtil.encode("") + loader.getAdId(), this.logConfig);
            Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode("") + nextInfo, this.logConfig);
            MainThreadPoster.postToMain(this::notifyLoaded);
        } else {
            this.loading = false;
            MainThreadPoster.postToMain(this::notifyFailed);
        }

    }

    @Override
    public void release() {
    }

    private void notifyLoaded() {
        Logger4.logInfoOptional(this.tag, this.logPrefix + StringCipherUtil.encode(""), this.logConfig);
        if (this.adCallback != null) {
            this.adCallback.onAdLoaded();
        }

    }

    private void notifyFailed() {
        if (this.adCallback != null) {
            this.adCallback.onAdFailed(StringCipherUtil.encode(""));
        }

    }
}
