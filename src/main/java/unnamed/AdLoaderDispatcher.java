/*
 * Builds ad loaders for an ad position and links them into the chain that loads the ads. loadAds
 * reads an AdLoadRequest and the position's PositionConfigBean. It first puts bid-config loaders
 * into at most one AdWaterfallManager, choosing between the bidding and non-bidding queue. It then
 * groups the main config items into AdChainNode groups by consecutive priority. Each loader goes
 * through createLoader, which picks the ad source by platform and calls createAdLoader.
 * createAdLoader tries three factories in turn and falls back to a PlatformAdLoader. tryLoadItem
 * applies the per-item skip, price, bidding and show-count checks. Every node built in one loadAds
 * call shares the same SessionState.Revision2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载器分发
 */
public class AdLoaderDispatcher {

    /**
     * 根据广告位配置项创建广告加载器
     *
     * @param context                 上下文
     * @param adRequestParams2        广告源参数
     * @param configItem              广告位配置项
     * @param adErrorCallback         广告加载回调
     * @param listener                广告相关回调
     * @param positionId              广告位 ID
     * @return 广告加载器，如果创建失败则返回 PlatformAdLoader
     */
    public static AdLoader createAdLoader(Context context, AntiAddictionBase adRequestParams2,
                                           PositionConfigBean.PositionConfigItem configItem,
                                           AdListener5 adErrorCallback,
                                           AdViewConfig listener, String positionId) {
        long startTime = System.currentTimeMillis();
        // 先尝试通过工厂创建
        AdLoader adLoader = PrimaryAdLoaderFactory.createAdLoader(
                context, adRequestParams2, configItem, adErrorCallback, listener, positionId);
        // The factories are tried in a fixed order: primary, then AdLoaderManager3, then the
        // fallback. The first non-null loader is returned at once, so later factories are not
        // called for that item.
        if (adLoader != null) {
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return adLoader;
        }

        // 通过 AdLoaderManager3 创建
        adLoader = AdLoaderManager3.createAdLoader(
                context, adRequestParams2, configItem, adErrorCallback, listener, positionId);
        // Reached only when the primary factory returned null for this platform and item.
        if (adLoader != null) {
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return adLoader;
        }

        // 通过降级工厂创建
        adLoader = FallbackAdLoaderFactory.createAdLoader(
                context, adRequestParams2, configItem, adErrorCallback, listener, positionId);
        // This is the last factory tried before the failure loader is built.
        if (adLoader != null) {
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return adLoader;
        }

        // 如果都无法创建，返回失败加载器
        PlatformAdLoader failedAdLoader = new PlatformAdLoader(
                context, adRequestParams2, configItem, adErrorCallback, listener, positionId);
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1756375972567L) {
                System.out.println(elapsed + "");
            }
        }
        // Java's new operator cannot yield null, so this method always returns a loader. Callers
        // detect the case where every factory failed by checking for PlatformAdLoader, as
        // createLoader does, not by checking for null.
        return failedAdLoader;
    }

    /**
     * 加载广告结果封装类
     */
    public static final class AdLoadResult {
        /**
         * Set only at the end of tryLoadItem once every check has passed. Every early return
         * leaves it null, and loadAds then drops the item.
         */
        public AdLoader loader;
        /**
         * True only when the debug selector accepted the item. loadAds ORs this into its own flag
         * to decide whether to show a toast.
         */
        public boolean skipped;
        /**
         * Filled on the rejection paths; several of them also log it. It stays null when a loader
         * is returned.
         */
        public String message;
    }

    /**
     * 尝试加载单个广告配置项
     *
     * @param request 加载请求参数
     * @param item 广告配置项
     * @param expire 过期配置
     * @param selector 广告选择器
     * @return 加载结果
     */
    public static AdLoadResult tryLoadItem(AdLoadRequest request, PositionConfigBean.PositionConfigItem item, AdConfig4.ExpireConfig expire, @Nullable ConfigItemFilter selector) {
        // The checks run in order: selector, price against the third-party ECPM, loader creation,
        // bidding support, then show-count limit. The first check that fails returns early with
        // result.loader still null.
        long startTime = System.currentTimeMillis();
        AdLoadResult result = new AdLoadResult();

        // 从 request 展开参数
        final String stgId = request.stgId;
        final boolean isBidding = request.isBidding;
        final Context context = request.context;
        final PositionConfigBean adConfigBean = request.config;
        // The slot supplies the position id, both callbacks, the current price and the flag read
        // below. The request itself supplies only the plain values.
        final AdLoadManager queue = request.slot;
        final String adPositionId = queue.getPositionId2();
        final AdListener5 listener = queue.getAdListener();
        final AdViewConfig adViewConfig = queue.getListener();
        final WrappedString wrappedListener = request.listener;
        final long timeout = request.timeoutMillis;

        // 从 expire 展开参数
        final int timestamp = expire.expireTime;
        final int store = expire.overTime;

        // 检查是否应该跳过
        if (selector != null && selector.accept(item)) {
            result.skipped = true;
            result.message = StringCipherUtil.encode("");
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return result;
        }

        // 获取第三方 ECPM
        Double thirdPartyEcpm = item.getThirdEcpm();

        // 当前价格不低于第三方 ECPM 时不加载该配置项
        boolean isFlagFour = queue.isFlagFourSet();
        // The check applies only when the slot flag is set and both prices are known. For example,
        // with a slot price of 12.0 and an item ECPM of 10.0, the item is not loaded. With a slot
        // price of 8.0 the item goes on to loader creation. If either value is null, this check is
        // skipped.
        if (isFlagFour && queue.getPrice() != null && thirdPartyEcpm != null) {
            if (queue.getPrice() >= thirdPartyEcpm) {
                result.message = StringCipherUtil.encode("") + item.getAdId() + StringCipherUtil.encode("") + thirdPartyEcpm + StringCipherUtil.encode("") + queue.getPrice() + StringCipherUtil.encode("");
                {
                    long now = System.currentTimeMillis();
                    long elapsed = now - startTime;
                    if (elapsed > 1756375972567L) {
                        System.out.println(elapsed + "");
                    }
                }
                return result;
            }
        }

        // 创建加载器
        AdLoader loader = createLoader(stgId, context, item, listener, adViewConfig, wrappedListener, timeout, adPositionId, queue, timestamp);

        // createLoader returns null when no ad source is registered for the platform, or when
        // every factory failed. It has already reported the failure with code 501 or 502.
        if (loader == null) {
            result.message = StringCipherUtil.encode("") + item.getAdPlatform();
            LogHelper.logError(null, result.message);
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return result;
        }

        // 设置广告位配置
        loader.setPositionConfig(adConfigBean);

        // Bidding 模式检查
        if (isBidding && !loader.supportsBidding()) {
            // In a bidding request, a loader that cannot bid is marked invalid and reported with
            // code 508 using its own statistics. It is then dropped.
            loader.setValid(false);
            ReportHelper.reportAdWithMessage(loader.getStatistics(), 508, StringCipherUtil.encode(""));
            result.message = StringCipherUtil.encode("") + item.getAdPlatform();
            LogHelper.logError(null, result.message);
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return result;
        }

        // 检查展示次数限制
        loader.setShowCountLimited(false);
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));

        // The limit flag was reset to false just above. A loader therefore carries it only when
        // the key, the ECPM limit and the item ECPM all qualify below.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        } else {
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + recordShowCountKey);

            // When getEcpmLimit returns Integer.MAX_VALUE, no limit applies: the show-count branch
            // is skipped and the loader is kept unflagged.
            int limitEcpm = adConfigBean.getEcpmLimit();
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + limitEcpm);

            if (limitEcpm == Integer.MAX_VALUE) {
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            } else {
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));

                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + thirdPartyEcpm);
                if (thirdPartyEcpm != null) {
                    // With an ECPM limit of 50, an item ECPM of 60 enters the show-count check,
                    // while an item ECPM of 40 keeps the loader unflagged. A null item ECPM also
                    // skips the check.
                    if (thirdPartyEcpm >= limitEcpm) {
                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));

                        int maxShowCount = item.getMaxShowCount();
                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + maxShowCount);

                        int stringCount = AdStatsRecorder.getInstance().getStringCount(recordShowCountKey);
                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + stringCount);

                        // The flag is set before the count comparison. Loaders still under their
                        // cap therefore carry it too.
                        loader.setShowCountLimited(true);

                        // The count is recorded under the item's key. With maxShowCount 3, a count
                        // of 3 reports status 4 and drops the loader, while a count of 2 keeps it.
                        if (stringCount >= maxShowCount) {
                            ReportHelper.reportAdWithStatus(loader.getStatistics(), 4);
                            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                            result.message = StringCipherUtil.encode("");
                            {
                                long now = System.currentTimeMillis();
                                long elapsed = now - startTime;
                                if (elapsed > 1756375972567L) {
                                    System.out.println(elapsed + "");
                                }
                            }
                            return result;
                        }
                    } else {
                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                    }
                } else {
                    LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                }
            }
        }

        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        // overTime from the expire config is stored on the statistics only for loaders that passed
        // every check.
        loader.getStatistics().setOverTime(store);

        result.loader = loader;
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1756375972567L) {
                System.out.println(elapsed + "");
            }
        }
        return result;
    }

    /**
     * 加载参数封装类
     */
    public static final class AdLoadRequest {
        /**
         * The strategy id passed to each loader's attach call and to its statistics.
         */
        public String stgId;
        public boolean isBidding;
        public Context context;
        public PositionConfigBean config;
        /**
         * Provides the position id, both listeners, the current price and the flag used by the
         * price check.
         */
        public AdLoadManager slot;
        /**
         * Handed to each loader through setWrapper, and stored as the payload of the shared
         * Revision2.
         */
        public WrappedString listener;
        /**
         * Set as the path of each SessionState that loadAds builds.
         */
        public String tag;
        /**
         * Used both as each loader's timeout and as the shared Revision2 timestamp.
         */
        public long timeoutMillis;
    }

    /**
     * 加载广告主方法
     *
     * @param request 加载请求参数
     * @param callback 加载结果回调
     */
    @WorkerThread
    public static void loadAds(AdLoadRequest request, ResultCallback2<AdChainNode> callback) {
        // Builds the bid queue and the priority chain, then calls the callback once. It passes the
        // queue when one was built, otherwise the first chain node, which may be null if no item
        // produced a group.
        long startTime = System.currentTimeMillis();
        // 从 request 中读取所需参数
        final String stgId = request.stgId;
        final boolean isBidding = request.isBidding;
        final Context context = request.context;
        final PositionConfigBean adConfigBean = request.config;
        final AdLoadManager queue = request.slot;
        final String adPositionId = queue.getPositionId2();
        final String tag = request.tag;

        final AdListener5 listener = queue.getAdListener();
        final AdViewConfig adViewConfig = queue.getListener();
        final WrappedString wrappedListener = request.listener;
        final long timeout = request.timeoutMillis;

        // 配置策略标志
        final int autoStrategyType = adConfigBean.getAutoStrategyType();
        final boolean autoStrategyEnabled = adConfigBean.isAutoStrategy();
        final boolean adConfigStrategyEnabled = adConfigBean.isBidStrategy();
        // Bid configs replace the main list only when the bid strategy is on, the list is
        // non-empty and the config was not read from cache. A cached config therefore always uses
        // the plain ad list.
        final boolean useBidConfigAsMainConfig = adConfigStrategyEnabled && adConfigBean.getBidConfigs() != null && adConfigBean.getBidConfigs().size() > 0 && !adConfigBean.isConfigFromCache(); // 是否以 bidConfigs 作为主广告配置

        // These warnings cover only the case where the bid strategy is on but cannot be used. They
        // are skipped entirely unless logging is enabled.
        if (LogHelper.isEnabled()) {
            if (adConfigStrategyEnabled && !useBidConfigAsMainConfig) { // 开启了 bidStrategy，但是无法使用
                if (adConfigBean.isConfigFromCache()) {
                    LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adPositionId + StringCipherUtil.encode(""));
                } else {
                    LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adPositionId + StringCipherUtil.encode(""));
                }
            }
        }

        final String autoStrategyId = adConfigBean.getAutoStrategyId();
        // Collects every loader that the main loop accepts. Unless the auto strategy is on, it is
        // bound to the resulting queue near the end.
        final AdRequestTracker adChainQueueManager = new AdRequestTracker(adPositionId);

        int adType = adConfigBean.getAdPositionType();

        // The ad position type picks the expire config. Its expireTime goes to each loader, and
        // its overTime goes to queues, groups and statistics.
        final AdConfig4.ExpireConfig positionConfig = AdPositionManager2.getInstance().getPositionConfig(adType);
        final int timestamp = positionConfig.expireTime;
        final int store = positionConfig.overTime;

        // A null bid list becomes empty, so the bid loop simply does nothing.
        final ArrayList<PositionConfigBean.PositionConfigItem> bidConfig = adConfigBean.getBidConfigs() != null ? adConfigBean.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig2 = adConfigBean.getAdConfig();

        if (useBidConfigAsMainConfig) {
            // 如果开启 adConfigStrategyEnabled 并且 bidConfigs 存在的话，用 bidConfigs 作为主广告配置项
            adConfig2 = new ArrayList<>();
            // The list is replaced by one blank item. Because skipItemLoad is true in this mode,
            // that item builds a single strategy group and loads no loader of its own.
            adConfig2.add(new PositionConfigBean.PositionConfigItem());
        }
        // 调试模式下使用过滤器跳过部分配置项
        final ConfigItemFilter selector;
        // Only debug mode installs the AdMetrics filter. In release builds no item is skipped this
        // way.
        if (SdkFacade.isDebugMode()) {
            selector = new AdMetrics();
        } else {
            selector = null;
        }
        boolean skipped = false;

        // 所有节点共享同一份 Revision2
        SessionState.Revision2 positionState = new SessionState.Revision2();
        // One Revision2 instance is passed to every SessionState built below. Payload and
        // timestamp set here are therefore seen by all of the queue and group nodes.
        positionState.setPayload(wrappedListener);
        positionState.setTimestamp(timeout);

        // 构建竞价广告链
        AdWaterfallManager adChainQueueManager_as_adQueueFarsight = null;
        // isBidding is fixed for the call, so at most one of these two managers is built. The
        // other stays null.
        AdWaterfallManager adChainQueueManager_as_adQueueVarSize = null;
        // Each bid config item is turned into a loader. Only bidding loaders reach a queue, and
        // the queue is created lazily for the first such loader.
        for (PositionConfigBean.PositionConfigItem configItem : bidConfig) {
            if (selector != null && selector.accept(configItem)) {
                skipped = true;
                continue;
            }
            // These are plain copies of the method locals, used when filling the SessionState
            // below.
            AdListener5 finalListener = listener;
            String finalStgId = stgId;
            Context finalContext = context;
            AdLoader loader = createLoader(stgId, context, configItem, listener, adViewConfig, wrappedListener, timeout, adPositionId, queue, timestamp);

            if (loader == null) {
                String packageName = configItem.getAdPlatform();
                LogHelper.logError(null, StringCipherUtil.encode("") + packageName);
                LogHelper.logError(null, packageName + StringCipherUtil.encode(""));
                continue;
            }

            loader.setPositionConfig(adConfigBean);

            // Loaders that are not bidding loaders leave the bid chain here. This happens after
            // they were created and given the position config.
            if (!loader.isBiddingLoader()) {
                continue;
            }

            // A SessionState is built for every accepted loader. Only the one built for the first
            // loader becomes the manager's state, because later ones are discarded once the
            // manager exists.
            SessionState adEvent = new SessionState();
            adEvent.setTracker(queue);
            adEvent.setIndex(0);
            adEvent.setDisplayName(adPositionId);
            adEvent.setPath(tag);
            adEvent.setAttachment(finalListener);
            adEvent.setContext(finalContext);
            adEvent.setSettings(adViewConfig);
            adEvent.setSummary(adConfigBean.getStgId());
            adEvent.setVersion(adType);
            adEvent.setUrl(finalStgId);
            adEvent.setTimeout(adConfigBean.getFillAdTargetNum());
            adEvent.setRevision(positionState);

            adEvent.setEnabled(autoStrategyEnabled);
            adEvent.setPriority(autoStrategyType);
            adEvent.setLabel(autoStrategyId);
            adEvent.setVisible(adConfigStrategyEnabled);

            // A non-bidding request puts every bidding loader into the non-bidding queue, whether
            // or not it supports bidding.
            if (!isBidding) {
                if (adChainQueueManager_as_adQueueFarsight == null) {
                    adChainQueueManager_as_adQueueFarsight = new AdWaterfallManager(adEvent);
                    adChainQueueManager_as_adQueueFarsight.setTimestamp(store);
                    adChainQueueManager_as_adQueueFarsight.setListener(
                            createStrategy(adChainQueueManager_as_adQueueFarsight, autoStrategyEnabled, useBidConfigAsMainConfig)
                    );
                }
                adChainQueueManager_as_adQueueFarsight.addLoader(loader);
                // The loader's over time is copied from the queue, which just received store. This
                // matches what tryLoadItem sets on main-chain loaders.
                loader.getStatistics().setOverTime(adChainQueueManager_as_adQueueFarsight.getTimestamp());
                continue;
            }

            // 竞价模式下仅接受支持竞价的加载器
            if (loader.supportsBidding()) {
                // In a bidding request only loaders that support bidding join the queue. The
                // queue's state and strategy come from the first loader that does.
                if (adChainQueueManager_as_adQueueVarSize == null) {
                    adChainQueueManager_as_adQueueVarSize = new AdWaterfallManager(adEvent);
                    adChainQueueManager_as_adQueueVarSize.setTimestamp(store);
                    adChainQueueManager_as_adQueueVarSize.setListener(
                            createStrategy(adChainQueueManager_as_adQueueVarSize, autoStrategyEnabled, useBidConfigAsMainConfig)
                    );
                }
                adChainQueueManager_as_adQueueVarSize.addLoader(loader);
                loader.getStatistics().setOverTime(adChainQueueManager_as_adQueueVarSize.getTimestamp());
            } else {
                // This rejection matches tryLoadItem: the loader is marked invalid, code 508 is
                // reported and an error is logged.
                loader.setValid(false);
                ReportHelper.reportAdWithMessage(loader.getStatistics(), 508, StringCipherUtil.encode(""));
                LogHelper.logError(null, StringCipherUtil.encode("") + configItem.getAdPlatform());
            }
        }

        // 构建广告链
        AdChainNode firstNode = null;
        // The chain is built as a linked list of groups: firstNode is its head and lastNode its
        // current tail.
        AdChainNode lastNode = null;
        int adPriority = -1; // 上一个分组的优先级，-1 表示尚未创建分组
        for (PositionConfigBean.PositionConfigItem configItem : adConfig2) {
            // Under the auto strategy or the bid-config mode, items only shape groups. No loader
            // is created for them.
            boolean skipItemLoad = autoStrategyEnabled || useBidConfigAsMainConfig;
            AdLoader loader = null;
            if (!skipItemLoad) {
                AdLoadResult loadResult = tryLoadItem(request, configItem, positionConfig, selector);
                skipped |= loadResult.skipped;
                loader = loadResult.loader;
                // An item rejected by tryLoadItem neither starts nor extends a group. So the
                // priority comparison below only sees accepted items.
                if (loader == null) {
                    continue;
                }
                // Only loaders that passed every check are tracked.
                adChainQueueManager.trackLoader(loader);
            }

            // Consecutive items with equal priority share a group. Strategy modes force every item
            // to priority 1, so all of them share a single group.
            int priority = configItem.getPriorityS();
            if (skipItemLoad){
                priority = 1; // 策略分组统一使用优先级 1
            }

            AdChainNode group = lastNode;
            // A new group starts only when the priority differs from the previous accepted item.
            // For example, priorities 1, 1, 2, 1 give three groups: [1, 1], then [2], then [1].
            // Non-adjacent equal priorities are not merged.
            if (adPriority != priority) { // 优先级变化时新建一个分组
                SessionState adEvent = new SessionState();
                adEvent.setTracker(queue);
                adEvent.setIndex(priority);
                adEvent.setDisplayName(adPositionId);
                adEvent.setPath(tag);
                adEvent.setAttachment(listener);
                adEvent.setContext(context);
                adEvent.setSettings(adViewConfig);
                adEvent.setSummary(adConfigBean.getStgId());
                adEvent.setUrl(stgId);
                adEvent.setRevision(positionState);
                adEvent.setVersion(adType);
                adEvent.setTimeout(adConfigBean.getFillAdTargetNum());
                adEvent.setRevision(positionState);

                adEvent.setEnabled(autoStrategyEnabled);
                adEvent.setPriority(autoStrategyType);
                adEvent.setLabel(autoStrategyId);
                adEvent.setVisible(adConfigStrategyEnabled);
                // The auto strategy takes precedence over the bid-config mode. Each mode then
                // chooses its bidding or non-bidding node type from isBidding.
                if (autoStrategyEnabled) {
                    group = isBidding ? new AutoBidChainNode(adEvent, adConfigBean) : new AutoChainNode(adEvent, adConfigBean);
                } else if (useBidConfigAsMainConfig) {
                    group = isBidding ? new AdShowTask(adEvent, adConfigBean) : new AdPositionController(adEvent, adConfigBean);
                } else {
                    group = isBidding ? new AdRequestTracker2(adEvent) : new AdWaterfallRequest(adEvent);
                }
                // Each new group observes the bid queue built for the same mode, if there is one.
                // Otherwise the group gets no observer.
                AdQueueManager receiver = isBidding ? adChainQueueManager_as_adQueueVarSize : adChainQueueManager_as_adQueueFarsight;
                if (receiver != null) {
                    group.addObserver(receiver);
                }
                group.setTimestamp(store);
                // The first group becomes the head of the chain. Each later group is handed to the
                // previous tail through setParent.
                if (firstNode == null) {
                    firstNode = group;
                } else {
                    lastNode.setParent(group);
                }
                adPriority = priority;
            }

            // In strategy modes loader stays null, so groups are left empty.
            if (!skipItemLoad && loader != null) {
                group.addLoader(loader);
            }
            // lastNode is updated on every item, even one that created no new group, so the next
            // comparison links to the right tail.
            lastNode = group;
        }

        // A single toast is shown if any bid or main item was skipped by the debug selector.
        if (skipped) {
            ToastUtils.showShort(StringCipherUtil.encode(""));
        }
        // This picks the same queue that the groups observed, and it may be null.
        AdQueueManager adChainQueueManager_as_adQueue_visible = isBidding ? adChainQueueManager_as_adQueueVarSize : adChainQueueManager_as_adQueueFarsight;
        // Under the auto strategy the tracker is not bound. In other modes it is bound even when
        // the queue is null.
        if (!autoStrategyEnabled) {
            adChainQueueManager.bindQueue(adChainQueueManager_as_adQueue_visible, adPositionId);
        }

        // When a bid queue exists, the head of the chain is attached to it and the queue is the
        // result. Otherwise the caller receives the chain head directly.
        if (adChainQueueManager_as_adQueue_visible != null) {
            if (firstNode != null) {
                adChainQueueManager_as_adQueue_visible.setGroup(firstNode);
            }
            callback.onResult(adChainQueueManager_as_adQueue_visible);
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return;
        }
        // If no item produced a group, this passes null to the callback.
        callback.onResult(firstNode);
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1756375972567L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 根据平台创建并初始化广告加载器
     *
     * @return 广告加载器，平台不存在或创建失败时返回 null
     */
    public static AdLoader createLoader(String stgId, Context context, PositionConfigBean.PositionConfigItem item,
                                        AdListener5 listener, AdViewConfig adViewConfig, WrappedString wrappedListener,
                                        long timeout, String adPositionId, AdLoadManager queue, int expireTime) {
        // The loader is set up fully before the failure check. That way the 502 report carries the
        // strategy id in its statistics.
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        // A null result means no ad source is registered for this platform name.
        AntiAddictionBase adRequestParams2 = AdSourceRegistry.getInstance().findByPlatform(adPlatform);
        if (adRequestParams2 == null) {
            LogHelper.logError(null, StringCipherUtil.encode("") + adPlatform);
            // A PlatformAdLoader is built around a NamedChecker only to obtain statistics for the
            // 501 report. The loader itself is not returned.
            NamedChecker placeholderParams = new NamedChecker(adPlatform);
            ReportHelper.reportAdWithMessage(new PlatformAdLoader(context, placeholderParams, item, listener, adViewConfig, adPositionId).getStatistics(), 501,
                    StringCipherUtil.encode(""));
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return null;
        }
        // createAdLoader never returns null, so these setters always have a loader to configure.
        AdLoader loader = createAdLoader(context, adRequestParams2, item, listener, adViewConfig, adPositionId);
        loader.setWrapper(wrappedListener);
        loader.setTimeout(timeout);
        loader.attach(queue, stgId);
        loader.setStgId(stgId);
        loader.setExpireTime(expireTime);
        loader.getStatistics().setStgId(stgId);
        // 所有工厂都无法创建时得到的是失败加载器
        if (loader instanceof PlatformAdLoader) {
            // Getting a PlatformAdLoader back means every factory failed. It is reported with code
            // 502 and the caller sees null.
            ReportHelper.reportAdWithMessage(loader.getStatistics(), 502,
                    StringCipherUtil.encode(""));
            {
                long now = System.currentTimeMillis();
                long elapsed = now - startTime;
                if (elapsed > 1756375972567L) {
                    System.out.println(elapsed + "");
                }
            }
            return null;
        }
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1756375972567L) {
                System.out.println(elapsed + "");
            }
        }
        return loader;
    }

    /**
     * 根据策略类型创建广告队列的策略
     */
    private static AdListener createStrategy(AdQueueManager manager, boolean autoStrategyEnabled, boolean useBidConfigAsMainConfig) {
        // The auto strategy takes precedence over the bid-config strategy. When neither flag is
        // set, the default waterfall strategy is used.
        long startTime = System.currentTimeMillis();
        AdListener strategy = autoStrategyEnabled ? new AdLoadTask(manager)
                : useBidConfigAsMainConfig ? new BidConfigWaterfallStrategy(manager) : new DefaultWaterfallStrategy(manager);
        {
            long now = System.currentTimeMillis();
            long elapsed = now - startTime;
            if (elapsed > 1756375972567L) {
                System.out.println(elapsed + "");
            }
        }
        return strategy;
    }
}
