package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    // 标志位常量
    private static final int ON_AD_CLOSED = 512;
    private static final int ON_AD_SHOW = 16;
    private static final int MAX_AD_CACHE = 2048;
    private static final int CLOSED = 256;
    private static final int AD_SHOW = 2;
    private static final int AD_CLICKED = 32;
    private static final int LOAD = 1;
    private static final int AD_SHOWN = 4;
    private static final int LOADED = 8;
    private static final int FAILED = 64;
    private static final int MIN_AD_CACHE = 128;

    @Deprecated
    public static final String DEBUG_INFO = StringCipherUtil.decode("");

    public static long timeoutMillis = 5000L;

    private static final LockHolder lock = new LockHolder();

    private long loadStartTime;
    private AdChainNode adConfig;
    public String activeSourceKey;
    private long loadEndTime;
    private long startTime;
    private int loadCount;
    private List<AdConfig> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loading = new AtomicBoolean();
    private Context context;
    private final String positionId;
    public volatile boolean released;

    public static class LoadCallback implements AdLoaderCache {

        private final String adPosId;
        private final AdLoadManager manager;

        LoadCallback(AdLoadManager manager, String adPosId) {
            this.manager = manager;
            this.adPosId = adPosId;
        }

        /**
         * 广告位配置获取完成后的回调：根据当前状态复用已有 loader、使用缓存，或上报并发起新的加载。
         *
         * @param bean 广告位配置
         */
        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            if (manager == null || manager.isAvailable()) {
                long endTime = System.currentTimeMillis();
                long delay = endTime - startTime;
                if (delay > 1756375972614L) {
                    System.out.println(delay + "");
                }
                return;
            }

            if (getListener(manager) != null) {
                getListener(manager).onConfigLoaded(bean);
            }

            // 保存广告位配置相关信息
            setUniqueId(manager, bean.getVAdPosId());
            setPositionType(manager, bean.getAdPositionType());
            setAdPositionTypeName(manager, bean.getAdPositionTypeName());
            getDispatcher(manager).onConfigReady(bean, adPosId);

            // 设置广告源 key
            if (manager.isFlagSixtyFourSet() || manager.isBackupMode()) {
                manager.activeSourceKey = String.valueOf(bean.getAdPositionType());
            } else {
                manager.activeSourceKey = manager.getPositionId();
            }

            // 自动策略或竞价策略
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                LogUtil.logVerbose(ReportHelper.reportTag, manager.getPositionId2() + StringCipherUtil.decode(""));
                AdPlatformRegistry.getInstance().refresh();
            }

            if (manager.isFlagOneSet()) {
                // 唯一 ID 非空时登记到请求缓存，登记成功则直接返回
                if (!TextUtils.isEmpty(getUniqueId(manager))) {
                    boolean isContained = AdLoadRequestCache.getInstance().addRequest(getUniqueId(manager), manager);
                    if (isContained) {
                        LogUtil.logDebug(getPageIdOf(manager), StringCipherUtil.decode("") + getLogTag(manager) + StringCipherUtil.decode("") + getUniqueId(manager) + StringCipherUtil.decode(""));
                        long endTime = System.currentTimeMillis();
                        long delay = endTime - startTime;
                        if (delay > 1756375972614L) {
                            System.out.println(delay + "");
                        }
                        return;
                    } else {
                        LogUtil.logDebug(getPageIdOf(manager), StringCipherUtil.decode("") + getLogTag(manager) + StringCipherUtil.decode("") + getUniqueId(manager) + StringCipherUtil.decode(""));
                    }
                }

                // 创建 loader 并应用
                AdLoader createdLoader = createLoader(manager, bean, false);
                if (createdLoader != null) {
                    applyLoader(manager, bean, createdLoader, adPosId);
                    long endTime = System.currentTimeMillis();
                    long delay = endTime - startTime;
                    if (delay > 1756375972614L) {
                        System.out.println(delay + "");
                    }
                    return;
                }
            }

            // 复用当前 loader
            if (manager.isFlagEightSet() && getCurrentLoader(manager) != null) {
                invokeLoaded(manager, bean, getCurrentLoader(manager));
                LogUtil.logDebug(getPageIdOf(manager), getLogTag(manager) + " " + getUniqueId(manager) + StringCipherUtil.decode(""));
                long endTime = System.currentTimeMillis();
                long delay = endTime - startTime;
                if (delay > 1756375972614L) {
                    System.out.println(delay + "");
                }
                return;
            }

            if (manager.isPaused()) {
                AdLoader pausedLoader = createLoader(manager, bean, true);
                if (pausedLoader != null) {
                    LogUtil.logInfo(getPageIdOf(manager), getLogTag(manager) + " " + getUniqueId(manager) + StringCipherUtil.decode(""));
                    getDispatcher(manager).onLoaderReused(bean);
                    if (getListener2(manager) != null) {
                        getListener2(manager).onAdLoaded();
                    }
                    long endTime = System.currentTimeMillis();
                    long delay = endTime - startTime;
                    if (delay > 1756375972614L) {
                        System.out.println(delay + "");
                    }
                    return;
                }
            }

            getDispatcher(manager).onLoadStart(bean);
            int positionType = bean.getAdPositionType();

            int timeout = AdPlatformRegistry.getInstance().getTypeConfig(positionType).timeout;

            AdSourceInfo cache = manager.getCacheRecord(adPosId);
            long costTime = cache.getLastUptime();
            // 配置为空但有策略 ID：上报后直接按失败处理
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {

                AdLoaderInfo attrs = AdLoaderInfo.create(bean);
                attrs.setOwnerHash(manager.hashCode());
                ReportHelper.applyAdConfig(attrs, bean);
                attrs.setAdPosId(adPosId);
                attrs.setLogTag(getLogTag(manager));
                attrs.setStartUptime(SystemClock.uptimeMillis());

                // 状态
                if (manager.isPreloadMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isFlagSixtyFourSet()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isBackupMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isRefreshMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isRetryMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else if (manager.isFillMode()) {
                    attrs.setLoadType(StringCipherUtil.decode(""));
                } else {
                    attrs.setLoadType(bean.isConfigFromCache() ? StringCipherUtil.decode("") : StringCipherUtil.decode(""));
                }

                attrs.setConfigFromCache(bean.isConfigFromCache());

                if (manager.isFlagSixtyFourSet()) {
                    attrs.setRequestTime(getStartTime(manager));
                } else {
                    attrs.setRequestTime(SystemClock.uptimeMillis());
                }
                attrs.setResultCode(0);
                attrs.setTimeout(timeout);
                attrs.setExtraInfo(manager.getExtraInfo());

                if (getTracker(manager) != null) {
                    attrs.setTraceId(getTracker(manager).getTraceId());
                }

                ReportHelper.reportAdSummary(attrs);
                LogUtil.logDebug(getPageIdOf(manager), getLogTag(manager) + " " + getUniqueId(manager) + StringCipherUtil.decode(""));
                ThreadUtil.post(() -> manager.notifyFailedWithBean(bean));
                long endTime = System.currentTimeMillis();
                long delay = endTime - startTime;
                if (delay > 1756375972614L) {
                    System.out.println(delay + "");
                }
                return;
            }

            long uptimeMillis = SystemClock.uptimeMillis();
            cache.setLastUptime(uptimeMillis);

            AdLoaderInfo attrs = AdLoaderInfo.create(bean);
            attrs.setAdPosId(adPosId);
            attrs.setLogTag(getLogTag(manager));
            attrs.setFillAdTargetNum(bean.getFillAdTargetNum());
            attrs.setStartUptime(uptimeMillis);

            // 状态
            if (manager.isPreloadMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isFlagSixtyFourSet()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isBackupMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isRefreshMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isRetryMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isFillMode()) {
                attrs.setLoadType(StringCipherUtil.decode(""));
            } else {
                attrs.setLoadType(bean.isConfigFromCache() ? StringCipherUtil.decode("") : StringCipherUtil.decode(""));
            }
            attrs.setTimeout(timeout);

            attrs.setConfigFromCache(bean.isConfigFromCache());
            attrs.setUsePresetCache(bean.isUsePresetCache());
            attrs.setUseLocalStgReason(bean.getUseLocalStgReason());
            attrs.setExtraInfo(manager.getExtraInfo());

            if (getTracker(manager) != null) {
                attrs.setTraceId(getTracker(manager).getTraceId());
            }

            attrs.setEcpm(manager.getEcpm());

            ReportHelper.applyAdConfig(attrs, bean);
            cache.setLoaderInfo(attrs);

            AdLoaderInfo attrs1 = AdLoaderInfo.create(bean);
            ReportHelper.applyAdConfig(attrs1, bean);
            attrs1.setAdPosId(adPosId);
            attrs1.setOwnerHash(manager.hashCode());
            attrs1.setLogTag(getLogTag(manager));
            attrs1.setStartUptime(costTime);
            // 状态
            if (manager.isPreloadMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isFlagSixtyFourSet()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isBackupMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isRefreshMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isRetryMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else if (manager.isFillMode()) {
                attrs1.setLoadType(StringCipherUtil.decode(""));
            } else {
                attrs1.setLoadType(bean.isConfigFromCache() ? StringCipherUtil.decode("") : StringCipherUtil.decode(""));
            }


            attrs1.setConfigFromCache(bean.isConfigFromCache());
            attrs1.setUseLocalStgReason(bean.getUseLocalStgReason());

            if (manager.isFlagSixtyFourSet()) {
                attrs1.setRequestTime(getStartTime(manager));
            } else {
                attrs1.setRequestTime(SystemClock.uptimeMillis());
            }

            attrs1.setResultCode(0);
            attrs1.setTimeout(timeout);
            attrs1.setExtraInfo(manager.getExtraInfo());

            if (getTracker(manager) != null) {
                attrs1.setTraceId(getTracker(manager).getTraceId());
            }
            // 上报
            ReportHelper.reportAdSummary(attrs1);

            manager.appendLog(StringCipherUtil.decode("") + getPositionId(manager));
            manager.appendLog(StringCipherUtil.decode("") + getLogTag(manager));
            manager.appendLog(StringCipherUtil.decode("") + bean.getCpAdPosId());
            manager.appendLog(StringCipherUtil.decode("") + bean.getVAdPosId());
            manager.appendLog(StringCipherUtil.decode("") + bean.getAdPosName());
            manager.appendLog(StringCipherUtil.decode("") + bean.getStgId());
            LogUtil.logInfo(
                    getPageIdOf(manager),
                    StringCipherUtil.decode("") + getPositionId(manager) +
                            StringCipherUtil.decode("") + getLogTag(manager) +
                            StringCipherUtil.decode("") + bean.getVAdPosId());

            // 发起加载
            loadAndRun(manager, adPosId, bean, () -> manager.scheduleRetry());
            long endTime = System.currentTimeMillis();
            long delay = endTime - startTime;
            if (delay > 1756375972614L) {
                System.out.println(delay + "");
            }
        }

    }

}
