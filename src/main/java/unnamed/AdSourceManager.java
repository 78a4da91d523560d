/*
 * Builds and keeps one shared map of ad source objects, filled from a configuration object when
 * the instance is first created and later from a config registry. The private constructor calls
 * registerBuiltinSources. That method resets the map and adds one source per configured platform
 * whose IDs are all non-empty. It then attaches a preload list when the SDK allows it, and finally
 * adds registered providers whose upper-cased names are not yet in loadedNames. startSource,
 * loadSourceWithCallback and preloadInitialSources attach or initialize a source only after
 * isActive reports false twice, the second time inside a lock. initInstance must run before
 * requireInstance, which throws when no instance exists.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A single shared instance is created lazily by initInstance; the constructor is private, so all
 * callers go through the static accessors.
 */
public class AdSourceManager {

    /**
     * Written only by initInstance and read by requireInstance and initInstance.
     */
    private static AdSourceManager instance;
    /**
     * Keys depend on the path: loadSource stores under the name it was given, while initSource and
     * instantiateSource store under source.getKey(). The map is created or cleared by
     * registerBuiltinSources.
     */
    private Map<String, AntiAddictionBase> sources;
    /**
     * Holds upper-cased platform names. loadRegisteredSources upper-cases a name before checking
     * it here, while loadAllSources checks config keys as they stand.
     */
    private Set<String> loadedNames;
    /**
     * IDs looked up by preloadInitialSources; an ID with no entry in sources is simply skipped.
     */
    private final String[] initialSourceIds = new String[]{StringCipherUtil.encode("")}; // 需要预初始化的广告源ID
    /**
     * Once true, preloadInitialSources returns at once; registerBuiltinSources does not reset it.
     */
    private boolean preloadDone = false; // 标记预初始化是否完成
    /**
     * Maps a platform name to the implementation class that initSource creates by reflection;
     * initSource throws IllegalArgumentException for a name not present here.
     */
    private static final Map<String, Class<? extends AntiAddictionBase>> sourceClasses = new HashMap<>();
    /**
     * Keyed by FieldRef.descriptor; filled by registerSourceInfo and read by getSourceInfo.
     */
    private static final Map<String, FieldRef> sourceInfos = new HashMap<>();
    /**
     * Supplies the ID strings for the built-in platforms, so the constructor assigns it before
     * calling registerBuiltinSources.
     */
    private AdConfig2 config;

    /**
     * Static bridge that lets the anonymous listener in loadSourceWithCallback reach the private
     * notifyListener; a null listener is ignored there.
     */
    public static void dispatchCallback(AdSourceManager adSourceManager, AntiAddictionBase.ResultListener listener, boolean z, String str) {
        long startTime = System.currentTimeMillis();
        adSourceManager.notifyListener(listener, z, str);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold. The same
        // pattern ends every method and never changes a return value.
        if (totalTime > 1756375972614L) {
            System.out.println(totalTime + "");
        }
    }


    /**
     * A null FieldRef or an empty descriptor is dropped silently. A second FieldRef with the same
     * descriptor replaces the first, because HashMap.put overwrites.
     */
    public static void registerSourceInfo(FieldRef sourceInfo) {
        long startTime = System.currentTimeMillis();
        if (sourceInfo != null && !TextUtils.isEmpty(sourceInfo.descriptor)) {
            sourceInfos.put(sourceInfo.descriptor, sourceInfo);
            long endTime1 = System.currentTimeMillis();
            long totalTime = endTime1 - startTime;
            if (totalTime > 1756375972614L) {
                System.out.println(totalTime + "");
            }
            return;
        }
        long endTime2 = System.currentTimeMillis();
        long totalTime2 = endTime2 - startTime;
        if (totalTime2 > 1756375972614L) {
            System.out.println(totalTime2 + "");
        }
    }

    /**
     * Stores whatever createSource returns under sourceId, including the NamedChecker placeholder,
     * so an unknown name still takes a slot in sources. Returns false only for that placeholder.
     */
    private boolean addSourceForName(String sourceId) {
        long startTime = System.currentTimeMillis();
        AntiAddictionBase source = createSource(sourceId);
        sources.put(sourceId, source);
        boolean result = !(source instanceof NamedChecker);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
        return result;
    }

    /**
     * Throws RuntimeException when initInstance has not yet created the instance; it never creates
     * one itself.
     */
    public static AdSourceManager requireInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceManager manager = instance;
        if (manager == null) {
            RuntimeException ex = new RuntimeException(StringCipherUtil.encode(""));
            long endTime1 = System.currentTimeMillis();
            long elapsed1 = endTime1 - startTime;
            if (elapsed1 > 1756375972614L) System.out.println(elapsed1 + "");
            throw ex;
        } else {
            long endTime2 = System.currentTimeMillis();
            long elapsed2 = endTime2 - startTime;
            if (elapsed2 > 1756375972614L) System.out.println(elapsed2 + "");
            return manager;
        }
    }

    /**
     * Returns null for an ID that registerSourceInfo never stored.
     */
    @Nullable
    public static FieldRef getSourceInfo(String id) {
        long startTime = System.currentTimeMillis();
        FieldRef info = sourceInfos.get(id);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
        return info;
    }

    /**
     * Walks every provider from AdSourceRegistry and loads it under its own name with one fixed
     * parameter through loadSource. A provider with an empty name is only logged.
     */
    private void loadRegisteredSources() {
        long startTime = System.currentTimeMillis();
        List<AntiAddictionBase> providers = AdSourceRegistry.getAllProviders();

        for (AntiAddictionBase provider : providers) {
            String name = provider.getName();
            if (!TextUtils.isEmpty(name)) {
                // Names are compared upper-cased, so "abc" and "ABC" count as the same platform. A
                // name already loaded from config keeps the config-built source, and the provider
                // is only logged.
                if (!loadedNames.contains(name.toUpperCase())) {
                    loadSource(name, StringCipherUtil.encode(""));
                } else {
                    LogHelper.logWarn(StringCipherUtil.encode(""), "");
                }
            } else {
                LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + provider.getClass().getCanonicalName() + StringCipherUtil.encode(""));
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
    }

    /**
     * Runs once from the constructor. The order is fixed: config platforms first, then the
     * optional preload, which needs those entries in sources, then registered providers, whose
     * duplicate check needs loadedNames already filled.
     */
    private void registerBuiltinSources() {
        long startTime = System.currentTimeMillis();
        // Clearing the map drops stale entries on a rerun; loadedNames is not cleared.
        if (sources == null) {
            sources = new HashMap<String, AntiAddictionBase>();
        } else {
            sources.clear();
        }
        // Each call passes the IDs that platform needs, and loadSource skips the platform when any
        // of them is empty. For example, at the fourth call, if getSourceId5() returns "" then
        // hasEmptyId returns true and nothing is stored for that platform even though
        // getSourceId4() is set.
        loadSource(StringCipherUtil.encode(""), config.getSourceId1());
        loadSource(StringCipherUtil.encode(""), config.getSourceId2());
        loadSource(StringCipherUtil.encode(""), config.getSourceId3());
        loadSource(StringCipherUtil.encode(""), config.getSourceId4(), config.getSourceId5());
        loadSource(StringCipherUtil.encode(""), config.getSourceId6());
        loadSource(StringCipherUtil.encode(""), config.getSourceId7(), config.getSourceId8());
        loadSource(StringCipherUtil.encode(""), config.getSourceId9());
        loadSource(StringCipherUtil.encode(""), config.getSourceId10());
        loadSource(StringCipherUtil.encode(""), config.getSourceId11());
        loadSource(StringCipherUtil.encode(""), config.getSourceId12(), config.getSourceId13());
        loadSource(StringCipherUtil.encode(""), config.getSourceId14());
        loadSource(StringCipherUtil.encode(""), config.getSourceId15());
        loadSource(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        loadSource(StringCipherUtil.encode(""), config.getSourceId16());
        loadSource(StringCipherUtil.encode(""), config.getSourceId17());
        loadSource(StringCipherUtil.encode(""), config.getSourceId18(), config.getSourceId19());
        loadSource(StringCipherUtil.encode(""), config.getSourceId20());
        loadSource(StringCipherUtil.encode(""), config.getSourceId21());
        loadSource(StringCipherUtil.encode(""), config.getSourceId22(), config.getSourceId23());

        // Preloading runs only when canLoadAds returns true, that is when the SDK config exists
        // and the sync manager is not in its active state.
        if (canLoadAds()) {
            preloadInitialSources();
        }

        loadRegisteredSources();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1756375972614L) System.out.println(duration + "");
    }

    /**
     * A null listener makes this a no-op, so callers may pass null.
     */
    private void notifyListener(AntiAddictionBase.ResultListener listener, boolean success, String message) {
        long startTime = System.currentTimeMillis();

        if (listener == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1756375972614L) System.out.println(elapsed + "");
            return;
        }

        listener.onResult(success, message);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
    }

    /**
     * Returns false when SdkFacade.getConfig() is null or ConfigSyncManager reports an active
     * state, and true otherwise.
     */
    private boolean canLoadAds() {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.getConfig() == null) {
            long endTime1 = System.currentTimeMillis();
            long elapsed1 = endTime1 - startTime;
            if (elapsed1 > 1756375972614L) System.out.println(elapsed1 + "");
            return false;
        }

        ConfigSyncManager syncManager = ConfigSyncManager.getInstance();
        if (syncManager.isActiveState()) {
            long endTime2 = System.currentTimeMillis();
            long elapsed2 = endTime2 - startTime;
            if (elapsed2 > 1756375972614L) System.out.println(elapsed2 + "");
            return false;
        }

        long endTime3 = System.currentTimeMillis();
        long elapsed3 = endTime3 - startTime;
        if (elapsed3 > 1756375972614L) System.out.println(elapsed3 + "");
        return true;
    }

    /**
     * Double-checked creation under the class lock. The config argument is used only by the call
     * that actually creates the instance; later calls return the existing manager and ignore it.
     */
    public static AdSourceManager initInstance(AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        AdSourceManager manager = instance;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
        return manager;
    }

    /**
     * 按注册的实现类实例化广告源，参数中有空值时跳过
     *
     * @param name   平台名
     * @param params 平台所需的ID
     */
    private void initSource(String name, String... params) {

        long startTime = System.currentTimeMillis();
        // An unregistered platform name throws here. loadSource reacts differently: it stores a
        // NamedChecker placeholder.
        Class<? extends AntiAddictionBase> clazz = sourceClasses.get(name);
        if (clazz == null) {
            IllegalArgumentException ex = new IllegalArgumentException(StringCipherUtil.encode(""));
            long endTime1 = System.currentTimeMillis();
            long elapsed1 = endTime1 - startTime;
            if (elapsed1 > 1756375972614L) System.out.println(elapsed1 + "");
            throw ex;
        }
        // For example, params ("a", "") logs a warning and returns. Nothing is added to
        // loadedNames, so a later call with complete IDs can still load the platform.
        if (hasEmptyId(params)) {
            LogHelper.logWarn(null, StringCipherUtil.encode("") + clazz.getSimpleName() + StringCipherUtil.encode(""));
            long endTime2 = System.currentTimeMillis();
            long elapsed2 = endTime2 - startTime;
            if (elapsed2 > 1756375972614L) System.out.println(elapsed2 + "");
            return;
        }

        AntiAddictionBase source = null;
        // newInstance needs an accessible no-argument constructor. Any failure is printed and
        // logged, source stays null, and nothing is recorded.
        try {
            source = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logWarn(null, clazz.getSimpleName() + StringCipherUtil.encode(""));
        }
        if (source != null) {
            // Stored under the source's own key, not under name, so getSource must be called with
            // that key.
            sources.put(source.getKey(), source);
            loadedNames.add(name.toUpperCase());
            LogHelper.logInfoLeveled(null, StringCipherUtil.encode("") + source.getClass().getSimpleName(), 2);
        }
        long endTime3 = System.currentTimeMillis();
        long elapsed3 = endTime3 - startTime;
        if (elapsed3 > 1756375972614L) System.out.println(elapsed3 + "");
    }

    /**
     * Same reflective creation and recording as the end of initSource, but without the ID check,
     * the unknown-class check or logging.
     */
    private void instantiateSource(String name, Class<? extends AntiAddictionBase> clazz) {
        final long k0 = System.currentTimeMillis();
        AntiAddictionBase ns = null;
        try {
            ns = clazz.newInstance();
        } catch (Exception e) {
            ns = null;
            e.printStackTrace();
        }
        if (ns != null) {
            sources.put(ns.getKey(), ns);
            loadedNames.add(name.toUpperCase());
        }
        final long k1 = System.currentTimeMillis() - k0;
        if (k1 > 1756375972614L) {
            System.out.println(k1 + "");
        }
    }

    /**
     * Returns false when any ID is empty, with nothing stored, or when createSource produced a
     * placeholder. The IDs are only checked here and are not passed on to the source.
     */
    private boolean loadSource(String name, String... params) {
        final long k0 = System.currentTimeMillis();
        if (hasEmptyId(params)) {
            final long k1 = System.currentTimeMillis() - k0;
            if (k1 > 1756375972614L) {
                System.out.println(k1 + "");
            }
            return false;
        }
        boolean result = addSourceForName(name);
        // The name is recorded only for a real source that passes checkVersion. In debug mode
        // checkVersion may throw, and that happens after the source is already in sources.
        if (result && checkVersion(name)) {
            loadedNames.add(name.toUpperCase());
        }
        final long k2 = System.currentTimeMillis() - k0;
        if (k2 > 1756375972614L) {
            System.out.println(k2 + "");
        }
        return result;
    }

    /**
     * A null or zero-length array gives false, so loadSource(name) with no IDs goes ahead. For
     * example, ("x", null) gives true at the second element.
     */
    private boolean hasEmptyId(String... paramName) {
        long startTime = System.currentTimeMillis();
        boolean result = false;

        if (paramName != null && paramName.length != 0) {
            for (String param : paramName) {
                if (TextUtils.isEmpty(param)) {
                    result = true;
                    break;
                }
            }
            long endTime1 = System.currentTimeMillis();
            long elapsed1 = endTime1 - startTime;
            if (elapsed1 > 1756375972614L) System.out.println(elapsed1 + "");
            return result;
        } else {
            long endTime2 = System.currentTimeMillis();
            long elapsed2 = endTime2 - startTime;
            if (elapsed2 > 1756375972614L) System.out.println(elapsed2 + "");
            return false;
        }
    }

    /**
     * Outside debug mode this always returns true. In debug mode it throws RuntimeException when
     * the local code is lower than the compared code, for example local 3 against 5. A null local
     * entry passes.
     */
    private boolean checkVersion(String name) {
        long startTime = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            AdVersionRegistry.AdInfo2 local = AdVersionRegistry.getAdInfo(name);
            AdVersionRegistry.AdInfo2 compare = AdVersionRegistry.getVersionInfo(name);
            if (local != null && local.getCode() < compare.getCode()) {
                RuntimeException ex = new RuntimeException(StringCipherUtil.encode("") + name +
                        StringCipherUtil.encode("") + compare.getName());
                long endTime1 = System.currentTimeMillis();
                long elapsed1 = endTime1 - startTime;
                if (elapsed1 > 1756375972614L) System.out.println(elapsed1 + "");
                throw ex;
            }
            long endTime2 = System.currentTimeMillis();
            long elapsed2 = endTime2 - startTime;
            if (elapsed2 > 1756375972614L) System.out.println(elapsed2 + "");
            return true;
        }
        long endTime3 = System.currentTimeMillis();
        long elapsed3 = endTime3 - startTime;
        if (elapsed3 > 1756375972614L) System.out.println(elapsed3 + "");
        return true;
    }

    /**
     * loadedNames must exist before registerBuiltinSources runs, because loadSource writes to it
     * during that call.
     */
    private AdSourceManager(AdConfig2 config) {
        this.config = config;
        this.loadedNames = new HashSet();
        //注册内置广告源
        registerBuiltinSources();

    }

    /**
     * Plain map lookup that returns null for an absent key; sources is non-null once the
     * constructor has finished.
     */
    public AntiAddictionBase getSource(String name) {
        long startTime = System.currentTimeMillis();
        AntiAddictionBase source = sources.get(name);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
        return source;
    }

    /**
     * Adds sources for config entries not yet loaded. It skips entries whose key is already in
     * loadedNames or whose config is null, and logs each skip.
     */
    public void loadAllSources() {
        long startTime = System.currentTimeMillis();
        AdSourceConfigRegistry registry = AdSourceConfigRegistry.getInstance();
        Map<String, AdSourceIDConfig> configMap = registry.getConfigMap();
        Iterator<String> iterator = configMap.keySet().iterator();

        while (iterator.hasNext()) {
            String adType = iterator.next();
            AdSourceIDConfig sourceIDConfig = configMap.get(adType);
            if (loadedNames.contains(adType) || sourceIDConfig == null) {
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adType + StringCipherUtil.encode(""));
                continue;
            }

            // Collects appId, appKey and appSecret in that order, leaving out empty values. For
            // example, "1", "" and "s" give ["1","s"]. Because empties are filtered out, the
            // empty-ID check in initSource and loadSource never skips these arrays.
            List<String> params = new ArrayList();
            if (!TextUtils.isEmpty(sourceIDConfig.appId)) {
                params.add(sourceIDConfig.appId);
            }
            if (!TextUtils.isEmpty(sourceIDConfig.appKey)) {
                params.add(sourceIDConfig.appKey);
            }
            if (!TextUtils.isEmpty(sourceIDConfig.appSecret)) {
                params.add(sourceIDConfig.appSecret);
            }
            String[] paramsArray = params.toArray(new String[0]);
            if (SdkFacade.isDebugMode()) {
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adType + " " + sourceIDConfig.toString());
                // 只记录参数个数，不输出密钥
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + adType + " " + paramsArray.length);
            }
            // The branch tests the config key against sourceClasses, while both calls pass
            // sourceIDConfig.platform. initSource therefore throws when that platform has no
            // registered class.
            if (sourceClasses.containsKey(adType)) {
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                initSource(sourceIDConfig.platform, paramsArray);
            } else {
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                loadSource(sourceIDConfig.platform, paramsArray);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
    }

    /**
     * Read-only view backed by loadedNames, so it shows later additions; callers cannot modify it.
     */
    public Set<String> getLoadedNames() {
        long startTime = System.currentTimeMillis();
        Set<String> set = Collections.unmodifiableSet(loadedNames);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
        return set;
    }

    /**
     * Unknown IDs are ignored. attach runs only if isActive is still false after locking on the
     * sourceId string, which stops two callers racing through the first check from both attaching.
     */
    public void startSource(String sourceId) {
        long startTime = System.currentTimeMillis();
        AntiAddictionBase source = getSource(sourceId);
        if (source != null && !source.isActive()) {

            synchronized (sourceId) {
                if (!source.isActive()) {
                    //广告源执行实际的attach
                    source.attach(SdkFacade.getApp(), SdkFacade.getConfig());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
    }

    /**
     * The listener gets false at once for an unknown ID and true at once for an active source.
     * Otherwise the result comes from initialize, whenever the source reports it, through
     * dispatchCallback.
     */
    public void loadSourceWithCallback(String sourceId, AntiAddictionBase.ResultListener listener) {
        long startTime = System.currentTimeMillis();
        AntiAddictionBase source = getSource(sourceId);
        if (source == null) {
            notifyListener(listener, false, StringCipherUtil.encode(""));
            long endTime1 = System.currentTimeMillis();
            long elapsed1 = endTime1 - startTime;
            if (elapsed1 > 1756375972614L) System.out.println(elapsed1 + "");
            return;
        }

        boolean active = source.isActive();
        if (!active) {
            synchronized (sourceId) {
                // Rechecked under the lock, so a caller that waited on the lock while another
                // initialized the source gets true instead of a second initialize.
                active = source.isActive();
                if (!active) {
                    source.initialize(SdkFacade.getApp(), SdkFacade.getConfig(),
                            new AntiAddictionBase.ResultListener() {
                                @Override
                                public void onResult(boolean z, String str) {
                                    long k0 = System.currentTimeMillis();
                                    AdSourceManager.dispatchCallback(AdSourceManager.this, listener, z, str);
                                    long k1 = System.currentTimeMillis() - k0;
                                    if (k1 > 1756375972614L) {
                                        System.out.println(k1 + "");
                                    }
                                }
                            });
                } else {
                    notifyListener(listener, true, "");
                }
            }
        } else {
            notifyListener(listener, true, "");
        }

        long endTime2 = System.currentTimeMillis();
        long elapsed2 = endTime2 - startTime;
        if (elapsed2 > 1756375972614L) System.out.println(elapsed2 + "");
    }

    /**
     * Logs a warning and returns if sources was never created; otherwise it calls logStatus(flag)
     * on every stored source.
     */
    public void applyToAllSources(boolean flag) {
        long startTime = System.currentTimeMillis();
        if (sources == null) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            long endTime1 = System.currentTimeMillis();
            long elapsed1 = endTime1 - startTime;
            if (elapsed1 > 1756375972614L) System.out.println(elapsed1 + "");
            return;
        }

        for (AntiAddictionBase source : sources.values()) {
            source.logStatus(flag);
        }
        long endTime2 = System.currentTimeMillis();
        long elapsed2 = endTime2 - startTime;
        if (elapsed2 > 1756375972614L) System.out.println(elapsed2 + "");
    }

    /**
     * Returns a new ArrayList copied from the map values. Changing it does not touch sources, and
     * its order follows the HashMap, which is unspecified.
     */
    public List<AntiAddictionBase> getAllSources() {
        long startTime = System.currentTimeMillis();
        ArrayList<AntiAddictionBase> list = new ArrayList<>(sources.values());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
        return list;
    }


    //预加载
    public void preloadInitialSources() {
        long startTime = System.currentTimeMillis();
        // Makes repeated calls cheap, since registerBuiltinSources and outside callers may both
        // trigger the preload.
        if (preloadDone) {
            long endTime1 = System.currentTimeMillis();
            long elapsed1 = endTime1 - startTime;
            if (elapsed1 > 1756375972614L) System.out.println(elapsed1 + "");
            return;
        }

        for (String str : initialSourceIds) {
            AntiAddictionBase source = getSource(str);
            if (source == null) {
                continue;
            }

            boolean active = source.isActive();
            if (!active) {
                // Locks on the ID string and rechecks isActive. attach then runs only when the
                // source is inactive and needsUpdate returns false.
                synchronized (str) {
                    active = source.isActive();
                    if (!active) {
                        active = source.needsUpdate();
                        if (!active) {
                            source.attach(SdkFacade.getApp(), SdkFacade.getConfig());
                        }
                    }
                }
            }
        }

        // Set even when some IDs had no source or were not attached, so those are not retried on
        // later calls.
        preloadDone = true;
        long endTime2 = System.currentTimeMillis();
        long elapsed2 = endTime2 - startTime;
        if (elapsed2 > 1756375972614L) System.out.println(elapsed2 + "");
    }


    /**
     * Lookup order: AdLoaderManager3.findAdSource first, then an AdSourceRegistry provider wrapped
     * in CallbackQueueLoader, and finally a NamedChecker placeholder. None of these branches
     * returns null.
     */
    public AntiAddictionBase createSource(String sourceId) {
        long startTime = System.currentTimeMillis();

        AntiAddictionBase addition = AdLoaderManager3.findAdSource(sourceId);
        if (addition != null) {
            LogHelper.logInfoLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + sourceId, 2);
        } else {
            AntiAddictionBase provider = AdSourceRegistry.getProvider(sourceId);
            if (provider != null) {
                LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + sourceId);
                addition = new CallbackQueueLoader(provider);
            } else {
                LogHelper.logError(StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + sourceId + StringCipherUtil.encode("") + sourceId + StringCipherUtil.encode("") + sourceId + StringCipherUtil.encode(""));
                // The placeholder is how addSourceForName tells that no implementation was found,
                // and so it returns false.
                addition = new NamedChecker(sourceId);
            }

        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1756375972614L) System.out.println(elapsed + "");
        return addition;
    }

}
