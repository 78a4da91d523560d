/*
 * Runs one node of a chain of ad loaders. It starts the node's loaders, handles each loader's
 * success or failure, chooses which loaded loader to display, and reports the outcome either as
 * PriceEvent objects to registered observers or straight to the AdListener5 listener. onAttached
 * starts the loaders and may schedule a delayed loadAd; loader callbacks go through
 * handleLoaderResult, and checkNextLoader and tryDisplay decide when onChainEnd runs. onChainEnd
 * passes control to the parent's onAttached or, at the root, calls finishLoad. These paths share
 * cachedLoader, fallbackShown, loaded, bidConfig's counter and generation, and the pending work on
 * the node's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 广告链加载器 - 继承自AdChainNode，管理链上加载器的加载、选择与结果通知
 * 功能：
 * 1. 管理广告加载流程
 * 2. 处理加载结果和广告选择
 * 3. 通过观察者通知上层
 */
public abstract class AdChainLoader extends AdChainNode {

    // 成员变量
    public AdLoader cachedLoader;  // 缓存的最佳加载器
    /**
     * Becomes true once this node has displayed a loader, after finishLoad finds one, or when the
     * root ends; while it is true, later successes in handleLoaderResult are only kept as
     * candidates and tryDisplay shows nothing.
     */
    public boolean fallbackShown;  // 是否已展示候选加载器
    /**
     * Created lazily by addObserver. While it is null or empty, hasObservers is false and results
     * go to eventListener instead of to PriceEvent notifications.
     */
    public TimedObservable observers;  // 观察者列表
    /**
     * Its primaryLoader and fallbackLoader are filled by updateLoaderState and onAttached;
     * resolveLoaderState returns an ancestor's pair instead when that pair has a primary.
     */
    public final AdLoaderPair loaderState = new AdLoaderPair();  // 加载器配对
    /**
     * Carries only the delayed loadAd. Each removeCallbacksAndMessages(null) on it, done when a
     * loader is taken as the result, in release and in destroy, cancels that pending load.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());      // 主线程Handler
    /**
     * -1 means no price yet. The walk over the chain stores the last loader's price here, and
     * onChainEnd sends a price event only when the value is at least 0.
     */
    public double ecpm = -1.0;       // eCPM值
    public volatile boolean loading = false; // 是否正在加载

    // 构造函数
    public AdChainLoader(SessionState state) {
        super(state);
    }

    // 空实现，供子类覆盖
    /** Starts the loader's load unless it already started. */
    @Override
    public void startLoader(AdLoader loader) {
        // Starts only loaders that have not been requested, so attaching the node again does not
        // issue a second request for a loader already started.
        if (loader != null && !loader.isRequested()) {
            loader.load();
        }
    }

    @Override
    public void release() {
        // Clears only this node's own handler, which removes a scheduled loadAd; work posted on
        // mainHandler is not touched.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Called by tryDisplay just before the loaders are cleared. The body here only reads the
     * clock, so any real preparation has to come from an override.
     */
    public void onPrepare() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 加载完成回调
    @Override
    public void onLoadFinished(AdLoader loader) {
        // Logs the loader and appends it to logBuffer, then lets handleLoaderResult rank or cache
        // it. Outside bidding it then signals readiness: observers get a PriceEvent when the node
        // has no head loader, otherwise onAdReady runs.
        long start = System.currentTimeMillis();
        // 记录加载完成日志
        LogHelper.logVerboseLeveled(logTag, adUnitId + StringCipherUtil.encode("") + loader.getLoaderName() + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode("") + loader.getPrice(), 2);
        // 拼接日志信息
        logBuffer.append(StringCipherUtil.encode("")).append(loader.getPlacementId()).append(StringCipherUtil.encode(""))
                .append(StringCipherUtil.encode("")).append(loader.getSourceName()).append(StringCipherUtil.encode("")).append(loader.getEcpm())
                .append(StringCipherUtil.encode(""));
        // 处理加载结果
        handleLoaderResult(loader);
        // While isBidding is set, no ready signal is sent from here; loadAd, which sets the flag,
        // calls onAdReady itself after it displays.
        if (!isBidding) {
            if (headLoader == null) {
                if (hasObservers()) {
                    PriceEvent event = new PriceEvent(StringCipherUtil.encode(""));
                    observers.notifyObservers(event);
                }
            } else {
                onAdReady();
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 加载失败回调
    public void onLoadFailed(AdLoader loader) {
        // Follows the same steps as onLoadFinished. handleLoaderResult picks the success or
        // failure branch from loader.success, not from which callback was invoked.
        long start = System.currentTimeMillis();
        LogHelper.logVerboseLeveled(logTag, adUnitId + StringCipherUtil.encode("") + loader.getLoaderName() + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode(""), 2);
        logBuffer.append(StringCipherUtil.encode("")).append(loader.getPlacementId()).append(StringCipherUtil.encode(""))
                .append(StringCipherUtil.encode("")).append(loader.getSourceName()).append(StringCipherUtil.encode("")).append(loader.getEcpm())
                .append(StringCipherUtil.encode(""));
        handleLoaderResult(loader);
        if (!isBidding) {
            if (headLoader == null) {
                if (hasObservers()) {
                    PriceEvent event = new PriceEvent(StringCipherUtil.encode(""));
                    observers.notifyObservers(event);
                }
            } else {
                onAdReady();
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 沿链继续处理加载器
    private void processLoader(AdLoader loader) {
        // Target of the mainHandler posts in advanceChain, so each loader after the first is
        // started in its own main-thread message.
        long start = System.currentTimeMillis();
        advanceChain(loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 处理单个加载器的结果：
     * 成功时根据竞价状态决定缓存、展示或保留为候选；失败时尝试展示候选加载器
     */
    public void handleLoaderResult(AdLoader loader) {
        // Called for every loader that finishes or fails. A success is either collected for
        // bidding, cached without display, displayed at once, or kept as the eCPM candidate,
        // followed by checkNextLoader. A failure may show the candidate through tryDisplay.
        long start = System.currentTimeMillis();
        // When isEmpty() is true, nothing is ranked or displayed: a successful loader not yet used
        // is only moved into the cache under requestId, and the source's loading position is
        // cleared.
        if (isEmpty()) {
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
            if (loader.success && !loader.isUsed()) {
                removeLoader(loader);
                cacheLoader(requestId, loader);
                if (isSourceReady()) {
                    adSource.clearLoadingPos(requestId);
                }
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Runs before the branch so that loaderState already counts this loader as finished when
        // later steps read it.
        updateLoaderState();
        logBuffer.append(StringCipherUtil.encode(""));
        logBuffer.append(loader.getSourceName());
        logBuffer.append(StringCipherUtil.encode(""));
        logBuffer.append(loader.getEcpm());
        logBuffer.append(StringCipherUtil.encode(""));
        if (loader.success) {
            notifySlotChanged(loader);
            // Counts successes; checkNextLoader and loadAd compare this counter with maxRetry to
            // decide whether the node ends.
            bidConfig.increment();
            // In bidding every success is only collected by addBiddingLoader; the choice between
            // them is made later, outside this method.
            if (isBidding) {
                addBiddingLoader(loader);
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1756375972552L) {
                    System.out.println(cost + "");
                }
                return;
            }
            // A positive generation that differs from this node's priority means a node with
            // another priority already displayed. This success is cached and recorded as
            // cachedLoader without display. Example: generation 2 and priority 3 take this branch.
            if (isBidMismatch()) {
                if (maxRetry > 1) {
                    LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + maxRetry + StringCipherUtil.encode("") + bidConfig.getCounter());
                }
                // Cancels the delayed loadAd, since this node now has a loader of its own.
                handler.removeCallbacksAndMessages(null);
                loaded = true;
                removeLoader(loader);
                cacheLoader(requestId, loader);
                setFirstLoader(loader);
                cachedLoader = loader;
                if (isSourceReady()) {
                    adSource.clearLoadingPos(requestId);
                }
            } else if (!fallbackShown && isPrecedingReady(loader)) {
                // 前序加载器均已就绪，直接展示当前加载器
                handler.removeCallbacksAndMessages(null);
                loaded = true;
                logBuffer.append(StringCipherUtil.encode(""));
                removeLoader(loader);
                cacheLoader(requestId, loader);
                setFirstLoader(loader);
                LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + loader.getLoaderName() + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode("")
                        + loader.getSourceName());
                cachedLoader = loader;
                displayLoader(loader);
                // Setting fallbackShown blocks a second display from this node.
                // setGeneration(priority) records which priority displayed, so nodes with another
                // priority see isBidMismatch as true afterwards.
                fallbackShown = true;
                bidConfig.setGeneration(priority);
            } else {
                // 保留为候选加载器
                AdLoader best = cachedLoader;
                // The comparison is strict, so on equal eCPM the earlier candidate stays. Example:
                // the candidate has 5.0; a new 5.0 keeps it, a new 6.0 replaces it.
                if (best == null || isHigherEcpm(loader, best)) {
                    cachedLoader = loader;
                }
                LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + loader.getLoaderName() + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode("")
                        + loader.getSourceName());
                logBuffer.append(StringCipherUtil.encode(""));
                removeLoader(loader);
                cacheLoader(requestId, loader);
            }
            // Runs after each success is stored, whichever branch stored it, to decide whether
            // this node now ends.
            checkNextLoader(loader);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Failure branch: the loader is only logged; nothing is cached for it.
        LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + loader.getLoaderName() + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode("")
                + loader.getSourceName());
        if (maxRetry > 1) {
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + maxRetry + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode("")
                    + bidConfig.getCounter());
        }
        // A failure during bidding ends here; the bidding path never shows the candidate.
        if (isBidding) {
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return;
        }
        // A failure may leave the stored candidate as the best loader available, so tryDisplay
        // checks whether it can be shown now.
        tryDisplay(loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 展示加载器：有观察者时通知观察者，否则直接回调加载完成
     */
    public void displayLoader(AdLoader loader) {
        // With observers, sends a PriceEvent that carries this node so the observer receives the
        // chain loader itself. Without observers it fills and reports directly, and the listener
        // callback is posted to the main thread. onComplete runs in both cases.
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            if (maxRetry > 1) {
                LogHelper.logDebug(logTag, adUnitId + StringCipherUtil.encode("") + maxRetry + StringCipherUtil.encode("") + bidConfig.getCounter());
            }
            PriceEvent event = new PriceEvent(StringCipherUtil.encode(""));
            event.chainLoader = this;
            observers.notifyObservers(event);
        } else {
            AdLoader nextLoader = getNextLoader();
            if (nextLoader != null) {
                nextLoader.release();
            }
            tryFillLoader(nextLoader);

            // 记录日志和通知完成
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
            // Posted rather than called, so the listener fires after displayLoader returns, and
            // reportAndNotifyLoaded reads getNextLoader at that later time.
            MainThreadPoster.postToMain(() -> {
                reportAndNotifyLoaded();
            });
            // Reads adSource into a local once, so the null check and the call use the same
            // reference.
            AdLoadManager manager = adSource;
            if (manager != null) {
                manager.clearLoadingPos(requestId);
            }
        }
        onComplete();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Appends the current loader's name, priority, eCPM, source readiness and source name to the
     * ad source's log, then calls tryShowLoader and onAdLoaded. If getNextLoader returns null, no
     * details are logged, and tryShowLoader gets null.
     */
    private void reportAndNotifyLoaded() {
        long start = System.currentTimeMillis();
        if (adSource != null) {
            AdLoader curAdLoader = getNextLoader();
            if (curAdLoader != null) {
                adSource.appendLog(StringCipherUtil.encode("") + curAdLoader.getAdInfo().getName());
                adSource.appendLog(StringCipherUtil.encode("") + priority);
                adSource.appendLog(StringCipherUtil.encode("") + curAdLoader.getEcpm());
                adSource.appendLog(StringCipherUtil.encode("") + adSource.isReady());
                adSource.appendLog(StringCipherUtil.encode("") + curAdLoader.getSourceName());
            }
        }

        // Stays empty when no current loader exists, so the log line still builds.
        String sourceName = "";
        AdLoader curAdLoader = getNextLoader();
        if (curAdLoader != null) {
            sourceName = curAdLoader.getSourceName();
        }
        LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + sourceName + StringCipherUtil.encode(""));
        tryShowLoader(curAdLoader);
        AdListener5 listener = eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 是否有观察者
    public boolean hasObservers() {
        // False when observers was never created or has no members (destroy removes them all).
        // That switches displayLoader, finishLoad, onAdReady and onChainEnd from events to direct
        // handling.
        long start = System.currentTimeMillis();
        boolean ret = true;
        if (observers == null || observers.countObservers() <= 0) {
            ret = false;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
        return ret;
    }

    // 推进链式结构
    private void advanceChain(AdLoader loader) {
        // Starts one loader, counts it against slotId, then posts the next loader to mainHandler
        // so each loader starts in a separate message. Posting stops once destroyed is set. On the
        // last loader its price goes into ecpm; if the node is destroyed with loaders left, ecpm
        // is not changed.
        long start = System.currentTimeMillis();
        LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + loader.getLoaderName() + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode("") + loader.getAdInfo().getName()
                + StringCipherUtil.encode(""));
        logBuffer.append(StringCipherUtil.encode("")).append(logTag).append(StringCipherUtil.encode(""));

        // 开始加载
        startLoader(loader);

        // 增加加载计数
        getAdSource().incrementCount(slotId);

        // 获取下一个加载器
        AdLoader nextLoader = loader.getNext();

        // 根据下一个加载器状态决定下一步
        if (nextLoader != null && !destroyed) {
            // 有下一个加载器且未销毁，继续处理
            mainHandler.post(() -> processLoader(nextLoader));
        } else if (nextLoader == null) {
            // 已是最后一个加载器，记录eCPM
            ecpm = loader.getPrice();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 从头加载器开始推进链
    private void advanceFromHead() {
        long start = System.currentTimeMillis();
        // advanceChain reads the loader at once, so this relies on headLoader being set when the
        // post runs.
        advanceChain(headLoader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 获取额外配置
    public AdLoaderPair getExtraConfig() {
        long start = System.currentTimeMillis();
        // Returns the same pair as resolveLoaderState.
        AdLoaderPair ret = resolveLoaderState();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
        return ret;
    }

    // 解析加载器状态
    public AdLoaderPair resolveLoaderState() {
        // Recurses up through parents that are AdChainLoader nodes, so the outermost ancestor
        // whose pair has a primaryLoader wins. Example: if both the root and the middle node have
        // a primary, the root's pair is returned. Otherwise this node's own pair comes back even
        // when its primary is null.
        long start = System.currentTimeMillis();
        // 向上查找父节点状态
        AdChainNode parent = this.parent;
        if (parent != null && parent instanceof AdChainLoader) {
            AdChainLoader parentLoader = (AdChainLoader) parent;
            AdLoaderPair parentState = parentLoader.resolveLoaderState();
            if (parentState.primaryLoader != null) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1756375972552L) {
                    System.out.println(cost + "");
                }
                return parentState;
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
        return loaderState;
    }

    // 当前节点结束：交给父节点继续，或在根节点结束加载
    public void onChainEnd() {
        // Ends this node. A known price (ecpm of at least 0) goes to the observers first. A child
        // then hands loading to its parent through onAttached; the root calls finishLoad instead.
        long start = System.currentTimeMillis();
        if (hasObservers() && ecpm >= 0.0) {
            PriceEvent event = new PriceEvent(StringCipherUtil.encode(""));
            event.price = ecpm;
            observers.notifyObservers(event);
        }
        if (parent != null) {
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
            // The per-node log text is dropped before control moves to the parent node.
            logBuffer.setLength(0);
            // The parent's onAttached clears its list and starts its own loaders, so the chain
            // moves one level up.
            parent.onAttached();
        } else {
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
            finishLoad();
            // Set after finishLoad, so any later success at the root is only kept as a candidate.
            fallbackShown = true;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 竞价值有效且与当前优先级不同
    public boolean isBidMismatch() {
        long start = System.currentTimeMillis();
        // Generation 0 or less means nothing has been displayed yet. Example with priority 3:
        // generation 0 gives false, 3 gives false, 2 gives true.
        boolean ret = bidConfig.getGeneration() > 0 && bidConfig.getGeneration() != priority;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
        return ret;
    }

    /**
     * 获取广告加载器
     * 先在本节点查找已加载的加载器，找不到时交给父节点查找
     *
     * @param preload 为true时允许补充加载器后再查找
     * @return 找到的加载器，找不到时返回null
     */
    @Override
    public AdLoader obtainLoader(boolean preload) {
        // Looks in this node first, then asks the parent, which repeats the same steps up to the
        // root; returns null when no node has one.
        long start = System.currentTimeMillis();
        AdLoader cached = findCachedLoader(preload);
        if (cached != null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return cached;
        } else if (parent != null) {
            AdLoader ret = parent.obtainLoader(preload);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return ret;
        } else {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return null;
        }
    }

    // 查找缓存的加载器
    public AdLoader findCachedLoader(boolean preload) {
        long start = System.currentTimeMillis();
        // Nothing is returned until this node has been marked loaded, whatever preload says.
        if (!loaded) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return null;
        }

        AdLoader head = headLoader;
        if (head != null) {
            // With a head loader, the answer is that loader's display loader, even when this
            // returns null.
            AdLoader ret = head.getDisplayLoader();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return ret;
        }

        if (!preload) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return null;
        }

        // With preload and no head, one loader is taken from getLoader(false) and made the first
        // loader, then the lookup repeats.
        AdLoader nextLoader = getLoader(false);
        if (nextLoader != null) {
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + nextLoader.getSourceName());
            loaded = true;
            setFirstLoader(nextLoader);
            AdLoader next = findCachedLoader(preload);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return next;
        } else {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return null;
        }
    }

    // 空实现，供子类覆盖
    public void onComplete() {
        // Hook run at the end of displayLoader and finishLoad; the body here only reads the clock.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 延迟执行加载
    public void scheduleLoad() {
        long start = System.currentTimeMillis();
        // Handler.postDelayed waits timestamp milliseconds before calling loadAd. Any
        // removeCallbacksAndMessages(null) on handler before then cancels it.
        handler.postDelayed(() -> loadAd(), timestamp);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 加载广告
     * 优先使用与当前广告位匹配的缓存加载器，否则创建新的加载器；
     * 仍无可用加载器时在根节点从各节点的候选列表中选择最佳加载器。
     */
    private void loadAd() {
        // Runs from scheduleLoad. It prefers the source's cached loader when that loader's slot
        // matches, otherwise the one createLoaderFor gives. With neither, the root looks for a
        // ready loader in each node's candidate list, from getLoaderChain upward, and shows the
        // first it finds.
        long start = System.currentTimeMillis();
        // Sets bidding mode, so later successes in handleLoaderResult go to addBiddingLoader
        // instead of being displayed.
        isBidding = true;
        loaded = false;
        AdLoader loader = createLoaderFor(requestId, 0);
        AdLoader cachedLoader = adSource.getCachedLoader();
        // The cached loader replaces the new one only for the same slot; equals is called on the
        // cached loader's slot id, so that id has to be non-null.
        if (cachedLoader != null && cachedLoader.getSlotId().equals(slotId)) {
            LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.encode(""), fallbackFlag);
            loader = cachedLoader;
        }
        if (loader != null) {
            LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.encode("") + loader.getSourceName(), fallbackFlag);
            setFirstLoader(loader);
            loaded = true;
            displayLoader(loader);
            LogHelper.logDebug(logTag, adUnitId + StringCipherUtil.encode(""));
            onAdReady();
        } else {
            LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.encode(""), fallbackFlag);
            if (this.parent == null) {
                // Goes upward through getParent from the node getLoaderChain returns; nodes with
                // an empty loaderList are skipped.
                for (AdChainNode node = getAdSource().getLoaderChain(); node != null; node = node.getParent()) {
                    if (node.loaderList.size() > 0) {
                        AdLoader bestLoader = pickBestReadyLoader(node.loaderList);
                        if (bestLoader != null) {
                            LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.encode("") + bestLoader.getSourceName(), fallbackFlag);
                            setFirstLoader(bestLoader);
                            loaded = true;
                            // Clears this node's own list, not the list of the node where the best
                            // loader was found.
                            loaderList.clear();
                            displayLoader(bestLoader);
                            break;
                        }
                    }
                }
                LogHelper.logDebug(logTag, adUnitId + StringCipherUtil.encode(""));
                onAdReady();
            }
        }
        // 未加载成功或重试次数未达到最大值时，结束当前节点
        if (!loaded || (this.bidConfig.getCounter() < maxRetry)) {
            onChainEnd();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 结束加载：通知观察者，或回调加载成功/失败
    public void finishLoad() {
        // Final step at the root. With observers it only sends an event. Otherwise it tries a
        // fill, reports a loader through onCachedLoaded or reports failure through dispatchFailed,
        // both posted to the main thread, and clears the loading position.
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            PriceEvent event = new PriceEvent(StringCipherUtil.encode(""));
            observers.notifyObservers(event);
        } else {
            // A successful fill marks the node loaded even if getNextLoader then finds nothing.
            if (tryFillLoader(null)) {
                loaded = true;
            }
            AdLoader loader = getNextLoader();
            if (loader != null) {
                fallbackShown = true;
                loaded = true;
                LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
                // The loader is captured now, so the callback logs this loader even if the state
                // changes before the post runs.
                MainThreadPoster.postToMain(() -> onCachedLoaded(loader));
            } else {
                LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
                MainThreadPoster.postToMain(() -> dispatchFailed());
            }
            AdLoadManager manager = adSource;
            if (manager != null) {
                manager.clearLoadingPos(requestId);
            }
        }
        onComplete();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Runs on the main thread from finishLoad; it logs the loader's source and calls onAdLoaded if
     * a listener is set.
     */
    private void onCachedLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode(""));
        AdListener5 listener = eventListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Runs on the main thread from finishLoad when no loader is found; it logs to the source and
     * calls onAdFailed if a listener is set.
     */
    private void dispatchFailed() {
        long start = System.currentTimeMillis();
        if (adSource != null) {
            adSource.appendLog(StringCipherUtil.encode(""));
        }
        LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
        AdListener5 listener = eventListener;
        if (listener != null) {
            listener.onAdFailed(StringCipherUtil.encode(""));
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();
        StringBuffer buffer = logBuffer;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
        return buffer;
    }

    @Override
    public void destroy() {
        // Cancels the delayed load and removes every observer before super.destroy, so a later
        // result on this node cannot reach a removed observer.
        long start = System.currentTimeMillis();
        // 清空所有待执行的任务
        handler.removeCallbacksAndMessages(null);
        // 移除所有观察者
        if (observers != null) {
            observers.deleteObservers();
        }
        super.destroy();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onAttached() {
        // Starts loading for this node; a child's onChainEnd also calls it. The candidate list is
        // cleared first, so loaders from an earlier round do not reach pickBestReadyLoader.
        long start = System.currentTimeMillis();
        // 清空已添加的加载器列表
        loaderList.clear();
        // 检查链是否为空，如果为空则直接结束当前节点
        if (isEmpty()) {
            // With nothing to load the node ends at once, which can pass up through several empty
            // parents in one call.
            onChainEnd();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1756375972552L) {
                System.out.println(cost + "");
            }
            return;
        }

        // This setting chooses between posting the walk, one loader per main-thread message, and
        // starting every loader now in one loop.
        if (AdUnitConfigManager.getInstance().isAsyncAdvance()) {
            // 在主线程中从头推进加载器链
            mainHandler.post(() -> advanceFromHead());
        } else {
            // 逐一处理加载器
            AdLoader loader = headLoader;
            while (loader != null) {
                LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + loader.getLoaderName() + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode("") + loader.getAdInfo().getName() +
                        StringCipherUtil.encode(""));
                logBuffer.append(StringCipherUtil.encode("")).append(logTag).append(StringCipherUtil.encode(""));

                // 开始加载
                startLoader(loader);

                // 增加广告展示计数
                getAdSource().incrementCount(slotId);

                // 更新链表指针和记录eCPM
                AdLoader nextLoader = loader.getNext();
                if (nextLoader == null) {
                    // Same rule as advanceChain: only the last loader's price is kept in ecpm.
                    ecpm = loader.getPrice();
                }
                loader = nextLoader;
            }
        }

        // 检查是否在范围内，不在则加载新广告
        if (!isInRange()) {
            // isInRange fails when no loader is displayed yet or the displayed one came from a
            // priority number below this node's, so a delayed loadAd is scheduled. Example with
            // priority 3: generation 0 schedules it, generation 2 does not.
            scheduleLoad();
        }

        // In async mode the walk has only been posted here, so this is set before any loader has
        // started.
        loaderState.fallbackLoader = headLoader;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onAdReady() {
        // Observers get an event; otherwise the first matching branch may clear the loading
        // position for slotId. A non-root node whose chain is valid but not loaded stops at the
        // second branch and clears nothing.
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            // 如果有观察者，通知广告准备事件
            PriceEvent event = new PriceEvent(StringCipherUtil.encode(""));
            observers.notifyObservers(event);
        } else if (isAllLoaded()) {
            // 全部加载完成时，根节点标记广告位
            if (this.parent == null) {
                getAdSource().clearLoadingPos(slotId);
            }
        } else if (isChainValid() && !loaded) {
            // 如果链有效但未加载完成，根节点标记广告位
            if (this.parent == null) {
                getAdSource().clearLoadingPos(slotId);
            }
        } else if (isBidding && getNextLoader() != null) {
            // 竞价中且已有可用加载器
            getAdSource().clearLoadingPos(slotId);
        } else if (isBidding && this.parent == null) {
            getAdSource().clearLoadingPos(slotId);
        } else if (isChainValid()) {
            // 如果链有效，则标记广告位
            getAdSource().clearLoadingPos(slotId);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    public void checkNextLoader(AdLoader loader) {
        // Ends the node while the success count is below maxRetry and the chain is valid. Example
        // with maxRetry 3: counter 1 moves loading to the parent; counter 3 only logs.
        long start = System.currentTimeMillis();
        if (bidConfig.getCounter() < maxRetry && isChainValid()) {
            // 如果重试次数小于最大重试次数，且链有效，则结束当前节点
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + bidConfig.getCounter() + StringCipherUtil.encode("") + maxRetry + StringCipherUtil.encode(""));
            onChainEnd();
        } else if (isChainValid() && maxRetry > 1 && bidConfig.getCounter() >= maxRetry) {
            // 如果链有效且达到最大重试次数，则仅记录日志
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + bidConfig.getCounter() + StringCipherUtil.encode("") + maxRetry + StringCipherUtil.encode(""));
        } else {
            isChainValid();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    public void tryDisplay(AdLoader loader) {
        // Used after a failure. The stored candidate is shown if nothing has been shown and
        // isPrecedingReady passes for it, and its generation is recorded. Otherwise, when
        // everything has loaded and no candidate exists, the node resets and, outside bidding,
        // ends. checkCallbackAndLoad then runs.
        long start = System.currentTimeMillis();
        if (cachedLoader != null && !fallbackShown && isPrecedingReady(cachedLoader)) {
            // 尝试展示缓存的候选加载器
            handler.removeCallbacksAndMessages(null);
            loaded = true;
            LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode("") + cachedLoader.getLoaderName() + StringCipherUtil.encode("") + cachedLoader.getSourceName() + StringCipherUtil.encode("") +
                    cachedLoader.getSourceName());
            setFirstLoader(cachedLoader);
            displayLoader(cachedLoader);
            fallbackShown = true;
            bidConfig.setGeneration(priority);
            checkNextLoader(loader);
        } else {
            // 没有候选加载器且全部加载完成时，重置状态
            if (isAllLoaded() && cachedLoader == null) {
                handler.removeCallbacksAndMessages(null);
                // Marks the node unloaded before the loaders are cleared, so findCachedLoader
                // returns null from then on.
                loaded = false;
                onPrepare();
                clearLoaders(true);
                if (!isBidding) {
                    LogHelper.logInfo(logTag, adUnitId + StringCipherUtil.encode(""));
                    onChainEnd();
                }
            }
            checkCallbackAndLoad();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    // 比较两个加载器的eCPM
    public boolean isHigherEcpm(AdLoader loader, AdLoader loader2) {
        long start = System.currentTimeMillis();
        // Strict comparison: equal eCPM returns false, which keeps the existing candidate in
        // handleLoaderResult.
        boolean ret = loader.getEcpm() > loader2.getEcpm();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
        return ret;
    }

    /**
     * 更新加载器配对
     * 在已完成的加载器中选出主加载器，再确定候选加载器
     */
    public void updateLoaderState() {
        // Walks from the head while each loader reports loadFinished and stops at the first that
        // does not. The first finished loader becomes primary; it is replaced only while it has
        // failed and a later loader is not done. The fallback is cachedLoader if set, else the
        // primary's next loader, else the parent's head.
        long start = System.currentTimeMillis();
        // 遍历已完成加载的加载器，选出主加载器
        for (AdLoader loader = headLoader; loader != null && loader.loadFinished; loader = loader.getNext()) {
            if (loaderState.primaryLoader != null) {
                // 如果当前主加载器未成功且新加载器未结束，则更新主加载器
                if (!loaderState.primaryLoader.success && !loader.isDone()) {
                    loaderState.primaryLoader = loader;
                }
            } else {
                // 如果当前没有主加载器，则设置新的主加载器
                loaderState.primaryLoader = loader;
            }
        }
        // 如果找到主加载器，则尝试设置候选加载器
        if (loaderState.primaryLoader != null) {
            if (cachedLoader != null) {
                loaderState.fallbackLoader = cachedLoader;
            } else {
                AdLoader next = loaderState.primaryLoader.getNext();
                if (next != null) {
                    loaderState.fallbackLoader = next;
                } else if (this.parent != null && this.parent.headLoader != null) {
                    loaderState.fallbackLoader = this.parent.headLoader;
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 检查竞价值是否大于0并且不超过当前优先级
     */
    private boolean isInRange() {
        long start = System.currentTimeMillis();
        // True only for a generation above 0 and not above this node's priority. Example with
        // priority 3: generations 1 to 3 are in range, 0 and 4 are not.
        boolean ret = bidConfig.getGeneration() > 0 && bidConfig.getGeneration() <= priority;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
        return ret;
    }

    /**
     * 添加观察者
     *
     * @param observer 观察者对象，用于响应加载器的状态变化
     */
    @Override
    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        // Created on first use, so a node no one observes keeps observers null and reports
        // straight to the listener.
        if (observers == null) {
            observers = new TimedObservable();
        }
        observers.addObserver(observer);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 竞价中加入成功的加载器
     */
    public void addBiddingLoader(AdLoader loader) {
        // Moves the winner into the cache and adds it to the chain and to loaderList, where
        // loadAd's pickBestReadyLoader can find it, then sets ready. A null loader is only logged.
        // checkCallbackAndLoad runs in both cases.
        long start = System.currentTimeMillis();
        if (loader != null) {
            LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.encode("") + loader.getLoaderName() + StringCipherUtil.encode("") + loader.getSourceName() + StringCipherUtil.encode("")
                    + loader.getSourceName(), fallbackFlag);
            logBuffer.append(StringCipherUtil.encode(""));
            removeLoader(loader);
            cacheLoader(requestId, loader);
            logBuffer.append(StringCipherUtil.encode(""));
            addLoader(loader);
            ready = true;
            loaderList.add(loader);
            if (isSourceReady()) {
                adSource.clearLoadingPos(requestId);
            }
        } else {
            LogHelper.logInfoOptional(logTag, adUnitId + StringCipherUtil.encode(""), fallbackFlag);
        }
        checkCallbackAndLoad();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1756375972552L) {
            System.out.println(cost + "");
        }
    }
}
