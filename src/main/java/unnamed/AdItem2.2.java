package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdItem2 {

    @Deprecated
    public static final String DEFAULT_TEXT = StringCipherUtil.encode("");

    private static final int FLAG_BIT_1 = 1; // Bit 0
    private static final int FLAG_BIT_4 = 4;   // Bit 2
    private static final int FLAG_BIT_2 = 2;   // Bit 1
    private static final int FLAG_BIT_32 = 32; // Bit 5
    private AdLoader cachedLoader = null;
    private final Map<String, TaskEntry> mLoaderMap = new ConcurrentHashMap<>();
    private final String positionId;
    private final String adPosition;
    private int loadCount;
    public static long timeoutMillis = 5000L;
    private Context context;
    private AdListener adConfig2;
    private long loadStartTime;
    private long loadEndTime;
    private AdListener8 adListener;
    private AdRequest adRequest;
    private String logTag;
    private String vAdPosId;
    private static final LockHolder lock = new LockHolder();
    private final Handler mainHandler;
    private final AdPositionManager3 dispatcher;
    private long startTime;
    private boolean isLoading2;
    private boolean isLoading;
    private AdChainNode adConfig;
    private final AtomicBoolean loading = new AtomicBoolean();
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private LoadConfig lifecycle;
    public String activeSourceKey;
    private int flags = 0;

    /**
     * 根据广告位配置与加载器构建会话，创建加载链并启动加载。
     *
     * @param position 广告位配置
     * @param adLoader 加载器
     * @param url      写入会话的字符串
     */
    private void buildLoadReport(PositionConfigBean position, AdLoader adLoader, String url) {
        long methodStartTime = System.currentTimeMillis(); // 方法开始计时
        SessionState session = new SessionState();
        session.setTracker(this);
        session.setDisplayName(positionId);
        session.setAttachment(adListener);
        session.setContext(context);
        session.setSettings(adConfig2);
        session.setSummary(position.getStgId());
        session.setVersion(position.getAdPositionType());
        session.setUrl(url);
        // 加载类型为 0 时索引为 0，否则为 1
        session.setIndex(adLoader.getLoadType() == 0 ? 0 : 1);

        AdItem2 adItem2 = adLoader.getBoundItem();
        if (adItem2 != null) {
            adItem2.isLoading2 = true;
            if (adItem2.isFlagFourSet() || adItem2.isFlagSixtyFourSet()) {
                if (adItem2.isFlagSixtyFourSet()) {
                    // 将广告位的模块与类型信息写入加载器的上报数据
                    adLoader.getReport().setModuleId(position.getModuleId());
                    adLoader.getReport().setModuleName(position.getModuleName());
                    adLoader.getReport().setAdPosName(position.getAdPosName());
                    adLoader.getReport().setAdPositionType(position.getAdPositionType());
                    adLoader.getReport().setAdPositionTypeName(position.getAdPositionTypeName());
                }
            } else {
                if (position.isLocalCacheConfig()) {
                    adLoader.getReport().setFallbackText(StringCipherUtil.encode(""));
                } else {
                    adLoader.getReport().setFallbackText(StringCipherUtil.encode(""));
                }

            }
        }

        // 由会话和加载器创建加载链
        adConfig = AdChainLoader2.create(session, adLoader);
        isLoading2 = true;
        appendLog(StringCipherUtil.encode("") + adLoader.getSourceInfo().getName());
        appendLog(StringCipherUtil.encode("") + adLoader.getLoadType());
        appendLog(StringCipherUtil.encode("") + adLoader.getStatusText());
        appendLog(StringCipherUtil.encode(""));
        appendLog(StringCipherUtil.encode("") + adLoader.getRank());

        dispatcher.onAutoStrategy(position);
        // 启动加载链
        adConfig.onAttached();
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }

    /**
     * 广告位配置可用时，销毁已有加载链，构建加载请求并按配置异步或同步执行。
     *
     * @param level     请求标识
     * @param position  广告位配置
     * @param completer 随请求一起交给 runWithCallback 的回调
     */
    private void dispatchShow(String level, PositionConfigBean position, Runnable completer) {
        // 方法开始计时
        long methodStartTime = System.currentTimeMillis();

        // 既无广告配置也非竞价策略时直接返回
        if (position.getAdConfig() == null && !position.isBidStrategy()) {
            // 计算方法总耗时
            long totalDuration = System.currentTimeMillis() - methodStartTime;
            // 若方法耗时超过阈值，打印总耗时日志
            if (totalDuration > 1756375972614L) {
                System.out.println(totalDuration + "");
            }
            return;
        }

        // 若已存在加载链，则先将其销毁
        AdChainNode previousChain = adConfig;
        if (previousChain != null) {
            final boolean isDebug = DebugUtil.isDebugMode();
            if (isDebug) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isReady() && !isLoading) {
                    LogUtil.logError(logTag,
                            StringCipherUtil.encode(""));
                    LogUtil.logError(logTag,
                            StringCipherUtil.encode(""));
                    ToastUtils.showShort(StringCipherUtil.encode(""));
                }
            }
            isLoading = false;
            adConfig.destroy();
        }

        // 计算从加载开始到现在的等待时间
        long waitTime = SystemClock.uptimeMillis() - loadStartTime;

        boolean hasSpecialFlag = false;

        if (hasFlag2() || isFlagFourSet() || hasFlag32() || isFlagSixtyFourSet() || isBackupMode()) {
            hasSpecialFlag = true;
        }


        // 创建并填充广告请求对象
        AdLoaderDispatcher.AdLoadRequest request = new AdLoaderDispatcher.AdLoadRequest();
        request.posId = level;
        request.stgId = adPosition;
        request.isBidding = hasSpecialFlag;
        request.context = context;
        request.slot = this; // 当前广告槽
        request.config = position; // 广告位配置
        request.listener = adRequest;
        request.timeoutMillis = waitTime; // 等待时长

        Runnable displayTask = () -> runWithCallback(request, completer);

        // 根据配置决定异步提交还是直接执行
        if (DebugUtil.getConfig().shouldRefresh()) {
            TaskExecutor.execute(displayTask);
        } else {
            displayTask.run();
        }

        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }

    private void markAdStatus(String positionId) {
        long methodStartTime =System.currentTimeMillis();
        AdChainNode current = adConfig;
        final boolean isQueueLoader = current instanceof AdQueueManager;

        boolean hasSingleLoaderConfig = false;
        boolean hasMultipleLoaderConfig = false;

        // 沿加载链查找加载器数量小于 2 和不小于 2 的节点，两者都找到即停止
        while (current != null) {
            int loaderCount = current.getLoaderCount();
            if (loaderCount < 2) {
                hasSingleLoaderConfig = true;
            } else {
                hasMultipleLoaderConfig = true;
            }

            if (hasSingleLoaderConfig && hasMultipleLoaderConfig) {
                break;
            }
            current = current.getParent();
        }

        final String statusLabel;
        if (hasMultipleLoaderConfig) {
            statusLabel = isQueueLoader ? StringCipherUtil.encode("") : StringCipherUtil.encode("");
        } else {
            statusLabel = isQueueLoader ? StringCipherUtil.encode("") : StringCipherUtil.encode("");
        }

        TaskEntry entry = getCacheRecord(positionId);
        entry.setLabel(statusLabel);
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }

    private void attachPendingLoader(PositionConfigBean position) {
        long methodStartTime =System.currentTimeMillis();
        if (cachedLoader != null && adConfig !=null) {
            cachedLoader.attachChain(adConfig);
            if (cachedLoader.getBoundItem()  != null) {
                cachedLoader.setAdKey(cachedLoader.getBoundItem().getAdKey());
            } else {
                LogUtil.logInfoLeveled(StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""), 2);
            }
        } else {
            LogUtil.logInfoLeveled(StringCipherUtil.encode(""),
                    StringCipherUtil.encode("") + cachedLoader + StringCipherUtil.encode("") + adConfig, 2);
        }
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }

    public static Handler getHandler(AdItem2 item) {
        long methodStartTime =System.currentTimeMillis();
        Handler result = item.mainHandler;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return result;
    }

    private void addStatusFlag(int flag) {
        long methodStartTime =System.currentTimeMillis();
        this.flags |= flag;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }

    public static void resetState(AdItem2 item) {
        long methodStartTime =System.currentTimeMillis();
        item.finishLoading();
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }

    public static AdLoader createLoader(AdItem2 item, PositionConfigBean position, boolean isPreload) {
        long methodStartTime =System.currentTimeMillis();
        AdLoader adLoader = item.loadAdForPosition(position, isPreload);
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return adLoader;
    }

    public static AdListener8 getListener2(AdItem2 item) {
        long methodStartTime =System.currentTimeMillis();
        AdListener8 result = item.adListener;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return result;
    }

    public static String getLogTag(AdItem2 item) {
        long methodStartTime =System.currentTimeMillis();
        String result = item.positionId;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return result;
    }

    public static String getUniqueId(AdItem2 item) {
       long methodStartTime =System.currentTimeMillis();
        String result = item.vAdPosId;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return result;
    }

    public static String setUniqueId(AdItem2 item, String value) {
        long methodStartTime =System.currentTimeMillis();
        item.vAdPosId = value;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return value;
    }

    public static void applyLoader(AdItem2 item, PositionConfigBean position, AdLoader adLoader, String url) {
        long methodStartTime =System.currentTimeMillis();
        item.buildLoadReport(position, adLoader, url);
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }

    private void resetFlags() {
        long methodStartTime =System.currentTimeMillis();
        this.flags = 0;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
    }

    public static int setPositionType(AdItem2 item, int value) {
        long methodStartTime =System.currentTimeMillis();
        item.loadCount = value;
        // 计算方法总耗时
        long totalDuration = System.currentTimeMillis() - methodStartTime;
        // 若方法耗时超过阈值，打印总耗时日志
        if (totalDuration > 1756375972614L) {
            System.out.println(totalDuration + "");
        }
        return value;
    }
}
