/*
 * Runs a waterfall of ad loaders over a prioritized list of AdItemWrapper entries, starting one
 * band of priorities at a time and stopping once a loaded ad is found. Loaders enter through
 * addLoader, which records each key once, hands the loader to a channel and posts a request to a
 * main-looper handler. That handler turns requests into loadAd calls unless the queue is stopped
 * or AppFlags.paused is set. loadAd lets one background pass run at a time; doLoad computes a
 * range with getPriorityRange and starts the unstarted entries in it through loadInRange, each
 * with a timeout message. Both onLoaderDone and the timeout call tryLoad, which picks the first
 * successful entry, sets stopped and removes unrequested loaders from the dispatcher's chain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadQueue implements AdQueue{
    /**
     * Handler message codes: MSG_REQUEST comes from addLoader, MSG_LOAD triggers loadAd, and
     * MSG_TIMEOUT carries the expired AdLoader in obj.
     */
    private final static int MSG_REQUEST = 2;
    private final static int MSG_LOAD = 3;
    private final static int MSG_TIMEOUT = 4;
    private static final int NO_INDEX = -1;

    /**
     * Values for arg1 of MSG_REQUEST. MODE_PREFERRED is used when addLoader gets bottom true, and
     * only then is the loader priority forwarded to MSG_LOAD.
     */
    private static final int MODE_NORMAL = 1;
    private static final int MODE_PREFERRED = 2;

    private final ChannelFactory channelFactory;
    /**
     * Keys already passed to addLoader; a repeated key makes addLoader return without enqueuing or
     * posting. Only clearAll and destroy empty it.
     */
    public final Set<String> loadedKeys;
    /**
     * True while a doLoad pass is scheduled or running. loadAd takes it with compareAndSet and
     * doLoad releases it in finally, so at most one pass runs at a time.
     */
    private final AtomicBoolean loading;
    /**
     * Set when tryLoad picks a ready entry or markStopped is called, and nothing in this class
     * resets it. Afterwards requests go to checkAndReload, and doLoad and tryLoad return early.
     */
    private final AtomicBoolean stopped;
    private String positionId;
    private final AdChainLoader dispatcher;

    private boolean isDebugEnabled() {
        return LogHelper.isEnabled();
    }

    public final Handler handler;
    /**
     * Entries in the order the waterfall walks them; list order decides which entry counts as
     * first and breaks ties in compareLoaders. It must be set through setLoaderEntries before
     * startLoading, because doLoad's helpers iterate it without a null check.
     */
    public List<AdItemWrapper> loaderEntries;
    private String logPrefix;
    private String debugTag;
    private String logTag;

    public AdLoadQueue(AdChainLoader dispatcher) {
        this.dispatcher = dispatcher;
        this.loading = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        // Bound to the main looper, so requests, timeouts and the follow-up loads posted by doLoad
        // are all handled on the main thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_REQUEST) {
                    boolean priorityMode = msg.arg1 == MODE_PREFERRED;
                    // A normal-mode request forwards NO_INDEX. The priority reaches loadAd only as
                    // log text and never limits which entries load.
                    int requestId = priorityMode ? msg.arg2 : NO_INDEX;
                    String eventName = (String) msg.obj;
                    if (stopped.get()) {
                        String priorityDesc = priorityMode ? StringCipherUtil.encode("") : StringCipherUtil.encode("");
                        String logLine = StringCipherUtil.encode("") + eventName + StringCipherUtil.encode("") + priorityDesc;
                        LogHelper.logInfo(logTag, logPrefix + logLine + StringCipherUtil.encode(""));
                        // With the queue stopped, a new loader does not restart loading; the
                        // dispatcher is asked instead whether a full reload is needed.
                        checkAndReload();
                    } else {
                        Message queued = obtainMessage(MSG_LOAD, requestId, 0, eventName);
                        queued.sendToTarget();
                    }
                } else if (msg.what == MSG_LOAD) {
                    String loadKey = msg.obj == null ? null : (String) msg.obj;
                        int priority = msg.arg1;
                        // While paused, the load message is dropped rather than requeued.
                        if (!AppFlags.paused) {
                            loadAd(loadKey, priority);
                        }
                } else if (msg.what == MSG_TIMEOUT) {
                    // Posted by scheduleTimeout when a started loader has not reported back within
                    // dispatcher.loadTimeout.
                    AdLoader expired = (AdLoader) msg.obj;
                    onLoaderFinished(expired);
                }
            }
        };
        this.channelFactory = new ChannelFactory();
    }

    @Override
    public void destroy() {
        if (this.handler != null) {
            // A null token removes every pending request, load and timeout message as well as
            // posted callbacks.
            this.handler.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        // After this, tryLoad returns true at once because the list is null.
        this.loaderEntries = null;
    }

    public boolean isLoaded(AdLoader adLoader) {
        return this.loadedKeys.contains(adLoader.getLoaderKey());
    }

    @Override
    public boolean isStopped() {
        return this.stopped.get();
    }

    /**
     * Starts one background pass or, if a pass is already running, records that another is wanted.
     * The event and priority are used only in log text, here and in doLoad.
     */
    public void loadAd(String event, int priority) {
        if (this.loading.compareAndSet(false, true)) {
            if (LogHelper.isEnabled() && !TextUtils.isEmpty(event)) {
                String priorityDesc = priority > 0 ? (StringCipherUtil.encode("") + priority + StringCipherUtil.encode("")) : StringCipherUtil.encode("");
                LogHelper.logInfo(logTag, logPrefix + StringCipherUtil.encode("") + event + StringCipherUtil.encode("") + priorityDesc);
            }
            MainThreadPoster.postBackground(() -> doLoad(event, priority));
        } else {
            if (LogHelper.isEnabled() && !TextUtils.isEmpty(event)) {
                String priorityDesc = priority > 0 ? (StringCipherUtil.encode("") + priority + StringCipherUtil.encode("")) : StringCipherUtil.encode("");
                LogHelper.logInfo(logTag, logPrefix + StringCipherUtil.encode("") + event + StringCipherUtil.encode("") + priorityDesc);
            }
            // The running pass checks this flag when it finishes and posts a single MSG_LOAD, so
            // any number of overlapping calls collapse into one extra pass.
            this.reloadPending.set(true);
        }
    }

    public final AtomicBoolean reloadPending = new AtomicBoolean(false);

    /**
     * Runs as the task posted by loadAd; priorityLimit only changes the log text.
     */
    private void doLoad(String eventTag, int priorityLimit) {
        try {
            if (stopped.get()) {
                if (LogHelper.isEnabled()) {
                    String text = priorityLimit > 0 ? StringCipherUtil.encode("") : StringCipherUtil.encode("");
                    LogHelper.logInfo(logTag, logPrefix + StringCipherUtil.encode("") + eventTag + StringCipherUtil.encode("") + text + StringCipherUtil.encode(""));
                }
                // Returning here, or on a null range, still runs the finally block but skips the
                // check below, so reloadPending stays set until a later pass completes normally.
                return;
            }
            // Null means findAvailableEntry found no entry that is unstarted or still loading.
            int[] range = getPriorityRange();
            if (range == null) {
                return;
            }
            int minPriority = range[0];
            int maxPriority = range[1];
            loadInRange(minPriority, maxPriority);
            LogHelper.logInfo(logTag, logPrefix + StringCipherUtil.encode("") + eventTag + StringCipherUtil.encode(""));
        } finally {
            // Released before reloadPending is read so that the MSG_LOAD posted below can take the
            // loading flag again.
            this.loading.compareAndSet(true, false);
        }
        // 仅在正常完成后处理加载期间积压的请求
        if (this.reloadPending.compareAndSet(true, false)) {
            if (this.stopped.get()) {
                return;
            }
            LogHelper.logInfo(logTag, logPrefix + StringCipherUtil.encode(""));
            // arg1 -1 and a null event make the next loadAd skip its log lines, just as
            // startLoading does.
            handler.obtainMessage(MSG_LOAD, -1, 0, null).sendToTarget();
        }
    }

    @Override
    public void clearAll() {
        this.loadedKeys.clear();
        // Also cancels pending timeout messages, so loaders started earlier no longer time out
        // through this queue; entries and the stopped flag are kept.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void enqueueLoader(AdLoader adLoader, boolean promotionFlag) {
        addLoader(adLoader, promotionFlag);
    }

    @Override
    public boolean tryLoad(AdLoader from) {
        String fromTag = from == null ? "" : from.getSourceId();
        if (isDebugEnabled()) {
            LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + fromTag + StringCipherUtil.encode(""));
        }
        if (loaderEntries == null || loaderEntries.size() == 0 || stopped.get()) {
            if (isDebugEnabled()) {
                LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + fromTag + StringCipherUtil.encode(""));
            }
            return true;
        }
        int maxOnScreenPriority = 0;
        AdItemWrapper available = null;
        boolean secondPriorityProcessed = false; // 记录是否已处理第二优先级数据

        // 遍历所有数据，逻辑逐级向下
        for (AdItemWrapper item : loaderEntries) {
            AdLoader loader = item.loader;
            int priority = item.priority;

            // 如果已经处理到第二优先级且开始出现第三优先级，则停止
            if (secondPriorityProcessed) {
                if (isDebugEnabled()) {
                    LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + maxOnScreenPriority + StringCipherUtil.encode(""));
                }
                // Once a pending entry has been seen, scanning continues only while entries share
                // the previous entry's priority. Example: with priorities [1,1,2], where the first
                // is pending and the second succeeded, the second is picked; if the second had
                // failed, the priority-2 entry breaks the loop and the result is false.
                if(maxOnScreenPriority != priority){
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + maxOnScreenPriority + StringCipherUtil.encode(""));
                    }
                    break;
                }
            }

            // 优先级条件处理
            if (item.done.get()) {

                // A finished but failed entry does not set the flag, so a fully failed tier does
                // not block lower tiers.
                if (loader.loadFinished) {
                    if (loader.loadSucceed) {
                        // The first succeeded entry reached wins immediately, even when it sits
                        // after failed tiers.
                        available = item;
                        if (isDebugEnabled()) {
                            String priorityTag = getLoaderTag(item.loader);
                            LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + item.loader.getSourceId() + StringCipherUtil.encode("") + priority + StringCipherUtil.encode("") + priorityTag + StringCipherUtil.encode(""));
                        }
                        break;
                    }
                    if (isDebugEnabled()) {
                        String priorityTag = getLoaderTag(item.loader);
                        LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + item.loader.getSourceId() + StringCipherUtil.encode("") + priority + StringCipherUtil.encode("") + priorityTag);
                    }
                } else {
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + item.loader.getSourceId() + StringCipherUtil.encode("") + priority + StringCipherUtil.encode(""));
                    }
                    secondPriorityProcessed = true; // 标记已处理第二优先级数据
                }
            } else {
                if (isDebugEnabled()) {
                    LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + item.loader.getSourceId() + StringCipherUtil.encode("") + priority + StringCipherUtil.encode(""));
                }
                // 数据未请求，视为第二优先级处理
                secondPriorityProcessed = true;
            }

            // 记录当前优先级
            maxOnScreenPriority = priority;

        }
        if (available != null) {
            AdLoader item = available.loader;
            // From here, later requests go to checkAndReload and doLoad returns before loading.
            stopped.set(true);
            LogHelper.logDebug(logTag, logPrefix + positionId + StringCipherUtil.encode("") + item.getSourceId() + StringCipherUtil.encode("") + item.priority + StringCipherUtil.encode("") + item.getLoadDesc() + StringCipherUtil.encode(""));
            //目前存在的未请求item去除掉
            for (AdLoader head = dispatcher.headLoader; head != null; ) {
                AdLoader nextLoaderItem = head.getNextLoader();
                if (!head.isRequested()) {
                    dispatcher.removeLoader(head, true);
                    if (isDebugEnabled()) {
                        LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + head.getSourceId() + StringCipherUtil.encode("") + head.priority + StringCipherUtil.encode(""));
                    }
                }
                head = nextLoaderItem;
            }
        }
        return available != null;
    }

    /**
     * 入列
     */
    public void addLoader(AdLoader adLoader, boolean bottom) {
        // Deduplicates by getLoaderKey. This is also why the addLoader call on the timeout path
        // does nothing for a loader whose key was already recorded.
        boolean loaded = isLoaded(adLoader);
        if (loaded) {
            return;
        }
        loadedKeys.add(adLoader.getLoaderKey());
        AdChannel2 channel = getChannel(adLoader);
        channel.enqueue(adLoader, bottom);
        // The request goes through the handler rather than a direct loadAd call, so it runs on the
        // main thread after messages already queued.
        handler.obtainMessage(MSG_REQUEST, bottom ? MODE_PREFERRED : MODE_NORMAL, adLoader.priority, adLoader.getSourceId()).sendToTarget();
    }

    /**
     * 范围请求
     */
    public void loadInRange(int min, int max) {
        // The bounds are inclusive: a range of [2,4] covers priorities 2, 3 and 4. Done entries
        // are skipped, so repeated passes start each entry at most once.
        for (AdItemWrapper entry : this.loaderEntries) {
            if (entry.priority >= min && entry.priority <= max) {
                if (entry.done.get()) {
                    if (isDebugEnabled()) {
                        String tag = getLoaderTag(entry.loader);
                        LogHelper.logDebug(debugTag, logPrefix + StringCipherUtil.encode("") + entry.loader.getSourceId() + StringCipherUtil.encode("") + entry.priority + StringCipherUtil.encode("") + tag + StringCipherUtil.encode(""));
                    }
                    continue;
                }

                AdChannel2 channel = getChannel(entry.loader);
                // If the channel refuses, done stays false and the entry is tried again in a later
                // pass.
                if (channel.startLoad(entry.loader)) {
                    dispatcher.getRequestRecorder().recordRequest(dispatcher.requestInfo);
                    // An entry is marked done only after the channel accepts it, and its timeout
                    // is armed in the same step, so every started entry has a pending MSG_TIMEOUT.
                    entry.done.set(true);
                    scheduleTimeout(entry.loader);
                    LogHelper.logInfo(logTag, logPrefix + StringCipherUtil.encode("") + entry.loader.getSourceId() + StringCipherUtil.encode("") + entry.priority + StringCipherUtil.encode("") + channel.getChannelName() + StringCipherUtil.encode(""));
                } else {
                    LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.encode("") + entry.loader.getSourceId() + StringCipherUtil.encode("") + entry.priority + StringCipherUtil.encode("") + channel.getChannelName() + StringCipherUtil.encode(""));
                }
            }
        }
    }


    @Override
    public void onLoaderDone(AdLoader adLoader, boolean checkfailTime) {
        // 移除超时消息，继续队列推进
        removeTimeout(adLoader);
        // tryLoad only checks for a winner and may stop the queue; it starts no new loads itself.
        tryLoad(adLoader);
    }

    @Override
    public void onLoadError(AdLoader adLoader, int adFillResult) {
        // Only logs a warning; it neither cancels the timeout nor calls tryLoad.
        boolean adReady = adLoader.loadFinished;
        LogHelper.logWarnSections(logTag, logPrefix + StringCipherUtil.encode(""));
    }

    @Override
    public void startLoading() {
        // A null event skips loadAd's logging, and -1 marks that there is no priority.
        loadAd(null, -1);
    }

    /**
     * 找到第一个加载成功且未过期的，并返回priority
     */
    private int findReadyPriority() {
        // Scans in list order and returns the priority of the first finished, successful,
        // unexpired entry, or NO_INDEX when there is none.
        for (AdItemWrapper entry : loaderEntries) {
            if (entry.loader.loadFinished && entry.loader.loadSucceed && !entry.loader.isExpired()) {
                LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.encode("") + entry.loader.getLoadDesc() + StringCipherUtil.encode("") + entry.priority + StringCipherUtil.encode(""));
                return entry.priority;
            }
        }
        return NO_INDEX;
    }

    @Override
    public boolean compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        //若优先级号不一致，则只需要判断优先级号即可
        if (adLoader.priority == adLoader2.priority) {
            // Positions are 1-based, so 0 means not found, and a loader missing from the list
            // counts as earlier than any listed one. Example: equal priorities at positions 2 and
            // 5 give index 2 and index2 5, so the result is false.
            int index = 0, index2 = 0, currentIndex = 0;
            for (AdItemWrapper entry : loaderEntries) {
                currentIndex++;
                if (entry.loader == adLoader) {
                    index = currentIndex;
                } else if (entry.loader == adLoader2) {
                    index2 = currentIndex;
                }

                if (index > 0 && index2 > 0) {
                    break;
                }
            }

            return index > index2;
        }

        // With different priorities, the result is true when the first loader's number is larger.
        return adLoader.priority > adLoader2.priority;
    }


    /**
     * 获取优先级范围
     */
    @WorkerThread
    public int[] getPriorityRange() {
        int[] result = new int[2];

        int readyPriority = findReadyPriority();

        AdItemWrapper available = findAvailableEntry(readyPriority);
        if (available == null) {
            if (LogHelper.isEnabled()) {
                int priority = readyPriority == NO_INDEX ? loaderEntries.get(loaderEntries.size() - 1).priority : readyPriority;
                String priorityDesc = readyPriority > 0 ? (StringCipherUtil.encode("") + priority + StringCipherUtil.encode("")) : StringCipherUtil.encode("");
                LogHelper.logWarn(logTag, logPrefix + priorityDesc + StringCipherUtil.encode(""));
            }
            return null;
        }

        // When an ad is ready at priority R, the range runs from the first unfinished entry up to
        // and including R.
        if (readyPriority > 0) {
            result[0] = available.priority;
            result[1] = readyPriority;
            return result;
        }

        int firstPriority = available.priority;

        AdConfig4 cfg = AdConfigCache.loadShowStatisticsCached();
        // Without cached config, the band width falls back to 3.
        int deltaN = cfg != null ? cfg.waterfallDropNum : 3;
        int end = firstPriority + deltaN;

        // Example: the first unfinished entry has priority 2 and the drop number is 3, so end is
        // 5. If the last entry has priority 4 the range is [2,4]; if it has priority 10 the range
        // is [2,5].
        int max = Math.min(loaderEntries.get(loaderEntries.size() - 1).priority, end);
        if (LogHelper.isEnabled()) {
            LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.encode("") + available.loader.getSourceId() + StringCipherUtil.encode("") + available.loader.getLoadDesc() + StringCipherUtil.encode("") + firstPriority + StringCipherUtil.encode("") + deltaN + StringCipherUtil.encode("") + firstPriority + StringCipherUtil.encode("") + max + StringCipherUtil.encode(""));
        }

        result[0] = firstPriority;
        result[1] = max;
        return result;
    }

    @Override
    public void setLoaderEntries(List<AdItemWrapper> items) {
        // Stored by reference, not copied, so later passes see any changes the caller makes to the
        // list.
        this.loaderEntries = items;
    }

    @Override
    public void markStopped() {
        this.stopped.set(true);
    }

    @Override
    public void setPositionId(String adId) {
        this.positionId = adId;
    }

    public AdChannel2 getChannel(AdLoader adLoader) {
        // A channel is asked of the factory on every call; enqueue, startLoad and the logged
        // channel name all go through this lookup.
        return channelFactory.createChannel(adLoader);
    }

    public void checkAndReload() {
        // The dispatcher alone decides whether a stopped queue gets rebuilt.
        if (dispatcher.needsReload()) {
            LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.encode(""));
            dispatcher.reload();
        }

    }

    private Handler getHandler() {
        return this.handler;
    }

    /**
     * Handles MSG_TIMEOUT: marks the loader timed out, offers it again through addLoader, lets
     * tryLoad check for a winner, and then informs the dispatcher.
     */
    private void onLoaderFinished(AdLoader adLoader) {
        LogHelper.logWarn(logTag, logPrefix + StringCipherUtil.encode("") + adLoader.getSourceId() + StringCipherUtil.encode(""));
        adLoader.markTimeout();
        addLoader(adLoader, false);
        tryLoad(adLoader);
        LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.encode(""));
        dispatcher.onLoaderTimeout(adLoader);
    }

    private void removeTimeout(AdLoader adLoader) {
        // Handler matches obj by identity, so only the timeout of this exact loader instance is
        // cancelled.
        getHandler().removeMessages(MSG_TIMEOUT, adLoader);
    }

    private void scheduleTimeout(AdLoader adLoader) {
        Handler handler = getHandler();
        Message message = handler.obtainMessage(MSG_TIMEOUT, adLoader);
        // The delay is dispatcher.loadTimeout in milliseconds, counted from when the channel
        // accepted the load.
        handler.sendMessageDelayed(message, dispatcher.loadTimeout);
    }

    @Override
    public String getLoaderTag(AdLoader loader) {
        String popularityDesc;
        if (loader.isExpired()) {
            popularityDesc = StringCipherUtil.encode("");
        } else {
            popularityDesc = "";
        }
        if (loader.loadFinished) {
            if (loader.loadSucceed) {
                popularityDesc += StringCipherUtil.encode("");
            } else if (loader.isLoadFailed()) {
                popularityDesc += StringCipherUtil.encode("");
            } else {
                popularityDesc += StringCipherUtil.encode("");
            }
        } else if (!loader.isRequested()) {
            popularityDesc += StringCipherUtil.encode("");
        } else {
            popularityDesc += StringCipherUtil.encode("");
        }
        return popularityDesc;
    }

    public AdItemWrapper findAvailableEntry(int readyPriority) {
        // Returns the first entry that is unstarted, or started but unfinished. Finished entries
        // are passed over, but once a finished entry lies beyond readyPriority the search returns
        // null. Example: with ready priority 2 and entries at priorities 1, 2 and 3 all finished,
        // reaching priority 3 returns null.
        for (AdItemWrapper entry : loaderEntries) {
            if (!entry.done.get()) {
                return entry;
            }

            if (!entry.loader.loadFinished) {
                return entry;
            }

            if (readyPriority > 0 && entry.priority > readyPriority) {
                LogHelper.logInfo(logTag, logPrefix + StringCipherUtil.encode(""));
                return null;
            }
        }

        return null;
    }

    @Override
    public void init(String logTagPrefix, String logPrefix, String debugTag) {
        // Must run before any logging, because these values are concatenated into every log line
        // and a null prefix would appear as the text null.
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.logTag = logTagPrefix;
    }


}
