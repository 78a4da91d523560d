package unnamed;
import android.content.Context;
import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// This file shows part of a larger class: its constants and fields, a timing helper,
// and a load callback that reports failures. The rest of the class lives in other files.
// Members declared elsewhere in the class that this code uses:
//   static String getPageIdOf(AdLoadManager manager)
//   static AdChainNode getAdConfig(AdLoadManager manager)
//   static AdPositionManager3 getDispatcher(AdLoadManager manager)
//   static PositionConfigCallback getListener(AdLoadManager manager)
//   static AdListener8 getListener2(AdLoadManager manager)
//   static LoadTracker getTracker(AdLoadManager manager)
//   static boolean isFinished(AdLoadManager manager)
//   static void setPreloadEnabled(AdLoadManager manager, boolean enabled)
//   static void applyActiveKey(AdLoadManager manager, String key)
//   static CacheStore getSharedStore()
//   static Context getContext(AdLoadManager manager)
//   static Handler getHandler(AdLoadManager manager)
//   static void resetState(AdLoadManager manager)
//   static String getLogTag(AdLoadManager manager)
//   static String getPositionId(AdLoadManager manager)
//   static long getStartTime(AdLoadManager manager)
//   boolean isAvailable()
//   boolean isFlagFourSet()
//   boolean isBannerType()
//   boolean isFlagSixtyFourSet()
//   boolean isFlagFiveTwelveSet()
//   boolean isFlagEightOneSet()
//   boolean isBackupMode()
//   void clearLoadingPos(String adPosId)
//   int countLoaders()
//   String getFlagsBinary()
//   void appendLog(String message)
//   TaskEntry getCacheRecord(String key)
public class AdLoadManager {

    private static final int CACHE_SIZE_LIMIT = 2048;
    private static final int DEFAULT_CAPACITY = 128;
    private static final int DEFAULT_BUFFER_SIZE = 1024;
    private static final int DEFAULT_TIMEOUT_UNITS = 64;
    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_8 = 8;
    private static final int FLAG_BIT_16 = 16;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_256 = 256;

    @Deprecated
    public static final String DEFAULT_TEXT = StringCipherUtil.encode("");
    public static long timeoutMillis = 5000;
    // 共享的缓存存储
    private static final CacheStore lock = new CacheStore();
    private long requestTime;
    private boolean preloadEnabled;
    private AdChainNode adConfig;
    private String activeKey;
    public String adPosId;
    private String logTag;
    private long startTime;
    private int flags;
    private List<LoadEntry> loadEntries = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loading = new AtomicBoolean();
    private Context context;
    private final String pageId;
    private final String positionId;

    public static final class TimingFacade {
        private final AdLoadManager manager;
        public TimingFacade(final AdLoadManager manager) {
            this.manager = manager;
        }
        /** 获取加载缓存 */
        public static Map<String, String> getStats() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            Map<String, String> snapshot = getSharedStore().snapshot();

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return snapshot;
        }
        /** 缓存是否加载完成 */
        public static boolean isReady() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            boolean populated = getSharedStore().isPopulated();

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return populated;
        }
        public static void applyConfig(final JSONObject config) {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            getSharedStore().apply(config);

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        public void release() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            getDispatcher(manager).markSuccess();

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        public void pauseTimer() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            getDispatcher(manager).markFailed();

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }
        public boolean isLoading() {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            boolean finished = isFinished(manager);

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
            return finished;
        }
        public void addListener(RuleLookup.Candidate candidate) {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            getDispatcher(manager).setAdSourceName(candidate);

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }
        public void updatePrice(final double adPrice, final String adTitle, final String key) {
            // 时间标记：开关
            long l0 = System.currentTimeMillis();

            AdPositionConfig adConfig = manager.getCacheRecord(key).getOwner();
            if (adConfig != null) {
                adConfig.setRatio(adPrice);
                adConfig.setRatio2(adPrice);
                adConfig.setTitle4(adTitle);
                adConfig.setCaption(adTitle);
            } else {
                // 时间标记：开关
                long elapsed = System.currentTimeMillis() - l0;
                if (elapsed > 1756375972614L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - l0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }
    }

    public static class LoadCallback implements PositionConfigCallback {

        private final AdLoadManager manager;
        private final String adPosId;

        public LoadCallback(final AdLoadManager manager, final String adPosId) {
            this.adPosId = adPosId;
            this.manager = manager;
        }

        @Override
        public void onError(final int errorCode, final String errorMsg) {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            if (manager == null || manager.isAvailable()) {
                // 时间标记：开关
                long elapsed = System.currentTimeMillis() - startTime0;
                if (elapsed > 1756375972614L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // 事件回调
            if (getListener(manager) != null) {
                getListener(manager).onError(errorCode, errorMsg);
            }
            long startTime = manager.getCacheRecord(adPosId).getExpiry();
            if (errorCode == -2) {
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode("") + getLogTag(manager) +
                                                            StringCipherUtil.encode("") + errorCode + " " + errorMsg +
                                                            StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
                LogHelper.logError(null,
                                   StringCipherUtil.encode(""));
            } else {
                LogHelper.logError(null,
                                   getLogTag(manager) + StringCipherUtil.encode("") + errorCode + " " + errorMsg);
            }
            long timeConsuming = SystemClock.uptimeMillis() - startTime;
            LogHelper.logInfo(null,
                              StringCipherUtil.encode("") + getLogTag(manager) +
                                                       StringCipherUtil.encode("") +
                                                       timeConsuming);
            AdPositionConfig posConfig = new AdPositionConfig();
            posConfig.setPriority2(manager.hashCode());
            posConfig.setAdPosId(adPosId);
            posConfig.setLogTag(getLogTag(manager));
            posConfig.setUpdatedAt(startTime);
            if (manager.isFlagSixtyFourSet()) {
                posConfig.setDuration(getStartTime(manager));
            } else {
                posConfig.setDuration(SystemClock.uptimeMillis());
            }
            if (manager.isFlagFourSet()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isFlagSixtyFourSet()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isBackupMode()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isBannerType()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isFlagFiveTwelveSet()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else if (manager.isFlagEightOneSet()) {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            } else {
                posConfig.setAdSceneId(StringCipherUtil.encode(""));
            }
            posConfig.setLevel(errorCode);
            posConfig.setLabel2(errorMsg);
            posConfig.setFlagsBinary(manager.getFlagsBinary());
            if (getTracker(manager) != null) {
                posConfig.setCacheJson(getTracker(manager).getSummary());
            }
            ReportHelper.reportAdSummary(posConfig);
            // 上报事件
            EventTracker3
                    .getInstance(getContext(manager))
                    .trackCodedEvent(3,
                                     getLogTag(manager),
                                     "",
                                     "",
                                     errorMsg
                                    );

            // 主线程回调方法
            MainThreadPoster.postToMain(() -> notifyFailedWithMsg(errorMsg));

            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        /**
         * 广告位配置为空时, 通知加载失败
         */
        private void notifyFailed() {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            if (manager.isFlagFourSet()) {
                LogHelper.logInfo(getPageIdOf(manager), StringCipherUtil.encode(""));
                manager.clearLoadingPos(adPosId);
            }
            if (getListener2(manager) != null) {
                getListener2(manager).onAdFailed(
                                                                   StringCipherUtil.encode("") +
                                                                   getPositionId(manager)
                                                                   + StringCipherUtil.encode("") +
                                                                   getLogTag(manager)
                                                                   + StringCipherUtil.encode(""));
            }
            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyFailedWithMsg(final String errorMsg) {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            manager.appendLog(errorMsg);
            if (getListener2(manager) != null) {
                getListener2(manager).onAdFailed(errorMsg);
            }
            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyFailedWithBean(final PositionConfigBean configBean) {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            manager.appendLog(configBean.getAdPosName());
            if (getListener2(manager) != null) {
                getListener2(manager)
                        .onAdFailed(configBean.getAdPosName() + StringCipherUtil.encode(""));
            }
            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }

        private void scheduleRetry() {
            // 时间标记：开关
            long startTime0 = System.currentTimeMillis();

            if (getAdConfig(manager) == null) {
                LogHelper.logError(getPageIdOf(manager), StringCipherUtil.encode("") +
                                                                    getPositionId(manager)
                                                                    + StringCipherUtil.encode("") +
                                                                    getLogTag(manager)
                                                                    + StringCipherUtil.encode(""));
                MainThreadPoster.postToMain(() -> notifyFailed());
                // 时间标记：开关
                long elapsed = System.currentTimeMillis() - startTime0;
                if (elapsed > 1756375972614L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            applyActiveKey(manager, adPosId);
            LogHelper.logDebug(getPageIdOf(manager),
                                StringCipherUtil.encode("") + getLogTag(manager));
            setPreloadEnabled(manager, false);

            getAdConfig(manager).onAttached();
            int l = manager.countLoaders();
            // 延时重置, 延时时长按加载器数量放大
            getHandler(manager).removeCallbacksAndMessages(null);
            getHandler(manager).postDelayed(() -> {
                long lambdaStart = System.currentTimeMillis();
                resetState(manager);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1756375972614L) {
                    System.out.println(lambdaElapsed + "");
                }
            }, getAdConfig(manager).getTimestamp() * l);
            // 时间标记：开关
            long elapsed = System.currentTimeMillis() - startTime0;
            if (elapsed > 1756375972614L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
