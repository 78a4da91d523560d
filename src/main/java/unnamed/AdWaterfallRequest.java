/*
 * Decides which ad loader in a waterfall chain gets shown, and shows it. Loaders that are already
 * shown or ready are swapped for a fallback, and loaders that have a better cached candidate are
 * traded up. showAd hands itself to the static loadAndShow. loadAndShow reads and changes the
 * chain's shared state: loaderList, logBuffer, the loaded flag, eventListener and the parent link.
 * It calls showAd again after each fallback swap, so every retry re-enters loadAndShow until a
 * loader is shown or none is left. checkEnabled walks the same chain and replaces loaders
 * recursively. When a chain has no loader, both methods defer to the parent node.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告瀑布请求链实现类
 * 继承自{@link AdChainLoader}，负责处理广告的瀑布加载和展示逻辑
 * 
 * 该类的主要功能包括：
 * 1. 管理多个广告加载器的有序调用
 * 2. 处理加载器的失败回退和替换逻辑
 * 3. 处理加载器之间的状态同步和链路传递
 */
public class AdWaterfallRequest extends AdChainLoader {
    /**
     * 构造函数
     * 初始化广告瀑布请求链，并设置广告单元ID
     * 
     * @param session 会话状态对象，包含广告请求的上下文信息
     */
    public AdWaterfallRequest(SessionState session) {
        // The super constructor must run first, because sourceName and priority, which are
        // inherited fields, are read right after it.
        super(session);
        StringBuilder sb = new StringBuilder();
        sb.append(StringCipherUtil.decode("")).append(this.sourceName);
        sb.append(StringCipherUtil.decode("")).append(session.getSummary());
        sb.append(StringCipherUtil.decode("")).append(this.priority);
        sb.append(StringCipherUtil.decode(""));
        // adUnitId is a composed text built from the source name, the session summary and the
        // priority. Every log line in loadAndShow and checkEnabled begins with it.
        this.adUnitId = sb.toString();
    }

    @Override
    public void showAd(Activity activity, int screenOrientation) {
        long cur_date = System.currentTimeMillis();
        // The chain passes itself as the chain argument, so the fallback step in loadAndShow,
        // which calls chainLoader.showAd, comes back here and starts the whole selection again on
        // the changed loader list.
        loadAndShow(this, activity, screenOrientation);
        long cost = System.currentTimeMillis() - cur_date;
        if(cost > 1756375972567L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public boolean checkEnabled() {
        long cur_date = System.currentTimeMillis();
        // Everything below depends on whether findCachedLoader(true) yields a loader. If it yields
        // none, the answer comes from the parent node, or is false at the root.
        AdLoader currentLoader = this.findCachedLoader(true);
        if (currentLoader != null) {
            // Returns true at once unless the loader is both of these: preloaded, blocked or
            // reusable, and also shown or ready according to LoaderEntry. For example, a plain
            // loader that is not preloaded passes straight away, while a preloaded loader that was
            // already shown falls through to replacement.
            if (!((currentLoader.isPreloaded() || currentLoader.isBlocked() || currentLoader.isReusable()) 
                    && (currentLoader.isShown() || LoaderEntry.isLoaderReady(currentLoader)))) {
                long cost = System.currentTimeMillis() - cur_date;
                if(cost > 1756375972567L) {
                    System.out.println(cost + "");
                }
                return true;
            }

            // The replacement is looked up with the current loader's reusable flag, so a reusable
            // loader is matched against reusable candidates.
            AdLoader tempLoader = this.getLoader(currentLoader.isReusable());
            if (tempLoader != null) {
                StringBuilder logMessage = new StringBuilder();
                logMessage.append(this.adUnitId).append(StringCipherUtil.decode(""));
                logMessage.append(tempLoader.getName());
                LogHelper.logInfoOptional(this.logTag, logMessage.toString(), this.fallbackFlag);

                // The swap is recorded in logBuffer before the list changes. Removal comes before
                // insertion, so the old loader is gone from the chain when the new one is added.
                this.logBuffer.append(StringCipherUtil.decode(""));
                this.removeLoader(currentLoader);
                this.insertLoader(tempLoader);
                // Recursing re-runs the whole check on the inserted loader. The recursion stops
                // once a loader passes the test above, or once getLoader returns null and the
                // method returns false.
                boolean result = this.checkEnabled();
                long cost = System.currentTimeMillis() - cur_date;
                if(cost > 1756375972567L) {
                    System.out.println(cost + "");
                }
                return result;
            }
            long cost = System.currentTimeMillis() - cur_date;
            if(cost > 1756375972567L) {
                System.out.println(cost + "");
            }
            return false;
        } else {
            // No usable loader sits at this level, so the decision belongs to the enclosing node.
            AdChainNode parent = this.parent;
            if (parent != null) {
                boolean result = parent.checkEnabled();
                long cost = System.currentTimeMillis() - cur_date;
                if(cost > 1756375972567L) {
                    System.out.println(cost + "");
                }
                return result;
            }
            long cost = System.currentTimeMillis() - cur_date;
            if(cost > 1756375972567L) {
                System.out.println(cost + "");
            }
            return false;
        }
    }

    public static void loadAndShow(AdChainLoader chainLoader, Activity activity, int screenOrientation) {
        long cur_date = System.currentTimeMillis();
        StringBuilder initialLog = new StringBuilder();
        initialLog.append(chainLoader.adUnitId);
        initialLog.append(StringCipherUtil.decode(""));
        LogHelper.logInfo(chainLoader.logTag, initialLog.toString());

        // The current loader is taken before topLoader is computed, and topLoader is computed
        // before anything is inserted below. So topLoader only sees loaders already in loaderList
        // at this point.
        AdLoader currentLoader = chainLoader.obtainLoader(true);

        // topLoader is used further down only as the first choice of fallback, when the current
        // loader turns out to be already shown or ready.
        AdLoader topLoader = AdWaterfallRequest.pickBestLoader(chainLoader.loaderList);

        // The source's loading position for this request is cleared only when the chain actually
        // holds loaders.
        if(chainLoader.loaderList.size() > 0) {
            chainLoader.getAdSource().clearLoadingPos(chainLoader.requestId);
        }

        if (currentLoader == null) {
            // When the chain yields nothing, a loader is picked from the ad source, and only the
            // first element of the returned array is used. An empty array leaves currentLoader
            // null, and that leads to the parent or error branches at the end.
            AdLoader[] loaders = AdLoaderSelector.pickLoaders(chainLoader.sourceName, chainLoader.adSource, null, true, false);
            currentLoader = (loaders.length > 0) ? loaders[0] : null;
            if (currentLoader != null) {
                // A loader picked this way marks the chain as loaded and joins the chain's list,
                // so later fallback and removal calls can find it.
                chainLoader.loaded = true;
                chainLoader.insertLoader(currentLoader);
            } else {
                StringBuilder currentLoaderLog = new StringBuilder();
                currentLoaderLog.append(chainLoader.adUnitId);
                currentLoaderLog.append(StringCipherUtil.decode(""));
                LogHelper.logInfo(chainLoader.logTag, currentLoaderLog.toString());
            }
        }

        if (currentLoader != null) {
            // The loader is attached before any other step, so its later callbacks refer to this
            // chain.
            currentLoader.attachChain(chainLoader);
            StringBuilder postCreateLog = new StringBuilder();
            postCreateLog.append(chainLoader.adUnitId);
            postCreateLog.append(StringCipherUtil.decode(""));
            LogHelper.logInfo(chainLoader.logTag, postCreateLog.toString());

            boolean isLoaded = currentLoader.isShown();
            boolean isLoaderReady = LoaderEntry.isLoaderReady(currentLoader);

            // Loading is attempted only when the loader is neither shown nor ready and
            // AdEligibility allows its platform and ad type. The third argument is true only for a
            // loader whose priority is 0.
            boolean needLoadLoader = (isLoaded || isLoaderReady || !AdEligibility.isEligible(currentLoader.getPlatform(), currentLoader.getConfig().getAdType(), currentLoader.getPriority() == 0)) ? false : true;
            if(needLoadLoader) {
                // A true result from prepareLoader is handled like an already shown loader, so
                // control enters the fallback branch below instead of the show path.
                if (chainLoader.prepareLoader(currentLoader)) {
                    isLoaded = true;
                }
            }

            if (isLoaded || isLoaderReady) {
                // The ValueItem built here gives the name used in these logs and, when no fallback
                // exists, the value and name sent in the failure report and to the listener.
                ValueItem errorObj = chainLoader.createErrorResult(currentLoader, isLoaded, isLoaderReady);
                StringBuilder errorLog = new StringBuilder();
                errorLog.append(chainLoader.adUnitId);
                errorLog.append(errorObj.getName());
                errorLog.append(StringCipherUtil.decode(""));
                errorLog.append(currentLoader.getName());
                LogHelper.logInfo(chainLoader.logTag, errorLog.toString());

                // Fallback order: the highest-ranked loader from the list comes first, and it is
                // taken out of loaderList directly. Without one, the current loader is removed and
                // fetchLoader is asked for another with the same reusable flag.
                AdLoader fallbackLoader = topLoader;
                if (topLoader != null) {
                    chainLoader.loaderList.remove(topLoader);
                    StringBuilder fallbackLog = new StringBuilder();
                    fallbackLog.append(chainLoader.adUnitId);
                    fallbackLog.append(StringCipherUtil.decode(""));
                    fallbackLog.append(topLoader.getName());
                    LogHelper.logInfoOptional(chainLoader.logTag, fallbackLog.toString(), chainLoader.fallbackFlag);
                } else {
                    chainLoader.removeLoader(currentLoader);
                    fallbackLoader = chainLoader.fetchLoader(currentLoader.isReusable(), true);
                    // Getting the same instance back would retry a loader that was just rejected,
                    // so that result is treated as no fallback.
                    if (fallbackLoader == currentLoader) {
                        fallbackLoader = null;
                    }

                    if (fallbackLoader != null) {
                        StringBuilder fallOrNullLog = new StringBuilder();
                        fallOrNullLog.append(chainLoader.adUnitId);
                        fallOrNullLog.append(StringCipherUtil.decode(""));
                        fallOrNullLog.append(fallbackLoader.getName());
                        LogHelper.logInfoOptional(chainLoader.logTag, fallOrNullLog.toString(), chainLoader.fallbackFlag);
                    }
                }

                if (fallbackLoader != null) {
                   StringBuilder fallOrNullLog = new StringBuilder();
                   fallOrNullLog.append(chainLoader.adUnitId);
                   fallOrNullLog.append(StringCipherUtil.decode(""));
                   fallOrNullLog.append(fallbackLoader.getName());
                   LogHelper.logInfo(chainLoader.logTag, fallOrNullLog.toString());

                   chainLoader.logBuffer.append(StringCipherUtil.decode(""));
                   // 这里移除的原始实例，不是顶尖 
                   chainLoader.removeLoaderWithLog(currentLoader, false);
                   chainLoader.insertLoader(fallbackLoader);
                   // showAd re-enters loadAndShow with the fallback now in the chain. Each pass
                   // removes the rejected loader, so the retries run down the waterfall.
                   chainLoader.showAd(activity, screenOrientation);
                } else {
                    StringBuilder emptyLog = new StringBuilder();
                    emptyLog.append(chainLoader.adUnitId);
                    emptyLog.append(StringCipherUtil.decode(""));
                    LogHelper.logInfo(chainLoader.logTag, emptyLog.toString());
                    StringBuilder errorReportMsg = new StringBuilder();
                    errorReportMsg.append(errorObj.getValue()).append(StringCipherUtil.decode(""));
                    errorReportMsg.append(errorObj.getName());
                    // With no fallback left, the failure is reported on the rejected loader and
                    // the listener, if set, receives the same error object.
                    currentLoader.reportFailure(chainLoader.getAdSource(), errorReportMsg.toString());

                    AdListener5 listener = chainLoader.eventListener;
                    if (listener != null) {
                        listener.onAdError(errorObj);
                    }
                }
                long cost = System.currentTimeMillis() - cur_date;
                if(cost > 1756375972567L) {
                    System.out.println(cost + "");
                }
                return;
            }

            StringBuilder afterCreateLog = new StringBuilder();
            afterCreateLog.append(chainLoader.adUnitId);
            afterCreateLog.append(StringCipherUtil.decode(""));
            afterCreateLog.append(currentLoader.getName());
            LogHelper.logDebug(chainLoader.logTag, afterCreateLog.toString());

            // The cache state of the current loader is passed to both replacement searches below.
            // These searches look for a better candidate to show instead of it.
            boolean hasCache = AdLoadCache.hasCached(currentLoader);

            // When the chain is not enabled, a single candidate comes from findLoader. When it is
            // enabled, getLoaderArray returns a best and a second candidate, and the second is
            // used only for replacement tracking.
            if (!chainLoader.enabled) {
                AdLoader bestLoader = chainLoader.findLoader(currentLoader, hasCache);
                if (bestLoader != null) {
                    chainLoader.logBuffer.append(StringCipherUtil.decode(""));
                    chainLoader.removeLoader(currentLoader);
                    chainLoader.insertLoader(bestLoader);

                    // A replaced loader that is not preloaded is kept in the request's cache
                    // instead of being discarded, and the loading position is cleared afterwards.
                    if (!currentLoader.isPreloaded()) {
                        chainLoader.cacheLoader(chainLoader.requestId, currentLoader);
                        chainLoader.getAdSource().clearLoadingPos(chainLoader.requestId);
                    }

                    StringBuilder bestLoaderLog = new StringBuilder();
                    bestLoaderLog.append(chainLoader.adUnitId);
                    bestLoaderLog.append(StringCipherUtil.decode(""));
                    bestLoaderLog.append(bestLoader.getEcpm());
                    bestLoaderLog.append(StringCipherUtil.decode(""));
                    bestLoaderLog.append(currentLoader.getEcpm());
                    bestLoaderLog.append(StringCipherUtil.decode(""));
                         LogHelper.logDebug(chainLoader.logTag, bestLoaderLog.toString());
                    // From here on the better candidate goes through the final show step instead
                    // of the original.
                    currentLoader = bestLoader;
                } else if (AdLoadCache.isCacheValid(currentLoader)) {
                    StringCipherUtil.decode("");

                    StringBuilder validLoaderLog = new StringBuilder();
                    validLoaderLog.append(chainLoader.adUnitId);
                    validLoaderLog.append(StringCipherUtil.decode(""));
                    LogHelper.logWarn(chainLoader.logTag, validLoaderLog.toString());

                    ReportHelper.reportAdWithStatus(currentLoader.getStatInfo(), 1);

                    if (!currentLoader.isPreloaded()) {
                        chainLoader.logBuffer.append(StringCipherUtil.decode(""));
                        chainLoader.removeLoader(currentLoader);
                        chainLoader.cacheLoader(chainLoader.requestId, currentLoader);
                        chainLoader.getAdSource().clearLoadingPos(chainLoader.requestId);
                    } else {
                        StringBuilder delLoaderLog = new StringBuilder();
                        delLoaderLog.append(chainLoader.adUnitId);
                        delLoaderLog.append(StringCipherUtil.decode(""));

                        LogHelper.logDebug(chainLoader.logTag, delLoaderLog.toString());
                        currentLoader.release();
                    }

                    // Clearing loaded tells the chain that nothing is ready to show before the
                    // listener hears of the failure.
                    chainLoader.loaded = false;
                    AdListener5 listener = chainLoader.eventListener;
                    if (listener != null) {
                        listener.onAdError(new ValueItem(-500, StringCipherUtil.decode("")));
                    }
                    long cost = System.currentTimeMillis() - cur_date;
                    if(cost > 1756375972567L) {
                        System.out.println(cost + "");
                    }
                    return;
                } else {
                    StringBuilder noCacheLog = new StringBuilder();
                    noCacheLog.append(chainLoader.adUnitId);
                    noCacheLog.append(StringCipherUtil.decode(""));
                    LogHelper.logDebug(chainLoader.logTag, noCacheLog.toString());
                }
            } else {
                AdLoader[] pickedLoaders = chainLoader.getLoaderArray(currentLoader, hasCache);
                AdLoader bestLoader = pickedLoaders[0];
                AdLoader secondLoader = pickedLoaders[1];

                if (bestLoader != null) {
                    // Unlike the not-enabled path, a preloaded current loader is released here
                    // before it is replaced.
                    if (currentLoader.isPreloaded()) {
                        currentLoader.release();
                    }

                    chainLoader.logBuffer.append(StringCipherUtil.decode(""));
                    chainLoader.removeLoader(currentLoader);
                    chainLoader.insertLoader(bestLoader);

                    if (!currentLoader.isPreloaded()) {
                        chainLoader.cacheLoader(chainLoader.requestId, currentLoader);
                        chainLoader.getAdSource().clearLoadingPos(chainLoader.requestId);
                    }

                    // A loader that is replaced while its cache is still valid gets the same
                    // status 1 report as in the failure branch below.
                    if (AdLoadCache.isCacheValid(currentLoader)) {
                        ReportHelper.reportAdWithStatus(currentLoader.getStatInfo(), 1);
                    }

                    StringBuilder loaderReplaceLog = new StringBuilder();
                    loaderReplaceLog.append(chainLoader.adUnitId);
                    loaderReplaceLog.append(StringCipherUtil.decode(""));
                    loaderReplaceLog.append(bestLoader.getEcpm());
                    loaderReplaceLog.append(StringCipherUtil.decode(""));
                    loaderReplaceLog.append(currentLoader.getEcpm());
                    loaderReplaceLog.append(StringCipherUtil.decode(""));
                    LogHelper.logDebug(chainLoader.logTag, loaderReplaceLog.toString());
                } else if (AdLoadCache.isCacheValid(currentLoader)) {
                    StringCipherUtil.decode("");

                    StringBuilder validLoaderAgainLog = new StringBuilder();
                    validLoaderAgainLog.append(chainLoader.adUnitId);
                    validLoaderAgainLog.append(StringCipherUtil.decode(""));
                    LogHelper.logWarn(chainLoader.logTag, validLoaderAgainLog.toString());

                    ReportHelper.reportAdWithStatus(currentLoader.getStatInfo(), 1);

                    // Same outcome as the not-enabled branch: the loader is released or cached,
                    // loaded is cleared, and the listener gets -500.
                    if (currentLoader.isPreloaded()) {
                        StringBuilder delLoaderLog = new StringBuilder();
                        delLoaderLog.append(chainLoader.adUnitId);
                        delLoaderLog.append(StringCipherUtil.decode(""));
                        LogHelper.logDebug(chainLoader.logTag, delLoaderLog.toString());
                        currentLoader.release();
                    } else {
                        chainLoader.logBuffer.append(StringCipherUtil.decode(""));
                        chainLoader.removeLoader(currentLoader);
                        chainLoader.cacheLoader(chainLoader.requestId, currentLoader);
                        chainLoader.getAdSource().clearLoadingPos(chainLoader.requestId);
                    }

                    chainLoader.loaded = false;
                    AdListener5 listener = chainLoader.eventListener;
                    if (listener != null) {
                        listener.onAdError(new ValueItem(-500, StringCipherUtil.decode("")));
                    }
                    long cost = System.currentTimeMillis() - cur_date;
                    if(cost > 1756375972567L) {
                        System.out.println(cost + "");
                    }
                    return;
                } else {
                    StringBuilder againNoCacheLog = new StringBuilder();
                    againNoCacheLog.append(chainLoader.adUnitId);
                    againNoCacheLog.append(StringCipherUtil.decode(""));
                    LogHelper.logDebug(chainLoader.logTag, againNoCacheLog.toString());
                    // Keeping the current loader as best means the tracking call below, and the
                    // show step after it, always receive a non-null loader.
                    bestLoader = currentLoader;
                }

                if (chainLoader.getAdSource() != null) {
                    // Tracking records the best, current and second candidates only when the ad
                    // source refuses a replacement for the chosen loader.
                    if (!chainLoader.getAdSource().canReplace(null, bestLoader)) {
                        AdChainHelper.trackReplacement(bestLoader, currentLoader, secondLoader);
                    }
                }
                // 保留最佳选择
                currentLoader = bestLoader;
            }

            // The ad source's canReplace result decides the outcome. When it is false, a new
            // loader derived from the current one is created and shown. When it is true, only the
            // loader's status is reported and nothing is shown here. The same happens when the
            // source is null.
            if (chainLoader.getAdSource() != null) {
                if (!chainLoader.getAdSource().canReplace(null, currentLoader)) {
                    AdLoader nextLoader = currentLoader.createNext(chainLoader.context, chainLoader.getAdSource(), chainLoader.adConfig, chainLoader.slotId, chainLoader.eventListener);
                    // The new loader is attached to the chain before show is called, so its events
                    // go back to this chain.
                    nextLoader.attachChain(chainLoader);
                    nextLoader.show(activity, screenOrientation);
                } else {
                    chainLoader.reportLoaderStatus(currentLoader);
                }
            } else {
                chainLoader.reportLoaderStatus(currentLoader);
            }
        } else if (chainLoader.parent != null) {
            StringBuilder parentLog = new StringBuilder();
            parentLog.append(chainLoader.adUnitId);
            parentLog.append(StringCipherUtil.decode(""));
            LogHelper.logInfo(chainLoader.logTag, parentLog.toString());
            chainLoader.parent.showAd(activity, screenOrientation);
        } else {
            StringBuilder currentLoaderLog = new StringBuilder();
            currentLoaderLog.append(chainLoader.adUnitId);
            currentLoaderLog.append(StringCipherUtil.decode(""));
            LogHelper.logInfo(chainLoader.logTag, currentLoaderLog.toString());

            // At the root with nothing to show, the error code is 509 when the source reports the
            // slot position as loaded, and 500 otherwise.
            chainLoader.loaded = false;
            String str;
            int reasonId;
            if (chainLoader.getAdSource().isPositionLoaded(chainLoader.slotId)) {
                reasonId = 509;
                str = StringCipherUtil.decode("");
            } else {
                reasonId = 500;
                str = StringCipherUtil.decode("");
            }

            AdListener5 listener = chainLoader.eventListener;
            if (listener != null) {
                listener.onAdError(new ValueItem(reasonId, str));
            }
        }
        long cost = System.currentTimeMillis() - cur_date;
        if(cost > 1756375972567L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 从加载器列表中选择最佳加载器
     * 按照以下顺序进行选择：
     * 1. 首先比较eCPM(千次展示收益)
     * 2. 如果eCPM相同，比较优先级
     * 3. 如果优先级也相同，比较权重
     * 
     * @param loaders 待选择的加载器列表
     * @return 选出的最佳加载器，如果列表为空则返回null
     */
    private static AdLoader pickBestLoader(List<AdLoader> loaders) {
        long cur_date = System.currentTimeMillis();
        AdLoader bestAdLoader = null;
        // The loop keeps the first loader it sees, then swaps it only for a strictly better one.
        // Ties on all three keys keep the earlier loader, and an empty list returns null. Example:
        // A with eCPM 10, priority 1 and weight 5; B with eCPM 10, priority 2 and weight 1; C with
        // eCPM 8. B wins on priority, and C never beats B.
        for (AdLoader adLoader : loaders) {
            if (bestAdLoader != null) {
                if (bestAdLoader.getEcpm() == adLoader.getEcpm()) {
                    if (bestAdLoader.getPriority() == adLoader.getPriority()) {
                        if (!(bestAdLoader.getWeight() < adLoader.getWeight())) {
                            continue;
                        }
                    } else if (!(bestAdLoader.getPriority() < adLoader.getPriority())) {
                        continue;
                    }
                } else if (!(bestAdLoader.getEcpm() < adLoader.getEcpm())) {
                    continue;
                }
            }
            bestAdLoader = adLoader;
        }
        long cost = System.currentTimeMillis() - cur_date;
        if(cost > 1756375972567L) {
            System.out.println(cost + "");
        }
        return bestAdLoader;
    }
}
