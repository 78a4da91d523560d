/*
 * Runs a staged ad load for one position and reports how far it got. load() checks, in order, the
 * position switch, the loader and config, the loader's status flags, its position config, its
 * suffix, the ad source, and the loader's result code. Each passed check appends its step id, a
 * separator, the elapsed milliseconds and a separator to one StringBuilder, and the first failing
 * check ends the run through writeReport. When the summary4 value matches a constant,
 * tryReuseLoader runs on a background thread instead. Otherwise a JSON payload from
 * buildAdInfoJson is posted, and the response handler builds a new AdLoader and scans the cache
 * pools with collectCandidates and dispatchLoaders to consume old entries and store the new
 * loader.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

/**
 * AdLoadManager2 - 广告加载管理器 V2
 * <p>
 * 加载流程:
 *   1. 依次校验广告位开关、加载器与广告位配置、加载器状态
 *   2. 上报广告位信息到服务端
 *   3. 根据服务端返回的数据创建新的 [AdLoader] 并写入结果
 *   4. 在各级缓存池中查找匹配的加载器, 并把新加载器放入对应的缓存池
 * <p>
 * 每个步骤都会把 "步骤编号 + 分隔符 + 耗时 + 分隔符" 追加到步骤记录中, 最终随结果一起上报.
 */
public class AdLoadManager2 {

    //region 常量定义 - 回调结果码

    /** 成功 */
    public static final int RESULT_SUCCESS = 1;

    /** 缓存池中已有就绪的同来源加载器 */
    public static final int STEP_LOADER_FOUND = 2;

    /** 服务端返回的数据不完整 */
    public static final int STEP_INVALID_DATA = 3;

    /** 上报请求失败 */
    public static final int STEP_REQUEST_ERROR = 4;

    /** 没有放入任何缓存池 */
    public static final int STEP_NO_LOADER = 5;

    /** [AdLoader.applyResult] 返回 false */
    public static final int STEP_SHOW_FAILED = 6;

    /** 服务端响应为 null */
    public static final int STEP_NULL_RESPONSE = 7;

    /** 原加载器已就绪或带有标志位 (2/4/8/16) */
    public static final int STEP_NOT_ALLOWED = 8;

    /** 新加载器创建失败 */
    public static final int STEP_LOADER_CREATE_FAILED = 9;
    //endregion

    //region 常量定义 - 加载前检查步骤编号

    /** 广告位开关检查 */
    public static final int STEP_START_CHECK = 21;

    /** 加载器与广告位配置非空检查 */
    public static final int STEP_MISSING_LOADER = 22;

    /** 加载器状态检查 (已就绪或带有标志位时跳过) */
    public static final int STEP_SKIP_BY_STATUS = 23;

    /** 加载器的广告位配置非空检查 */
    public static final int STEP_LOAD_MISSING_DATA = 24;

    /** 广告来源非空检查 */
    public static final int STEP_EMPTY_ID = 25;

    /** 广告源类型检查 */
    public static final int STEP_TYPE_CHECK = 27;

    /** 加载器类型码检查 */
    public static final int STEP_CHECK_LOADER_TYPE = 28;

    /** 异步查找可复用加载器的分支 */
    public static final int STEP_ASYNC_BRANCH = 29;
    //endregion

    //region 常量定义 - 缓存池查找结果

    /** 未找到匹配项 */
    public static final int STATUS_NOT_FOUND = 1;

    /** 找到来源匹配的加载器 */
    public static final int STATUS_FOUND = 2;

    /** 找到来源匹配且已就绪的加载器 */
    public static final int STATUS_ALREADY_LOADED = 3;

    /** 只找到平台匹配且未加载完成的加载器 */
    public static final int STATUS_PLATFORM_FOUND = 4;
    //endregion

    /** 调试模式下设置到广告位配置上的展示名称 (由外部设置) */
    public static String debugPayload;

    /**
     * 记录步骤 (traceStep 的公开入口)
     *
     * @param step 步骤信息
     */
    public static void recordStep(String step) {
        // Delegates to traceStep. The response handler calls this with adSourceType just before
        // reporting a null response or incomplete data, but not on the other response-stage
        // failures.
        long _start = System.currentTimeMillis();
        traceStep(step);
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
    }

    /**
     * 查找复用的加载器实例
     * <p>
     * 在各级缓存池中查找与当前加载器同平台且已加载完成的加载器,
     * 找到时把当前加载器在缓存池中的条目 (不在缓存池中时为当前加载器本身) 标记为已消费.
     *
     * @param loader      当前广告加载器
     * @param debugAdInfo 调试日志中使用的广告位信息
     * @return 是否找到可复用的加载器
     */
    private static boolean tryReuseLoader(AdLoader loader, String debugAdInfo) {
        long _start = System.currentTimeMillis();
        // A null loader returns false at once, without scanning any pool and without marking
        // anything consumed.
        if (loader == null) {
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return false;
        }
        // The pools are scanned in a fixed order: the loader's own load manager sets first when it
        // has a load manager, then the settings, pool, factory and registry caches. The response
        // handler builds the same list in the same order. The labels are kept for symmetry, but
        // this method reads only the second element of each pair.
        List<Pair> cacheSources = new ArrayList<>();
        if (loader.getLoadManager() != null) {
            cacheSources.add(new Pair(StringCipherUtil.encode(""),
                    loader.getLoadManager().getAdSource().getSets()));
        }
        cacheSources.add(new Pair(StringCipherUtil.encode(""), AdLoaderCache.getSettings().getSets()));
        cacheSources.add(new Pair(StringCipherUtil.encode(""), AdLoaderCache.getPool().getSets()));
        cacheSources.add(new Pair(StringCipherUtil.encode(""), AdLoaderCache.getFactory().getSets()));
        cacheSources.add(new Pair(StringCipherUtil.encode(""), AdLoaderCache.getRegistry().getSets()));
        // foundEntry is the cache entry whose loader equals the current loader.
        // hasInsufficientCount turns true as soon as some other loader on the same platform
        // reports isLoaded().
        LoaderEntry foundEntry = null;
        String platform = loader.getPlatform();
        boolean hasInsufficientCount = false;
        for (Pair source : cacheSources) {
            if (source == null) continue;
            Object sets = source.second;
            if (sets == null) continue;
            // The three nested loops stop only when both facts are known. If a loaded peer is seen
            // first, scanning goes on so that the current loader's own entry can still be found.
            // For example, with a loaded peer in the settings pool and the loader itself in the
            // registry, the scan runs on to the registry, sets foundEntry there and then breaks
            // out.
            if (hasInsufficientCount && foundEntry != null) break;
            // This cast is unchecked. Each source's sets must be a collection of
            // SortedSet<LoaderEntry>, or iteration fails with a ClassCastException.
            for (SortedSet<LoaderEntry> set : (Collection<SortedSet<LoaderEntry>>) sets) {
                if (set == null) continue;
                if (hasInsufficientCount && foundEntry != null) break;
                for (LoaderEntry entry : set) {
                    if (entry == null) continue;
                    if (hasInsufficientCount && foundEntry != null) break;
                    AdLoader cachedLoader = entry.loader;
                    // The equality test comes before the platform test, so the current loader's
                    // own entry is never counted as its own loaded peer. The continue also skips
                    // the platform checks for that entry.
                    if (loader.equals(cachedLoader)) {
                        foundEntry = entry;
                        continue;
                    }
                    // The loader is assumed to have a non-null platform, and every entry a
                    // non-null loader. A null in either place makes this line throw a
                    // NullPointerException.
                    if (!platform.equals(cachedLoader.getPlatform())) continue;
                    if (!cachedLoader.isLoaded()) continue;
                    hasInsufficientCount = true;
                }
            }
        }
        // On a match, the pooled entry of the current loader is marked consumed and given flag 16.
        // When the loader sits in no pool, the loader itself is marked instead. Flag 16 is one of
        // the flags load() tests at STEP_SKIP_BY_STATUS and again after the response, so a later
        // load() for the same loader stops early.
        if (hasInsufficientCount) {
            if (foundEntry != null) {
                foundEntry.loader.setConsumed(true);
                foundEntry.loader.addFlag(16);
            } else {
                loader.setConsumed(true);
                loader.addFlag(16);
            }
            // String.valueOf prints "null" here when no pooled entry was found and the loader
            // itself was marked.
            if (SdkFacade.isDebugMode()) {
                LogHelper.logInfo(StringCipherUtil.encode(""),
                        debugAdInfo + StringCipherUtil.encode("")
                                + String.valueOf(foundEntry));
            }
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return true;
        }
        long __totalElapsed = System.currentTimeMillis() - _start;
        if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
        return false;
    }

    public static void onAdEvent(Context context, String adKey, AdLoader adLoader,
                                 PositionConfigBean.PositionConfigItem positionConfig) {
        long _start = System.currentTimeMillis();
        long __totalElapsed = System.currentTimeMillis() - _start;
        if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
    }

    /**
     * 获取设备物理内存总量 (字节)
     *
     * @return 总内存字节数, 获取失败时为 0
     */
    public static long getTotalMemory() {
        long _start = System.currentTimeMillis();
        long totalMemory = 0L;
        try {
            // The service name comes from StringCipherUtil.encode. Any Throwable, whether a null
            // service, a failed cast or a failing getMemoryInfo, is swallowed, and the method then
            // returns the initial 0.
            ActivityManager activityManager = (ActivityManager)
                    SdkFacade.getApp().getSystemService(StringCipherUtil.encode(""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // ActivityManager.MemoryInfo.totalMem is the total memory reachable by the kernel, in
            // bytes.
            totalMemory = memoryInfo.totalMem;
        } catch (Throwable ignored) {}
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
        return totalMemory;
    }

    /**
     * 构建上报请求的 JSON 数据
     * <p>
     * 将广告位配置中的字段以及网络类型、计数和设备内存写入 JSON
     *
     * @param positionConfig 广告位配置数据
     * @return 构建好的 JSON 对象 (配置为 null 时为空对象)
     */
    private static JSONObject buildAdInfoJson(AdPosition positionConfig) {
        long _start = System.currentTimeMillis();
        // A null config yields an empty JSONObject. Otherwise fields are added one put at a time
        // inside one try, so the first put that throws keeps the fields already written and
        // silently drops every later one.
        JSONObject reportJson = new JSONObject();
        if (null != positionConfig) {
            try {
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getAdTag());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getTitleText());
                // The field reference is looked up by key, and its index is written only when the
                // lookup returns non-null. Without it the payload simply lacks that key.
                FieldRef fieldRef = AdSourceManager.getFieldRef(StringCipherUtil.encode(""));
                if (fieldRef != null) {
                    reportJson.put(StringCipherUtil.encode(""), fieldRef.index);
                }
                reportJson.put(StringCipherUtil.encode(""), ClientInfoHelper.getClientInfo());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getAdPosId());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getStrategyId());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getAdUrl());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getEcpmValue());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getSummary4());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getCaption());
                reportJson.put(StringCipherUtil.encode(""),
                        positionConfig.getFooter());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getCrowdIdText());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getPath());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getName());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getKind());
                reportJson.put(StringCipherUtil.encode(""), positionConfig.getSuffix());
                // Network type, counter value and total memory come from device-wide helpers, not
                // from the position config. getTotalMemory contributes 0 when its lookup fails.
                reportJson.put(StringCipherUtil.encode(""),
                        NetworkTypeHelper.getNetworkName(SdkFacade.getApp()));
                reportJson.put(StringCipherUtil.encode(""),
                        SyncCounter.getInstance().getCount());
                // Calls getTotalMemory, which swallows its own failures, so this put itself never
                // fails because of the memory lookup.
                reportJson.put(StringCipherUtil.encode(""), getTotalMemory());
            } catch (Exception ignored) {}
        }
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
        return reportJson;
    }

    private static String describeLoader(AdLoader loader) {
        long _start = System.currentTimeMillis();
        long __elapsed;
        // A null loader gives an empty string, which keeps the debug log lines that call this from
        // failing.
        if (loader == null) {
            __elapsed = System.currentTimeMillis() - _start;
            if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
            return "";
        }
        // Concatenates result code, name, source category, priority, config type and state,
        // separated by constant strings. The loader's getConfig() must be non-null here.
        String result = StringCipherUtil.encode("") + loader.getResultCode()
                + StringCipherUtil.encode("") + loader.getName()
                + StringCipherUtil.encode("") + loader.getSourceCategory()
                + StringCipherUtil.encode("") + loader.getPriority()
                + StringCipherUtil.encode("") + loader.getConfig().getType()
                + StringCipherUtil.encode("") + loader.getState()
                + StringCipherUtil.encode("");
        __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
        return result;
    }

    /**
     * 收集可复用加载器候选项
     * <p>
     * 遍历缓存池集合:
     *   - 来源类型匹配且已就绪: 直接返回 [STATUS_ALREADY_LOADED]
     *   - 来源类型匹配但未就绪: 作为主要候选项加入列表
     *   - 配置类型匹配、平台匹配且未加载完成: 作为次要候选项加入列表
     *
     * @param sortedSets    缓存池中的排序集合
     * @param adPlatform    广告平台标识
     * @param adProductName 广告来源类型
     * @param candidatesOut 候选项输出列表
     * @param adType        缓存池标签 (调试日志)
     * @param debugAdInfo   调试信息
     * @return 查找结果 (STATUS_*)
     */
    private static int collectCandidates(Collection<? extends SortedSet<LoaderEntry>> sortedSets,
            String adPlatform, String adProductName, List<LoaderCandidate> candidatesOut,
            String adType, String debugAdInfo) {
        long _start = System.currentTimeMillis();
        // A null or empty collection of sets returns STATUS_NOT_FOUND and leaves candidatesOut
        // untouched.
        if (sortedSets == null || sortedSets.isEmpty()) {
            long __elapsed = System.currentTimeMillis() - _start;
            if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
            return STATUS_NOT_FOUND;
        }
        // The status only moves upward. The secondary branch raises it to STATUS_PLATFORM_FOUND
        // only while it is still STATUS_NOT_FOUND, and a source-type match sets STATUS_FOUND
        // unconditionally. Entries seen in the order [platform match, source match] give
        // PLATFORM_FOUND then FOUND. The order [source match, platform match] stays FOUND.
        int result = STATUS_NOT_FOUND;
        for (SortedSet<LoaderEntry> set : sortedSets) {
            if (set == null) continue;
            for (LoaderEntry entry : set) {
                if (null == entry) continue;
                AdLoader cachedLoader = entry.loader;
                if (null == cachedLoader) continue;
                // 来源类型匹配
                if (adProductName.equals(cachedLoader.getSourceType())) {
                    // The first ready loader with the same source type ends the scan with
                    // STATUS_ALREADY_LOADED. Candidates added earlier in this call stay in
                    // candidatesOut. The response handler then returns without dispatching them.
                    if (cachedLoader.isReady()) {
                        if (SdkFacade.isDebugMode())
                            LogHelper.logInfo(StringCipherUtil.encode(""),
                                    debugAdInfo + StringCipherUtil.encode("") + adType + StringCipherUtil.encode("")
                                            + entry.toString());
                        long __elapsed = System.currentTimeMillis() - _start;
                        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
                        return STATUS_ALREADY_LOADED;
                    }
                    if (SdkFacade.isDebugMode())
                        LogHelper.logInfo(StringCipherUtil.encode(""),
                                debugAdInfo + StringCipherUtil.encode("") + adType + StringCipherUtil.encode("")
                                        + entry.toString());
                    result = STATUS_FOUND;
                    // A primary candidate remembers its sorted set and entry. Its cached and
                    // sticky flags come from whether the pool label contains two constant
                    // substrings, and dispatchLoaders later uses them to choose where the new
                    // loader goes.
                    candidatesOut.add(new LoaderCandidate(set, entry, true,
                            adType.contains(StringCipherUtil.encode("")),
                            adType.contains(StringCipherUtil.encode(""))));
                }
                // 配置类型与平台匹配且未加载完成
                String loaderSource = cachedLoader.getConfig() != null ? cachedLoader.getConfig().getType() : null;
                // This test is independent of the source-type branch above. An entry whose source
                // type matches, whose config type equals the constant, whose platform matches and
                // which is not loaded is therefore added twice: once as primary and once as
                // secondary. A null config gives a null type, which never equals the constant.
                if (StringCipherUtil.encode("").equals(loaderSource)
                        && adPlatform.equals(cachedLoader.getPlatform()) && !cachedLoader.isLoaded()) {
                    if (SdkFacade.isDebugMode())
                        LogHelper.logInfo(StringCipherUtil.encode(""),
                                debugAdInfo + StringCipherUtil.encode("") + adType + StringCipherUtil.encode("")
                                        + entry.toString());
                    // A secondary match never lowers an existing STATUS_FOUND to
                    // STATUS_PLATFORM_FOUND.
                    if (result == STATUS_NOT_FOUND) result = STATUS_PLATFORM_FOUND;
                    candidatesOut.add(new LoaderCandidate(set, entry, false,
                            adType.contains(StringCipherUtil.encode("")),
                            adType.contains(StringCipherUtil.encode(""))));
                }
            }
        }
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
        return result;
    }

    /**
     * 收集可复用加载器候选项 (collectCandidates 的公开入口)
     */
    public static int collectAndTrace(Collection sortedSets, String adPlatform, String adProductName,
            List candidates, String adType, String debugAdInfo) {
        long _start = System.currentTimeMillis();
        // Passes raw-typed arguments straight through, so the element type checks happen only when
        // collectCandidates iterates them. In the response handler, adPlatform receives adPosId
        // and adProductName receives the footer of the original position config.
        int result = collectCandidates(sortedSets, adPlatform, adProductName, candidates, adType, debugAdInfo);
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
        return result;
    }

    /**
     * 核心加载方法
     * <p>
     * 调用链:
     *   1. 检查广告位开关是否开启
     *   2. 校验 adLoader 与 positionConfig 非空
     *   3. 校验 adLoader 未就绪且不带标志位
     *   4. 校验广告位配置与广告来源
     *   5. 检查广告源类型与加载器类型码
     *   6. 特定类型时异步查找可复用的加载器并结束
     *   7. 否则上报广告位信息, 在回调中创建新加载器并与缓存池比对
     *
     * @param context        上下文
     * @param adKey          广告位标识
     * @param adLoader       广告加载器实例
     * @param positionConfig 当前广告位配置
     * @param reportCallback 广告加载结果回调
     */
    private static void load(Context context, String adKey, AdLoader adLoader,
                             PositionConfigBean.PositionConfigItem positionConfig,
                             ReportCallback reportCallback) {
        long _start = System.currentTimeMillis();
        // startTime is on the uptimeMillis clock and anchors every total duration reported for
        // this call. stepBuilder is shared with the background task and the network listeners,
        // which keep appending to it after load() has returned.
        final long startTime = SystemClock.uptimeMillis();
        final StringBuilder stepBuilder = new StringBuilder();
        final String analyticsTag = StringCipherUtil.encode("");
        if (SdkFacade.isDebugMode()) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    analyticsTag + StringCipherUtil.encode(""));
        }

        // 构建请求的基础 JSONObject (含广告位标识)
        JSONObject reportJson = new JSONObject();
        // This object, holding only the key and later the source type, is the payload for every
        // report written before the request. Reports written after the request use reportPayload
        // from buildAdInfoJson instead. A failing put is ignored, and the report then goes out
        // without the key.
        try {
            reportJson.put(StringCipherUtil.encode(""), adKey);
        } catch (Exception ignored) {}

        // stepTime is reset after each passed check, so each appended duration covers exactly one
        // check and not the time since start.
        long stepTime = SystemClock.uptimeMillis();

        // 检查广告位开关是否开启
        if (!AdPositionManager2.getInstance().isSwitchOn()) {
            // Each pre-request failure passes the elapsed time so far as the request duration and
            // 0 as the response duration. writeReport itself appends the failing step id and its
            // time before writing the record.
            writeReport(STEP_START_CHECK, StringCipherUtil.encode(""),
                    analyticsTag, reportCallback, true, reportJson, null, startTime, stepTime,
                    SystemClock.uptimeMillis() - startTime, 0L, stepBuilder);
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return;
        }
        // A passed check appends "step id, separator, milliseconds, separator". If the switch
        // check took 2 ms, the record gains 21, the separator, 2 and the separator, and the next
        // check appends after that.
        stepBuilder.append(STEP_START_CHECK).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepTime).append(StringCipherUtil.encode(""));
        stepTime = SystemClock.uptimeMillis();

        /** 校验 adLoader 非空 + positionConfig 非空 */
        if (adLoader == null || positionConfig == null) {
            // Both adLoader and positionConfig are dereferenced by every later step, so either one
            // being null ends the load here with STEP_MISSING_LOADER.
            writeReport(STEP_MISSING_LOADER, StringCipherUtil.encode(""),
                    analyticsTag, reportCallback, true, reportJson, null, startTime, stepTime,
                    SystemClock.uptimeMillis() - startTime, 0L, stepBuilder);
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return;
        }
        stepBuilder.append(STEP_MISSING_LOADER).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepTime).append(StringCipherUtil.encode(""));
        stepTime = SystemClock.uptimeMillis();

        /** 校验 adLoader 未就绪且不带标志位 */
        if (adLoader.isReady()
                || adLoader.hasFlag(2)
                || adLoader.hasFlag(4)
                || adLoader.hasFlag(8)
                || adLoader.hasFlag(16)) {
            // A ready loader, or one carrying any of flags 2, 4, 8 or 16, is not loaded again. The
            // response handler repeats this same test, because the state can change while the
            // request is in flight.
            writeReport(STEP_SKIP_BY_STATUS, StringCipherUtil.encode(""),
                    analyticsTag, reportCallback, true, reportJson, null, startTime, stepTime,
                    SystemClock.uptimeMillis() - startTime, 0L, stepBuilder);
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return;
        }
        stepBuilder.append(STEP_SKIP_BY_STATUS).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepTime).append(StringCipherUtil.encode(""));
        stepTime = SystemClock.uptimeMillis();

        // cacheKey is only a text prefix for debug logs and report messages, built from the tag,
        // platform and ad id of positionConfig. It is not used to look up any cache.
        final String cacheKey = analyticsTag
                + StringCipherUtil.encode("")
                + positionConfig.getAdPlatform() + StringCipherUtil.encode("")
                + positionConfig.getAdId() + StringCipherUtil.encode("");

        // posConfigRef is the adLoader's own position config, distinct from the positionConfig
        // argument. Suffix, summary4, adPosId, footer and adUrl are read from it, while the
        // response handler writes its new values into positionConfig.
        AdPosition posConfigRef = adLoader.getPositionConfig();
        if (posConfigRef == null) {
            writeReport(STEP_LOAD_MISSING_DATA, StringCipherUtil.encode(""),
                    cacheKey, reportCallback, true, reportJson, null, startTime, stepTime,
                    SystemClock.uptimeMillis() - startTime, 0L, stepBuilder);
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return;
        }
        stepBuilder.append(STEP_LOAD_MISSING_DATA).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepTime).append(StringCipherUtil.encode(""));
        stepTime = SystemClock.uptimeMillis();

        // 调试模式下, 用外部设置的 debugPayload 作为广告位配置的展示名称
        if (SdkFacade.isDebugMode() && !TextUtils.isEmpty(debugPayload)) {
            // In debug mode a non-empty debugPayload overwrites the display name on the loader's
            // config before any further checks run.
            posConfigRef.setDisplayName(debugPayload);
        }

        // An empty or null suffix stops the load with STEP_EMPTY_ID. A non-empty one is also added
        // to the pre-request JSON and handed to recordStep on some response failures.
        final String adSourceType = posConfigRef.getSuffix();
        if (TextUtils.isEmpty(adSourceType)) {
            writeReport(STEP_EMPTY_ID, StringCipherUtil.encode(""),
                    cacheKey, reportCallback, true, reportJson, null, startTime, stepTime,
                    SystemClock.uptimeMillis() - startTime, 0L, stepBuilder);
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return;
        }
        try { reportJson.put(StringCipherUtil.encode(""), adSourceType); } catch (Exception ignored) {}
        stepBuilder.append(STEP_EMPTY_ID).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepTime).append(StringCipherUtil.encode(""));
        stepTime = SystemClock.uptimeMillis();

        // 检查广告源类型
        AntiAddictionBase aaBase = AdSourceManager.requireInstance().getSource(StringCipherUtil.encode(""));
        // The source is fetched by a constant key. Both a missing source and one that is a
        // NamedChecker stop the load with STEP_TYPE_CHECK.
        if (aaBase == null || aaBase instanceof NamedChecker) {
            writeReport(STEP_TYPE_CHECK, StringCipherUtil.encode(""),
                    cacheKey, reportCallback, true, reportJson, null, startTime, stepTime,
                    SystemClock.uptimeMillis() - startTime, 0L, stepBuilder);
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return;
        }
        stepBuilder.append(STEP_TYPE_CHECK).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepTime).append(StringCipherUtil.encode(""));
        stepTime = SystemClock.uptimeMillis();

        // 校验加载器类型码 (仅允许 1/3/4/5/6/8 继续)
        final int loaderState = adLoader.getResultCode();
        // Only result codes 1, 3, 4, 5, 6 and 8 continue. A code such as 2 or 7 fails, and the
        // code is appended to the message. This report passes 0 for the request duration, unlike
        // the earlier checks.
        if (loaderState != 6 && loaderState != 5 && loaderState != 4
                && loaderState != 3 && loaderState != 1 && loaderState != 8) {
            writeReport(STEP_CHECK_LOADER_TYPE, StringCipherUtil.encode("") + loaderState,
                    cacheKey, reportCallback, true, reportJson, null, startTime, stepTime,
                    0L, 0L, stepBuilder);
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return;
        }
        stepBuilder.append(STEP_CHECK_LOADER_TYPE).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepTime).append(StringCipherUtil.encode(""));
        // Held in a final local because the background lambda below reads it as its step start
        // time.
        final long checkStepTime = SystemClock.uptimeMillis();

        // 特定类型时只异步查找可复用的加载器, 不发起上报请求
        if (StringCipherUtil.encode("").equalsIgnoreCase(posConfigRef.getSummary4())) {
            // This branch sends no request: load() returns right away, and the reuse check and its
            // report run later on a background thread. Because writeReport calls onSuccess only
            // for RESULT_SUCCESS, the caller receives onFailure with code 29 whether or not a
            // loader was reused. Only the message differs.
            MainThreadPoster.postBackground(() -> {
                long __lambdaStart = System.currentTimeMillis();
                boolean reused = tryReuseLoader(adLoader, cacheKey);
                writeReport(STEP_ASYNC_BRANCH,
                        StringCipherUtil.encode("") + StringCipherUtil.encode(reused ? "" : ""),
                        cacheKey, reportCallback, true, reportJson, null, startTime, checkStepTime,
                        0L, 0L, stepBuilder);
                long __lambdaElapsed = System.currentTimeMillis() - __lambdaStart;
                if (__lambdaElapsed > 1756375972552L) { System.out.println(__lambdaElapsed + ""); }
            });
            long __totalElapsed = System.currentTimeMillis() - _start;
            if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
            return;
        }
        // Reached only when the background branch was not taken. The duration appended is measured
        // from checkStepTime.
        stepBuilder.append(STEP_ASYNC_BRANCH).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - checkStepTime).append(StringCipherUtil.encode(""));

        // 构建上报请求: 将广告位配置字段写入请求 JSON
        JSONObject reportPayload = buildAdInfoJson(posConfigRef);

        // requestStepEnd is the time spent from start until just before sending. Every
        // response-stage report passes it as the request duration.
        final long requestStepEnd = SystemClock.uptimeMillis() - startTime;

        if (SdkFacade.isDebugMode()) {
            LogHelper.logInfo(StringCipherUtil.encode(""),
                    cacheKey + StringCipherUtil.encode(""));
        }
        // The request runs asynchronously: load() returns after posting it, and the outcome
        // reaches reportCallback through one of these two listeners.
        RequestHelper.sendJsonRequest(SdkFacade.getApp(), reportPayload, new Callbacks.ResponseListener() {
            // onResponse casts the raw response to JSONObject and calls this method, so a response
            // of another type fails with a ClassCastException before any check runs.
            public void handleResponse(JSONObject stubResponse) {
                long __totalStart = System.currentTimeMillis();
                String __logKey = cacheKey;
                if (SdkFacade.isDebugMode()) {
                    LogHelper.logInfo(StringCipherUtil.encode(""),
                            __logKey + StringCipherUtil.encode(""));
                }
                // requestTime marks when response handling began. Each response-stage report
                // passes the time since then as the response duration.
                long requestTime = SystemClock.uptimeMillis();
                long stepStartTime = SystemClock.uptimeMillis();

                /** 检查响应数据是否为 null */
                if (stubResponse == null) {
                    // A null response is reported with a null response object. The failure message
                    // is prefixed with the log key, not the ad details.
                    recordStep(adSourceType);
                    reportStep(STEP_NULL_RESPONSE, StringCipherUtil.encode(""),
                            __logKey, reportCallback, true, reportPayload, null, startTime, stepStartTime,
                            requestStepEnd, SystemClock.uptimeMillis() - requestTime, stepBuilder);
                    long __totalElapsed = System.currentTimeMillis() - __totalStart;
                    if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
                    return;
                }
                stepBuilder.append(STEP_NULL_RESPONSE).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepStartTime).append(StringCipherUtil.encode(""));
                stepStartTime = SystemClock.uptimeMillis();

                /** 校验服务端返回的数据完整性 */
                String advPlatformId = stubResponse.optString(StringCipherUtil.encode(""), "");
                // Absent fields fall back to defaults: strings to "", the ecpm to -1.0 and the
                // priority to -1. The priority is never validated, so a missing priority passes
                // the checks and is stored as -1.
                double thirdPartyEcpm = stubResponse.optDouble(StringCipherUtil.encode(""), -1.0);
                int priority = stubResponse.optInt(StringCipherUtil.encode(""), -1);
                String adProductName = stubResponse.optString(StringCipherUtil.encode(""), "");
                String advSource = stubResponse.optString(StringCipherUtil.encode(""), "");

                // debugAdInfo adds the returned platform id to the log key. It prefixes all later
                // messages from this handler.
                String debugAdInfo = __logKey
                        + StringCipherUtil.encode("")
                        + advPlatformId + StringCipherUtil.encode("");

                // The response counts as incomplete when the platform id, product name or source
                // is empty, or the ecpm is negative. An ecpm of 0.0 passes, while a missing ecpm
                // (-1.0) fails.
                if (TextUtils.isEmpty(advPlatformId) || thirdPartyEcpm < 0.0
                        || TextUtils.isEmpty(adProductName) || TextUtils.isEmpty(advSource)) {
                    recordStep(adSourceType);
                    reportStep(STEP_INVALID_DATA, StringCipherUtil.encode(""),
                            debugAdInfo, reportCallback, true, reportPayload, stubResponse, startTime, stepStartTime,
                            requestStepEnd, SystemClock.uptimeMillis() - requestTime, stepBuilder);
                    long __totalElapsed = System.currentTimeMillis() - __totalStart;
                    if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
                    return;
                }
                stepBuilder.append(STEP_INVALID_DATA).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepStartTime).append(StringCipherUtil.encode(""));
                stepStartTime = SystemClock.uptimeMillis();

                /** 再次校验 adLoader 未就绪且不带标志位 */
                if (adLoader.isReady()
                        || adLoader.hasFlag(2)
                        || adLoader.hasFlag(4)
                        || adLoader.hasFlag(8)
                        || adLoader.hasFlag(16)) {
                    // Repeats the pre-request status test. If another path, such as
                    // tryReuseLoader, flagged or readied the loader while the request was in
                    // flight, no new loader is created.
                    reportStep(STEP_NOT_ALLOWED, StringCipherUtil.encode(""),
                            debugAdInfo, reportCallback, true, reportPayload, stubResponse, startTime, stepStartTime,
                            requestStepEnd, SystemClock.uptimeMillis() - requestTime, stepBuilder);
                    long __totalElapsed = System.currentTimeMillis() - __totalStart;
                    if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
                    return;
                }
                stepBuilder.append(STEP_NOT_ALLOWED).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepStartTime).append(StringCipherUtil.encode(""));
                stepStartTime = SystemClock.uptimeMillis();

                // These three values are read from the adLoader's config before positionConfig is
                // rewritten. adPosId and footer become the platform and source-type keys of the
                // cache scan, and adUrl goes into the new loader.
                String adPosId = posConfigRef.getAdPosId();
                String footer = posConfigRef.getFooter();
                String adUrl = posConfigRef.getAdUrl();

                /** 写入广告平台类型、ID、名称、类型等信息 */
                positionConfig.setAdPlatform(StringCipherUtil.encode(""));
                // The response's platform id replaces the ad id on the caller's positionConfig.
                // The ad name and type name get a constant prefix each time, so a second pass over
                // the same object adds the prefix again.
                positionConfig.setAdId(advPlatformId);
                positionConfig.setAdName(StringCipherUtil.encode("") + positionConfig.getAdName());
                positionConfig.setAdType(positionConfig.getAdPositionType());
                positionConfig.setAdTypeName(StringCipherUtil.encode("") + positionConfig.getAdTypeName());
                positionConfig.setThirdEcpm(thirdPartyEcpm);

                // 创建新 Loader 实例
                int idParam = AdPositionManager2.getInstance().getPositionConfig(loaderState).sourceId;
                // idParam comes from the position config registered for the loader's result code,
                // and that lookup must not return null. timeElapsed is the time from start to
                // creation, handed to the new loader.
                long timeElapsed = SystemClock.uptimeMillis() - startTime;
                // The original loader's error callback is reused only when it is an AdListener5.
                // Otherwise the new loader gets null.
                AdListener5 errorCb = adLoader.getErrorCallback() instanceof AdListener5
                        ? (AdListener5) adLoader.getErrorCallback() : null;
                // The new loader is built from the rewritten positionConfig. It shares the
                // original loader's source factory, loader params and load manager.
                AdLoader newLoader = AdLoaderDispatcher.createLoader(
                        adPosId, context, positionConfig, errorCb,
                        adLoader.getSourceFactory(), adLoader.getLoaderParams(), timeElapsed,
                        adUrl, adLoader.getLoadManager(), idParam);

                /** 校验新 Loader 是否创建成功 */
                if (null == newLoader) {
                    reportStep(STEP_LOADER_CREATE_FAILED, StringCipherUtil.encode(""),
                            debugAdInfo, reportCallback, true, reportPayload, stubResponse, startTime, stepStartTime,
                            requestStepEnd, SystemClock.uptimeMillis() - requestTime, stepBuilder);
                    long __totalElapsed = System.currentTimeMillis() - __totalStart;
                    if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
                    return;
                }
                if (SdkFacade.isDebugMode()) {
                    LogHelper.logInfo(StringCipherUtil.encode(""),
                            debugAdInfo + StringCipherUtil.encode(""));
                }
                stepBuilder.append(STEP_LOADER_CREATE_FAILED).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepStartTime).append(StringCipherUtil.encode(""));
                stepStartTime = SystemClock.uptimeMillis();

                // 设置新 Loader 的配置属性
                newLoader.getPositionConfig().setUpdatedAt(startTime);
                // The priority from the response is stored, and may be -1. The checked flag is
                // first cleared, and resetChecked is then called when the original loader was
                // checked. The level is copied from the original loader.
                newLoader.getPositionConfig().setPriority3(priority);
                // hasInsufficientCount here records whether the new loader has already been placed
                // into a pool. It becomes true after the first successful dispatch and changes how
                // later pools are handled.
                boolean hasInsufficientCount = false;
                newLoader.getPositionConfig().setChecked(false);
                if (adLoader.isChecked()) {
                    newLoader.resetChecked();
                }
                newLoader.setLevel2(adLoader.getLevel());

                // 将请求数据与服务端响应一起写入新 Loader
                JSONObject initPayload = new JSONObject();
                try {
                    // startTime is written into reportPayload itself, so every later report that
                    // logs reportPayload includes it. initPayload wraps request and response under
                    // two keys for applyResult and onResultApplied.
                    reportPayload.put(StringCipherUtil.encode(""), startTime);
                    initPayload.put(StringCipherUtil.encode(""), reportPayload);
                    initPayload.put(StringCipherUtil.encode(""), stubResponse);
                } catch (Exception ignored) {}

                // When the new loader rejects the combined payload, nothing is stored in any cache
                // and the load ends with STEP_SHOW_FAILED.
                if (!newLoader.applyResult(initPayload)) {
                    reportStep(STEP_SHOW_FAILED, StringCipherUtil.encode(""),
                            debugAdInfo, reportCallback, true, reportPayload, stubResponse, startTime, stepStartTime,
                            requestStepEnd, SystemClock.uptimeMillis() - requestTime, stepBuilder);
                    long __totalElapsed = System.currentTimeMillis() - __totalStart;
                    if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
                    return;
                }
                if (SdkFacade.isDebugMode()) {
                    LogHelper.logInfo(StringCipherUtil.encode(""),
                            debugAdInfo + StringCipherUtil.encode(""));
                }
                stepBuilder.append(STEP_SHOW_FAILED).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - stepStartTime).append(StringCipherUtil.encode(""));
                stepStartTime = SystemClock.uptimeMillis();

                /** 在各级缓存池中查找匹配的加载器 */
                List<LoaderCandidate> candidates = new ArrayList<>();
                // Same pool order as in tryReuseLoader. The label in each pair feeds the cached
                // and sticky tests inside collectCandidates.
                List<Pair> sourcePairs = new ArrayList<>();
                if (adLoader.getLoadManager() != null) {
                    sourcePairs.add(new Pair(StringCipherUtil.encode(""),
                            adLoader.getLoadManager().getAdSource().getSets()));
                }
                sourcePairs.add(new Pair(StringCipherUtil.encode(""),
                        AdLoaderCache.getSettings().getSets()));
                sourcePairs.add(new Pair(StringCipherUtil.encode(""),
                        AdLoaderCache.getPool().getSets()));
                sourcePairs.add(new Pair(StringCipherUtil.encode(""),
                        AdLoaderCache.getFactory().getSets()));
                sourcePairs.add(new Pair(StringCipherUtil.encode(""),
                        AdLoaderCache.getRegistry().getSets()));

                // The candidate list is shared across pools, and only dispatchLoaders clears it.
                // If one pool yields STATUS_PLATFORM_FOUND before any placement, its candidates
                // stay in the list. When a later pool yields STATUS_FOUND, the dispatch then
                // consumes both pools' entries.
                for (Pair pair : sourcePairs) {
                    int collectResult = collectAndTrace(
                            (Collection) pair.second,
                            adPosId, footer, candidates,
                            (String) pair.first, debugAdInfo);
                    // A ready loader with the same source type aborts the whole scan. The new
                    // loader, though already created and populated, is stored nowhere, and the
                    // caller receives onFailure with code 2.
                    if (collectResult == STATUS_ALREADY_LOADED) {
                        reportStep(STEP_LOADER_FOUND, StringCipherUtil.encode(""),
                                debugAdInfo, reportCallback, true, reportPayload, stubResponse, startTime, stepStartTime,
                                requestStepEnd, SystemClock.uptimeMillis() - requestTime, stepBuilder);
                        long __totalElapsed = System.currentTimeMillis() - __totalStart;
                        if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
                        return;
                    }
                    if (collectResult == STATUS_FOUND) {
                        // Only the first successful dispatch reports RESULT_SUCCESS. After that,
                        // hasInsufficientCount is true, so later STATUS_FOUND pools call dispatch
                        // with existingOut true. Those calls only consume entries and return
                        // false, and no second success report follows.
                        if (dispatchLoadersTraced(candidates, newLoader, hasInsufficientCount, debugAdInfo)) {
                            hasInsufficientCount = true;
                            reportStep(RESULT_SUCCESS, StringCipherUtil.encode(""),
                                    debugAdInfo, reportCallback, true, reportPayload, stubResponse, startTime, stepStartTime,
                                    requestStepEnd, SystemClock.uptimeMillis() - requestTime, stepBuilder);
                            newLoader.onResultApplied(initPayload);
                            if (adLoader != null
                                    && adLoader.getLoadManager() != null
                                    && adLoader.getLoadManager().isFlagOneSet()
                                    && newLoader.isChecked()) {
                                // The new loader is started with -2 only when the original
                                // loader's load manager has its first flag set and the new loader
                                // is checked.
                                LoaderScheduler.startLoader(newLoader, -2);
                            }
                        }
                    } else if (collectResult == STATUS_PLATFORM_FOUND && hasInsufficientCount) {
                        // After the new loader has been placed, platform-only matches in later
                        // pools are consumed without placing anything. Before placement they are
                        // left in the list for the next dispatch.
                        dispatchLoadersTraced(candidates, newLoader, true, debugAdInfo);
                    } else if (collectResult == STATUS_NOT_FOUND && SdkFacade.isDebugMode()) {
                        LogHelper.logInfo(StringCipherUtil.encode(""),
                                debugAdInfo + StringCipherUtil.encode("")
                                        + (String) pair.first + StringCipherUtil.encode(""));
                    }
                }

                // 没有放入任何缓存池
                if (!hasInsufficientCount) {
                    // This is the only final report when no dispatch placed the new loader, for
                    // example when every pool returned STATUS_NOT_FOUND.
                    reportStep(STEP_NO_LOADER, StringCipherUtil.encode(""),
                            debugAdInfo, reportCallback, true, reportPayload, stubResponse, startTime, stepStartTime,
                            requestStepEnd, SystemClock.uptimeMillis() - requestTime, stepBuilder);
                }

                if (SdkFacade.isDebugMode()) {
                    LogHelper.logInfo(StringCipherUtil.encode(""),
                            debugAdInfo + StringCipherUtil.encode(""));
                }
                long __totalElapsed = System.currentTimeMillis() - __totalStart;
                if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
            }

            @Override
            public void onResponse(Object response) {
                long __totalStart = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long __totalElapsed = System.currentTimeMillis() - __totalStart;
                if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long __totalStart = System.currentTimeMillis();
                // A null error gives only the constant prefix. Otherwise getMessage() is appended,
                // and a null message is appended as "null".
                String errorMsg = StringCipherUtil.encode("");
                if (volleyError != null) {
                    if (volleyError instanceof YGServerError) {
                        errorMsg += ((YGServerError) volleyError).getMessage();
                    } else {
                        errorMsg += volleyError.getMessage();
                    }
                }
                // The step start passed is the current time, so the failing step's appended
                // duration is about 0. The response duration is 0 as well.
                reportStep(STEP_REQUEST_ERROR, errorMsg, cacheKey, reportCallback, true, reportPayload, null,
                        startTime, SystemClock.uptimeMillis(), requestStepEnd, 0L, stepBuilder);
                long __totalElapsed = System.currentTimeMillis() - __totalStart;
                if (__totalElapsed > 1756375972536L) { System.out.println(__totalElapsed + ""); }
            }
        });
        long __totalElapsed = System.currentTimeMillis() - _start;
        if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
    }

    /**
     * 写入上报日志并执行回调 (writeReport 的公开入口)
     */
    public static void reportStep(int step, String msg, String debugAdInfo, ReportCallback reportCallback,
            boolean boolParam1, JSONObject jsonParam1, JSONObject jsonParam2, long longParam1,
            long longParam2, long longParam3, long longParam4, StringBuilder sbParam) {
        long _start = System.currentTimeMillis();
        // Passes every argument through unchanged, including the shared StringBuilder that
        // writeReport appends to.
        writeReport(step, msg, debugAdInfo, reportCallback, boolParam1, jsonParam1, jsonParam2,
                longParam1, longParam2, longParam3, longParam4, sbParam);
        long __totalElapsed = System.currentTimeMillis() - _start;
        if (__totalElapsed > 1756375972552L) { System.out.println(__totalElapsed + ""); }
    }

    /**
     * 分发候选加载器 (dispatchLoaders 的公开入口)
     */
    public static boolean dispatchLoadersTraced(List list, AdLoader adLoader,
            boolean hasInsufficientCount, String debugAdInfo) {
        long _start = System.currentTimeMillis();
        // Raw-typed entry point for dispatchLoaders. Its list must hold LoaderCandidate objects,
        // or the loop inside fails with a ClassCastException.
        boolean result = dispatchLoaders(list, adLoader, hasInsufficientCount, debugAdInfo);
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
        return result;
    }

    /**
     * 记录步骤
     *
     * @param step 步骤信息
     */
    private static void traceStep(String step) {
        long _start = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
    }

    /**
     * 分发候选加载器
     * <p>
     * 把每个候选项对应的缓存条目标记为已消费; 若 existingOut 为 false,
     * 则把新加载器放入主要候选项对应的缓存池.
     *
     * @param candidates  候选项列表 (处理后清空)
     * @param adLoader    新创建的加载器
     * @param existingOut 是否已经分发过
     * @param debugAdInfo 调试日志中使用的广告位信息
     * @return 本次是否放入了缓存池
     */
    private static boolean dispatchLoaders(List<LoaderCandidate> candidates,
            AdLoader adLoader, boolean existingOut, String debugAdInfo) {
        long _start = System.currentTimeMillis();
        boolean result = false;
        // A null or empty list returns false and does nothing else, not even clearing.
        if (null != candidates && !candidates.isEmpty()) {
            for (LoaderCandidate loaderCandidate : candidates) {
                // Candidates without a sorted set are skipped entirely, so their entries are
                // neither consumed nor used for placement.
                if (null == loaderCandidate || null == LoaderCandidate.getCandidates(loaderCandidate)) continue;
                // 消费候选加载器: 标记为已消费 + 添加标志位 16
                if (LoaderCandidate.getEntry(loaderCandidate) != null) {
                    // Every candidate's entry is consumed and given flag 16, primary or secondary,
                    // whatever existingOut is. This keeps the replaced loaders out of later load()
                    // calls.
                    LoaderCandidate.getEntry(loaderCandidate).loader.setConsumed(true);
                    LoaderCandidate.getEntry(loaderCandidate).loader.addFlag(16);
                    if (SdkFacade.isDebugMode())
                        LogHelper.logInfo(StringCipherUtil.encode(""),
                                debugAdInfo + StringCipherUtil.encode("")
                                        + LoaderCandidate.getEntry(loaderCandidate).toString());
                }
                // existingOut is not updated inside the loop. Every primary candidate in one call
                // therefore reaches this branch and places the new loader again.
                if (!existingOut && LoaderCandidate.getPrimary(loaderCandidate)) {
                    // firstLoad is the inverse of the candidate's cached flag, which came from the
                    // pool label.
                    boolean firstLoad = !LoaderCandidate.getCached(loaderCandidate);
                    AdLoadManager loadManager2 = adLoader.getLoadManager();
                    if (loadManager2 != null) {
                        if (firstLoad) {
                            // The target follows a fixed priority order. It is the pool when the
                            // sixty-four flag is set, else the registry in backup mode, else the
                            // factory for sticky candidates, else the settings cache. Each target
                            // uses its own key from the load manager.
                            if (loadManager2.isFlagSixtyFourSet()) {
                                AdLoaderCache.getPool().add(loadManager2.getLoadCountText(), adLoader);
                                if (SdkFacade.isDebugMode())
                                    LogHelper.logInfo(StringCipherUtil.encode(""),
                                            debugAdInfo + StringCipherUtil.encode("")
                                                    + describeLoader(adLoader));
                            } else if (loadManager2.isBackupMode()) {
                                AdLoaderCache.getRegistry().add(loadManager2.getLoadCountText2(), adLoader);
                                if (SdkFacade.isDebugMode())
                                    LogHelper.logInfo(StringCipherUtil.encode(""),
                                            debugAdInfo + StringCipherUtil.encode("")
                                                    + describeLoader(adLoader));
                            } else if (LoaderCandidate.getSticky(loaderCandidate)) {
                                AdLoaderCache.getFactory().add(loadManager2.getCountText(), adLoader);
                                if (SdkFacade.isDebugMode())
                                    LogHelper.logInfo(StringCipherUtil.encode(""),
                                            debugAdInfo + StringCipherUtil.encode("")
                                                    + describeLoader(adLoader));
                            } else {
                                AdLoaderCache.getSettings().add(loadManager2.getFallbackKey(), adLoader);
                                if (SdkFacade.isDebugMode())
                                    LogHelper.logInfo(StringCipherUtil.encode(""),
                                            debugAdInfo + StringCipherUtil.encode("")
                                                    + describeLoader(adLoader));
                            }
                        } else {
                            // When the candidate did not count as a first load, the new loader is
                            // not cached but handed to the load manager under its ad key.
                            loadManager2.notifyLoaderReady(loadManager2.getAdKey(), adLoader);
                            if (SdkFacade.isDebugMode())
                                LogHelper.logInfo(StringCipherUtil.encode(""),
                                        debugAdInfo + StringCipherUtil.encode("")
                                                + describeLoader(adLoader));
                        }
                    } else {
                        if (firstLoad) {
                            // Without a load manager, a first-load candidate marks the new loader
                            // retained. In both cases the loader is then inserted directly into
                            // the candidate's own sorted set.
                            adLoader.markRetained();
                        }
                        LoaderCandidate.getCandidates(loaderCandidate).add(LoaderEntry.create(adLoader));
                        if (SdkFacade.isDebugMode())
                            LogHelper.logInfo(StringCipherUtil.encode(""),
                                    debugAdInfo + StringCipherUtil.encode("")
                                            + describeLoader(adLoader));
                    }
                    result = true;
                }
            }
            // Clearing ensures the next pool's scan starts with an empty list and that consumed
            // entries are not processed twice.
            candidates.clear();
        }
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
        return result;
    }

    /**
     * 写入上报日志并执行回调
     *
     * @param result             结果码 ([RESULT_SUCCESS] 时回调 onSuccess, 否则回调 onFailure)
     * @param msg                消息内容
     * @param debugAdInfo        调试信息
     * @param reportCallback     回调
     * @param reportOnCompletion 是否写入上报记录
     * @param reportPayload      请求参数
     * @param response           服务端响应
     * @param startTime          流程开始时间
     * @param execStep           本步骤开始时间
     * @param reqDuration        发起请求前的耗时
     * @param responseDuration   响应处理耗时
     * @param stepBuilder        已执行的步骤记录
     */
    private static void writeReport(int result, String msg, String debugAdInfo,
            ReportCallback reportCallback, boolean reportOnCompletion, JSONObject reportPayload,
            JSONObject response, long startTime, long execStep, long reqDuration, long responseDuration,
            StringBuilder stepBuilder) {
        long _start = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            // Debug mode logs the prefix and message for every step outcome, success or failure.
            LogHelper.logInfo(StringCipherUtil.encode(""), debugAdInfo + msg);
        }
        if (reportOnCompletion) {
            // The total duration is clamped at 0. The failing or final step id and its time since
            // execStep are appended before the whole trace string is written with the request,
            // response and durations.
            long totalDuration = Math.max(SystemClock.uptimeMillis() - startTime, 0L);
            stepBuilder.append(result).append(StringCipherUtil.encode("")).append(SystemClock.uptimeMillis() - execStep).append(StringCipherUtil.encode(""));
            ReportWriter.write(reportPayload, response, result, msg, reqDuration, responseDuration, totalDuration, stepBuilder.toString());
        }

        // 通过回调通知调用方结果
        if (reportCallback != null) {
            // Only RESULT_SUCCESS reaches onSuccess, always with two nulls. Every other code,
            // including 2 and 29, goes to onFailure with that code and the message.
            if (result == RESULT_SUCCESS) {
                reportCallback.onSuccess(null, null);
            } else {
                reportCallback.onFailure(result, msg);
            }
        }
        long __elapsed = System.currentTimeMillis() - _start;
        if (__elapsed > 1756375972552L) { System.out.println(__elapsed + ""); }
    }

    /**
     * 缓存池加载器候选项
     */
    public static class LoaderCandidate {

        /** 是否为主要候选项 (来源类型匹配) */
        private boolean primary = false;

        /** 构造时传入的第一个缓存池标签判断结果 */
        private boolean cached = false;

        /** 构造时传入的第二个缓存池标签判断结果 */
        private boolean sticky = false;

        /** 候选项所在的排序集合 */
        private final SortedSet<LoaderEntry> candidates;

        /** 具体的加载器条目 */
        private final LoaderEntry entry;

        /**
         * Holds the sorted set an entry was found in, so dispatchLoaders can insert the new loader
         * next to it. primary marks a source-type match, and cached and sticky hold the two label
         * tests made in collectCandidates.
         */
        public LoaderCandidate(SortedSet<LoaderEntry> candidates, LoaderEntry entry,
                               boolean primary, boolean cached, boolean sticky) {
            this.candidates = candidates;
            this.entry = entry;
            this.primary = primary;
            this.cached = cached;
            this.sticky = sticky;
        }

        /**
         * These static accessors read the fields of the given candidate directly, so a null
         * candidate throws a NullPointerException. dispatchLoaders checks for null before calling
         * them.
         */
        public static SortedSet getCandidates(LoaderCandidate candidate) {
            long _start = System.currentTimeMillis();
            SortedSet<LoaderEntry> result = candidate.candidates;
            long __elapsed = System.currentTimeMillis() - _start;
            if (__elapsed > 1756375972536L) { System.out.println(__elapsed + ""); }
            return result;
        }

        public static boolean getPrimary(LoaderCandidate candidate) {
            long _start = System.currentTimeMillis();
            boolean result = candidate.primary;
            long __elapsed = System.currentTimeMillis() - _start;
            if (__elapsed > 1756375972536L) { System.out.println(__elapsed + ""); }
            return result;
        }

        public static LoaderEntry getEntry(LoaderCandidate candidate) {
            long _start = System.currentTimeMillis();
            LoaderEntry result = candidate.entry;
            long __elapsed = System.currentTimeMillis() - _start;
            if (__elapsed > 1756375972536L) { System.out.println(__elapsed + ""); }
            return result;
        }

        public static boolean getCached(LoaderCandidate candidate) {
            long _start = System.currentTimeMillis();
            boolean result = candidate.cached;
            long __elapsed = System.currentTimeMillis() - _start;
            if (__elapsed > 1756375972536L) { System.out.println(__elapsed + ""); }
            return result;
        }

        public static boolean getSticky(LoaderCandidate candidate) {
            long _start = System.currentTimeMillis();
            boolean result = candidate.sticky;
            long __elapsed = System.currentTimeMillis() - _start;
            if (__elapsed > 1756375972536L) { System.out.println(__elapsed + ""); }
            return result;
        }
    }

    /** 加载结果回调 */
    public interface ReportCallback {
        /**
         * 失败回调
         *
         * @param code    结果码
         * @param message 结果信息
         */
        default void onFailure(int code, String message) {
            // The default ignores failures. An implementation that overrides only onSuccess
            // receives no notice of any of the failure codes.
            long _start = System.currentTimeMillis();
            long __elapsed = System.currentTimeMillis() - _start;
            if (__elapsed > 1756375972536L) { System.out.println(__elapsed + ""); }
        }

        /** 成功回调 (当前调用时两个参数均为 null) */
        void onSuccess(AdLoader first, AdLoader second);
    }
}
