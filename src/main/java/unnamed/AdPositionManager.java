/*
 * Turns a position's config items into wrapper entries, sorts them by descending eCPM, gives them
 * dense ranks and asks AdLoaderDispatcher for a loader per item, keeping only the items that got
 * one. loadAsync runs this pipeline on a background thread and hands the result to the callback on
 * the main thread. The steps share the request context, the position config, the bidding flag and
 * the log tag and prefix set on the instance. Order matters: ranks are only correct after sorting,
 * and loadAds copies each item's rank onto its loader.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdPositionManager implements AdPositionService {
    public AdChainNode requestContext;
    public PositionConfigBean positionConfig;
    public boolean isBidding;
    public String logTag;
    public String logPrefix;
    public SessionState trackerFactory;

    public AdPositionManager(AdChainNode node, PositionConfigBean positionConfig,
                             SessionState trackerFactory, boolean isBidding) {
        this.isBidding = isBidding;
        this.positionConfig = positionConfig;
        this.requestContext = node;
        this.trackerFactory = trackerFactory;
    }

    @Override
    public void setLogInfo(String tag, String prefix) {
        logPrefix = prefix;
        logTag = tag;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    @Override
    public void loadAsync(@MainThread final ResultCallback<List<AdItemWrapper>> callback) {
        // The work runs on a background thread, and loadAndNotify posts the callback back to the
        // main thread.
        MainThreadPoster.postBackground(() -> loadAndNotify(callback));
    }

    private void loadAndNotify(ResultCallback<List<AdItemWrapper>> callback) {
        LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.decode(""));
        List<AdItemWrapper> itemList = buildItemList();
        // Sorting must come first, because assignRanks only gives equal ranks to equal eCPMs that
        // sit next to each other.
        itemList = sortByEcpm(itemList, new EcpmComparator());
        itemList = assignRanks(itemList);
        LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.decode("") + itemList.size());
        // loadAds reads the rank each item got in the previous step and copies it onto the item's
        // loader.
        List<AdItemWrapper> result = loadAds(itemList);
        MainThreadPoster.postToMain(() -> callback.onResult(result));
    }

    @Override
    public List<AdItemWrapper> buildItemList() {
        List<AdItemWrapper> result = new ArrayList<>();
        // A null or empty config list gives an empty result. Otherwise each config item gets one
        // wrapper, in list order, with no rank or loader yet.
        ArrayList<PositionConfigBean.PositionConfigItem> rawList = positionConfig.getAdConfig();
        if (rawList != null && rawList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : rawList) {
                AdItemWrapper wrapper = new AdItemWrapper();
                wrapper.item = item;
                result.add(wrapper);
            }
        }
        return result;
    }

    // The passed comparator is ignored; items are always sorted by descending eCPM.
    @Override
    public List<AdItemWrapper> sortByEcpm(List<AdItemWrapper> itemList, Comparator<AdItemWrapper> comparator) {
        Collections.sort(itemList, new EcpmComparator());
        return itemList;
    }

    // Consecutive items with the same eCPM share a rank.
    @Override
    public List<AdItemWrapper> assignRanks(List<AdItemWrapper> itemList) {
        int rank = 0;
        // The starting value makes the first item open rank 1, unless its eCPM equals it exactly.
        // Ranks are dense: eCPMs 30, 30, 20, 10 give ranks 1, 1, 2, 3.
        double lastEcpm = -999;
        for (AdItemWrapper item : itemList) {
            double currentEcpm = item.item.getEcpmPrice();
            if (lastEcpm != currentEcpm) {
                rank++;
            }
            item.rank = rank;
            if (LogHelper.isEnabled()) {
                LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.decode("") +
                        item.item.getAdId() + StringCipherUtil.decode("") + currentEcpm + StringCipherUtil.decode("") + rank);
            }
            lastEcpm = currentEcpm;
        }
        return itemList;
    }

    /**
     * Builds one request from the request context, its bid config and this instance's fields.
     * loadAds reuses it for every item.
     */
    public AdLoaderDispatcher.AdLoadRequest buildLoadContext() {
        AdLoaderDispatcher.AdLoadRequest context = new AdLoaderDispatcher.AdLoadRequest();
        context.posId = requestContext.slotId;
        context.isBidding = isBidding;
        context.context = requestContext.context;
        context.config = positionConfig;
        context.slot = requestContext.adSource;
        context.listener = requestContext.bidConfig.getListener();
        context.timeoutMillis = requestContext.bidConfig.getTimeoutMillis();
        return context;
    }

    /**
     * Returns the dispatcher's result as is. When no loader was made, it logs the result's message
     * if there is one.
     */
    public AdLoaderDispatcher.AdLoadResult loadItem(PositionConfigBean.PositionConfigItem item, AdConfigBean.ExpireConfig expireConfig, AdLoaderDispatcher.AdLoadRequest context, @Nullable ConfigItemFilter filter) {
        AdLoaderDispatcher.AdLoadResult result = AdLoaderDispatcher.tryLoadItem(context, item, expireConfig, filter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                LogHelper.logDebug(logTag, logPrefix + result.message);
            }
            return result;
        }
        return result;
    }

    @Override
    public List<AdItemWrapper> loadAds(List<AdItemWrapper> itemList) {
        LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.decode(""));
        List<AdItemWrapper> result = new ArrayList<>();
        AdConfigBean.ExpireConfig adExpireConfig = AdConfigCache.getInstance().getPositionConfig(requestContext.getBidType());
        // Metrics are only collected in debug mode. Otherwise the nullable filter is null.
        AdMetrics metrics = SdkFacade.isDebugMode() ? new AdMetrics() : null;
        AdRequestTracker slotTracker = new AdRequestTracker(requestContext.getSourceName());

        AdLoaderDispatcher.AdLoadRequest context = buildLoadContext();
        boolean isLocalNotified = false;
        for (AdItemWrapper item : itemList) {
            AdLoaderDispatcher.AdLoadResult adLoadResult = loadItem(item.item, adExpireConfig, context, metrics);
            // Skip flags are OR-ed together, so at most one toast is shown after the loop, however
            // many items were skipped.
            isLocalNotified |= adLoadResult.skipped;
            AdLoader loader = adLoadResult.loader;
            // Items without a loader are dropped, so the result can be shorter than the input. It
            // keeps the sorted order.
            if (loader == null) {
                continue;
            }
            bindLoader(item, loader);
            result.add(item);
            // Each loader is registered both with this call's slot tracker and with the request
            // context.
            slotTracker.trackLoader(loader);
            requestContext.addLoader(loader);
        }
        if (isLocalNotified) {
            AdUtils.showToast(SdkFacade.getApp(), StringCipherUtil.decode(""));
        }
        if (LogHelper.isEnabled() && result.size() > 0) {
            for (AdItemWrapper item : result) {
                LogHelper.logInfo(logTag, logPrefix + StringCipherUtil.decode("") + item.item.getAdId() + StringCipherUtil.decode("") +
                        item.loader.getPriority() + StringCipherUtil.decode("") + item.loader.rank + StringCipherUtil.decode(""));
            }
        }
        // Callers get a read-only view, so they cannot add or remove entries.
        result = Collections.unmodifiableList(result);
        logLoadFinished(result);
        return result;
    }

    public void logLoadFinished(List<AdItemWrapper> result) {
        LogHelper.logDebug(logTag, logPrefix + StringCipherUtil.decode(""));
    }

    /**
     * Links the loader and the item, carrying the eCPM rank onto the loader.
     */
    public void bindLoader(AdItemWrapper item, AdLoader loader) {
        loader.rank = item.rank;
        item.loader = loader;
    }

    public static final class EcpmComparator implements Comparator<AdItemWrapper> {
        @Override
        public int compare(AdItemWrapper lhs, AdItemWrapper rhs) {
            double l = lhs.item.getEcpmPrice();
            double r = rhs.item.getEcpmPrice();
            // Puts higher eCPM first: 30 against 20 gives -1, so 30 sorts before 20. Equal prices
            // or the same object give 0.
            return lhs == rhs ? 0 : l > r ? -1 : l < r ? 1 : 0;
        }
    }
}
