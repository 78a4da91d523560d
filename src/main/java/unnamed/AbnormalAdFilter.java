/*
 * Picks cached ad loaders that belong to server-flagged platforms and starts fresh loads for them,
 * but only when a given ecpm reaches a risk threshold. loadAds is the entry point. It sets the
 * static sLoading flag and reads the threshold from AdPositionManager2's strategy, with 500 as the
 * default. It then calls fetchRiskPlatforms, whose asynchronous callback builds a lower-cased
 * platform map, runs filterLoaders over four AdLoaderCache groups into one keyed map, and passes
 * that map to loadAdLoaders. loadAdLoaders keeps the loaders that isLoadable accepts and calls
 * startLoader on each.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.AbnormalParamResp;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告异常过滤 (ecpm判断)
 */
public class AbnormalAdFilter {

    /**
     * Tag passed to the LogHelper calls in this class.
     */
    public static final String LOG_TAG = StringCipherUtil.encode("");

    /**
     * Elapsed-time limit in milliseconds; each method compares its own run time against it and
     * prints that time with System.out when it is exceeded.
     */
    private static final long MIN_HANDLE_COST_TIME = 1756375972583L;
    /**
     * Shared run guard: set in loadAds and cleared either in the below-threshold branch or at each
     * return of the fetch callback, so a loadAds call made while a fetch is outstanding returns
     * early.
     */
    private static final AtomicBoolean sLoading = new AtomicBoolean(false);

    static {
        // Runs once, when the class is initialized, before any method here executes.
        EventLogger.register(StringCipherUtil.encode(""), 2);
    }

    /**
     * Copies into outputMap the loaders from every set whose platform is in platformMap and that
     * pass all of that platform's rules; sourceText only labels log lines. A loader passes when
     * its source ad id is listed (or adIds holds the encoded special entry), its position type is
     * listed (or adPosTypes holds -99), its ecpm is strictly above the param's ecpm, and it is not
     * in bidding or server-bidding mode unless includeBid is set. Matches are keyed by loader key,
     * falling back to ad position id.
     */
    private static void filterLoaders(Collection<? extends SortedSet<LoaderEntry>> loaderCollection,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap,
            ArrayMap<String, AdLoader> outputMap,
            String sourceText) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection only logs and returns, leaving outputMap unchanged.
        if (null == loaderCollection || loaderCollection.isEmpty()) {
            LogHelper.logInfo(LOG_TAG,
                    StringCipherUtil.encode("") + sourceText + StringCipherUtil.encode(""));
            long startTime2 = System.currentTimeMillis();
            if (startTime2 - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((startTime2 - startTime) + "");
            }
            return;
        }
        for (SortedSet<LoaderEntry> loaderSet : loaderCollection) {
            // Null sets, entries and loaders are skipped one level at a time.
            if (null == loaderSet) {
                continue;
            }
            for (LoaderEntry loaderEntry : loaderSet) {
                if (null == loaderEntry) {
                    continue;
                }
                AdLoader adLoader = loaderEntry.loader;
                if (null == adLoader) {
                    continue;
                }
                if (LogHelper.isEnabled()) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                            + sourceText + StringCipherUtil.encode("") + loaderEntry.toString());
                }
                // A loader with no ad source gets a fixed encoded fallback key, which must itself
                // appear in platformMap for the loader to pass.
                final String platform;
                if (null != adLoader.getAdSource()) {
                    platform = adLoader.getAdSource().getKey();
                } else {
                    platform = StringCipherUtil.encode("");
                }
                // buildPlatformMap lower-cases its keys, so the lookup lower-cases too; a source
                // key "ABC" matches a server platform "abc".
                if (!platformMap.containsKey(platform.toLowerCase())) {
                    if (LogHelper.isEnabled()) {
                        LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                                + platformMap.keySet().toString());
                    }
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = platformMap.get(platform.toLowerCase());
                if (null == param) {
                    continue;
                }
                // 判断是否在要过滤的广告id列表中
                if (!param.getAdIds().contains(StringCipherUtil.encode("")) && !param.getAdIds().contains(adLoader.getSourceAdId())) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                            + sourceText + StringCipherUtil.encode("") + adLoader.getSourceAdId());
                    continue;
                }
                // 判断广告位类型是否包含在内
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(adLoader.getAdPositionType())) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                            + sourceText + StringCipherUtil.encode("") + adLoader.getAdPositionType());
                    continue;
                }
                // 判断是否需要加载
                if (param.getEcpm() >= adLoader.getEcpm()) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                            + sourceText + StringCipherUtil.encode("")
                            + adLoader.getEcpm() + StringCipherUtil.encode("") + param.getEcpm());
                    continue;
                }
                // 判断是否包含竞价
                if (!param.isIncludeBid() && (adLoader.isBiddingMode() || adLoader.isServerBiddingMode())) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                            + sourceText + StringCipherUtil.encode(""));
                    continue;
                }
                final String key;
                // An empty or null loader key falls back to the ad position id, so two loaders
                // without keys on the same position share one slot.
                if (TextUtils.isEmpty(adLoader.getLoaderKey())) {
                    key = adLoader.getAdPositionId();
                } else {
                    key = adLoader.getLoaderKey();
                }
                LogHelper.logInfoLeveled(LOG_TAG, StringCipherUtil.encode("")
                        + sourceText + StringCipherUtil.encode("") + key, 1);
                // The loader is changed in place, so both flags stay on the object held by its
                // cache group, whether or not loadAdLoaders later starts it.
                adLoader.setForceReload(true);
                adLoader.setLoadMode(2);
                // A later match with the same key replaces the earlier one, including matches from
                // the other cache groups filtered after this call.
                outputMap.put(key, adLoader);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Runs isLoadable on each non-null loader in the map that filterLoaders built and starts each
     * one it accepts; a null or empty map returns at once.
     */
    private static void loadAdLoaders(final Context context, ArrayMap<String, AdLoader> data) {
        long startTime = System.currentTimeMillis();
        if (null == data || data.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        for (String key : data.keySet()) {
            AdLoader adLoader = data.get(key);
            if (null == adLoader) {
                continue;
            }
            // A loader whose position is already served or pending somewhere in the cache groups
            // is not started again.
            boolean isAdLoadable = isLoadable(adLoader);
            if (!isAdLoadable) {
                continue;
            }
            startLoader(context, adLoader);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 请求后台接口，查询是否有异常广告
     */
    private static void fetchRiskPlatforms(final Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long startTime = System.currentTimeMillis();
        // Chooses between two literals by EnvConfig mode: 0 selects the first, any other mode the
        // second, and the result is then encoded.
        String domain = StringCipherUtil.encode(ModuleRegistry.getInstance(EnvConfig.class).getMode() == 0 ?
                "" : "");
        // The value returned here is used as the request URL.
        String fullUrl = DeviceInfoHelper.buildSignature(domain,
                StringCipherUtil.encode(""),
                StringCipherUtil.encode(""));
        // The request is sent asynchronously, so this method returns before the response arrives,
        // and the callback receives either a list or null.
        ApiRequest request = (ApiRequest) ApiRequest2.newBuilder(SdkFacade.getApp())
                .setUrl(fullUrl)
                .setListener(new Callbacks.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        List<AbnormalParamResp.AbnormalParam> data = null;
                        // A null response, or a body that parses to null, leaves data null, so the
                        // callback sees the same result as on a network error.
                        if (null != response) {
                            if (SdkFacade.isDebugMode()) {
                                LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + response.toString());
                            }
                            // Parsed with fastjson into AbnormalParamResp; only its risk-platform
                            // list is passed on.
                            AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                            if (null != resp) {
                                data = resp.getRiskPlatforms();
                            }
                        }
                        if (null != callback) {
                            callback.onChanged(data);
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                            System.out.println((endTime - startTime) + "");
                        }
                    }
                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // Passing null makes the loadAds observer take its empty branch, which
                        // clears sLoading.
                        if (null != callback) {
                            callback.onChanged(null);
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                            System.out.println((endTime - startTime) + "");
                        }
                    }
                })
                .setRetryCount(1)
                .setErrorHandler(new DefaultRetryPolicy(15 * 1000, 3, 1f))
                .build2();
        // Only queues the request; the listeners run later.
        request.sendAsync();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 根据传入的ecpm值判断是否需要查询异常广告平台并加载相应的广告
     */
    public static void loadAds(final Context context, double ecpm) {
        // Compares ecpm against the risk threshold and, when it is at or above it, fetches flagged
        // platforms and reloads the matching cached loaders. sLoading stays set from here until
        // the threshold branch or the fetch callback clears it.
        long startTime = System.currentTimeMillis();
        // Returns immediately while an earlier call's fetch is still outstanding.
        if (sLoading.get()) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        sLoading.set(true);
        LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
        // 判断传入的广告类型ecpm值是否大于配置在后台的ecpm值
        double riskEcpm = 500;
        // 500 is kept only when getStrategy returns null; a non-null strategy replaces it with its
        // riskEcpm, whatever that value is.
        AdConfig4.RiskShowConfig riskShowConfig = AdPositionManager2.getInstance().getStrategy();
        if (null != riskShowConfig) {
            riskEcpm = riskShowConfig.riskEcpm;
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + riskEcpm);
        }
        // The test is strictly less-than: an ecpm of 480 against 500 clears sLoading and stops,
        // while exactly 500 goes on to the fetch.
        if (ecpm < riskEcpm) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + ecpm
                    + StringCipherUtil.encode("") + riskEcpm);
            sLoading.set(false);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        // 请求后台接口，查询脏数据平台
        fetchRiskPlatforms(new Observer<List<AbnormalParamResp.AbnormalParam>>() {
            // Receives the flagged platform list, or null after a failed or empty response; in
            // both the null and empty cases sLoading is cleared and nothing is loaded.
            @Override
            public void onChanged(List<AbnormalParamResp.AbnormalParam> params) {
                long startTime = System.currentTimeMillis();
                if (null == params || params.size() < 1) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
                    sLoading.set(false);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                        System.out.println((endTime - startTime) + "");
                    }
                    return;
                }
                // One entry per lower-cased platform name, used by every filterLoaders call below.
                ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = buildPlatformMap(params);
                if (SdkFacade.isDebugMode()) {
                    LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + JSON.toJSONString(platformMap));
                }
                // 在loader缓存中过滤
                ArrayMap<String, AdLoader> needLoadLoaderMap = new ArrayMap<>();
                // The four cache groups are filtered in this order into one map; if a key matches
                // in several groups, the loader from the later group is the one kept.
                filterLoaders(AdLoaderCache.getSettings().getLoaderSets(), platformMap, needLoadLoaderMap, StringCipherUtil.encode(""));
                filterLoaders(AdLoaderCache.getPool().getLoaderSets(), platformMap, needLoadLoaderMap, StringCipherUtil.encode(""));
                filterLoaders(AdLoaderCache.getFactory().getLoaderSets(), platformMap, needLoadLoaderMap, StringCipherUtil.encode(""));
                filterLoaders(AdLoaderCache.getRegistry().getLoaderSets(), platformMap, needLoadLoaderMap, StringCipherUtil.encode(""));
                // 加载异常平台广告
                loadAdLoaders(context, needLoadLoaderMap);
                sLoading.set(false);
                LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                    System.out.println((endTime - startTime) + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Builds a map from each param's lower-cased platform name to the param. If two params share a
     * name ignoring case, the later one replaces the earlier. For example, [Abc with ecpm 100, abc
     * with ecpm 200] yields a single entry, abc mapped to the ecpm-200 param.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> data) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = new ArrayMap<>();
        // platform->params
        for (AbnormalParamResp.AbnormalParam param : data) {
            platformMap.put(param.getPlatform().toLowerCase(), param);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
            System.out.println((endTime - startTime) + "");
        }
        return platformMap;
    }

    /**
     * Returns false for a loader that has no load manager, has flag sixty-four set, is in backup
     * mode, or is a banner type. It also returns false when the position already has a loader in
     * the settings group, a cached loader in the pool, an available loader in the factory, or a
     * load record in the registry. Checks run in that order, the first hit returns false, and true
     * means none applied.
     */
    private static boolean isLoadable(final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (null == adLoader || null == adLoader.getLoadManager()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        AdLoadManager manager = adLoader.getLoadManager();
        boolean isFlagSixtyFourSet = manager.isFlagSixtyFourSet();
        if (isFlagSixtyFourSet) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                    + adLoader.getAdPositionId() + StringCipherUtil.encode("") + adLoader.getSourceAdId()
                    + StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        boolean isBackMode = manager.isBackupMode();
        if (isBackMode) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                    + adLoader.getAdPositionId() + StringCipherUtil.encode("") + adLoader.getSourceAdId()
                    + StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        boolean isBannerType = manager.isBannerType();
        if (isBannerType) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + adLoader.getAdPositionId()
                    + StringCipherUtil.encode("") + adLoader.getSourceAdId() + StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        // The settings group is looked up by the manager's position id, not by the loader key used
        // in filterLoaders.
        if (null != AdLoaderCache.getSettings().getLoader(manager.getPositionId())) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("") + adLoader.getAdPositionId()
                    + StringCipherUtil.encode("") + adLoader.getSourceAdId() + StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        // 仅在未关闭缓存时检查广告池
        if (!(null != manager.getLoadParams() && manager.getLoadParams().isCacheDisabled())
                && null != AdLoaderCache.getPool().getCachedLoader(manager.getLoadCountText(), true)) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                    + adLoader.getAdPositionId() + StringCipherUtil.encode("") + adLoader.getSourceAdId()
                    + StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        // Each lookup uses a different key taken from the manager, so the four cache groups are
        // queried independently.
        if (null != AdLoaderCache.getFactory().getAvailableLoader(manager.getCountText(),
                manager.getPositionId2(), manager.getPositionKey(), true)) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                    + adLoader.getAdPositionId() + StringCipherUtil.encode("") + adLoader.getSourceAdId()
                    + StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        if (null != AdLoaderCache.getRegistry().getLoadRecord(manager.getLoadCountText2())) {
            LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                    + adLoader.getAdPositionId() + StringCipherUtil.encode("") + adLoader.getSourceAdId()
                    + StringCipherUtil.encode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
            System.out.println((endTime - startTime) + "");
        }
        return true;
    }

    /**
     * Creates a new AdLoadManager for the loader's ad position id and calls reset on it. The
     * passed AdLoader supplies only its position id and log text; it is not itself started here.
     */
    private static void startLoader(Context context, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader returns without creating a manager.
        if (null == context || null == adLoader) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > MIN_HANDLE_COST_TIME) {
                System.out.println((endTime - startTime) + "");
            }
            return;
        }
        LogHelper.logInfo(LOG_TAG, StringCipherUtil.encode("")
                + adLoader.getAdPositionId() + StringCipherUtil.encode(""));
        WrappedString setId = new WrappedString(adLoader.getAdPositionId());
        AdLoadManager loadManager = new AdLoadManager(context, setId);
        loadManager.reset();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > MIN_HANDLE_COST_TIME) {
            System.out.println((endTime - startTime) + "");
        }
    }

}
