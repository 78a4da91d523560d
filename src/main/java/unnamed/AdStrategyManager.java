/*
 * Keeps one process-wide manager that loads ad strategy catalogs through StrategyLoader and shares
 * one FileCache with a FileDownloader for per-dimension lookups. There are three load paths.
 * loadStrategies takes a protobuf response and is the only path that moves loadState. loadFromFile
 * and loadFromNetwork each build a Catalog, gather extra groups through the cache asynchronously
 * and hand the result to a listener. Callers that register with whenLoaded before loadStrategies
 * finishes wait in pendingCallbacks and are later posted to the main thread with the outcome,
 * while later callers are answered at once.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略管理器，负责策略的加载、缓存与查询。
 */
public class AdStrategyManager {
    public final static boolean FLAG_ENABLED = false;
    /**
     * Only loadStrategies moves this state: NOT_LOADED becomes LOADED on success or FAILED on
     * error. A later success can still turn FAILED into LOADED, but an error never overwrites
     * LOADED.
     */
    public final static int STATE_NOT_LOADED = 0;
    public final static int STATE_LOADED = 1;
    public final static int STATE_FAILED = 2;

    /**
     * Gets the application object from SdkFacade when the manager is constructed; every load
     * method goes through this one loader.
     */
    private final StrategyLoader loader = new StrategyLoader(SdkFacade.getApp());
    private int loadState = STATE_NOT_LOADED;
    /**
     * Callbacks waiting for the first loadStrategies outcome. Every access locks on the list
     * itself, and notifyCallbacks clears it after posting, so each queued entry is posted once and
     * then dropped.
     */
    private final List<BooleanCallback<Boolean>> pendingCallbacks = new ArrayList<>();
    private final FileDownloader requester;
    private final FileCache cache;
    private static final String EMPTY_STRING_KEY;

    static {
        EMPTY_STRING_KEY = StringCipherUtil.encode("");
    }

    /**
     * Static accessor for the private cache field, used by the anonymous callback in
     * refreshStrategy to reach this manager's cache.
     */
    public static FileCache cacheOf(AdStrategyManager mgr) {
        long t = System.currentTimeMillis();
        FileCache c = mgr.cache;
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
        return c;
    }

    /**
     * 默认实例，进程级单例。
     *
     * @return 管理器实例
     */
    public static AdStrategyManager getInstance() {
        // Delegates to InstanceHolder, whose static field is created once when that class is
        // initialized, so every call returns the same manager; the public constructor can still
        // create separate ones.
        long t = System.currentTimeMillis();
        AdStrategyManager m = InstanceHolder.getInstance();
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
        return m;
    }

    /**
     * Attaches this manager to the shared FileCache and builds the downloader on that same cache,
     * so fetches and cache writes meet in one FileCache.
     */
    public AdStrategyManager() {
        cache = FileCache.getInstance();
        cache.attach(this);
        requester = new FileDownloader(cache);
    }

    /**
     * 是否已完成策略加载（成功或失败）。
     */
    public boolean isLoaded() {
        long t = System.currentTimeMillis();
        // True after either a success or a failure, so the outcome itself cannot be read from
        // this; whenLoaded is what passes it on.
        boolean r = loadState != STATE_NOT_LOADED;
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
        return r;
    }

    /**
     * 注册一次性回调：加载完成后回调。
     * 若当前尚未加载完成则暂存回调，待加载完成或失败后统一通知。
     *
     * @param callback 布尔回调（true：成功，false：失败）
     */
    public void whenLoaded(BooleanCallback<Boolean> callback) {
        long t = System.currentTimeMillis();
        // The state is read once here. While loading is unfinished the callback is queued and
        // later posted to the main thread; otherwise it runs right away on the caller's thread,
        // with true only for STATE_LOADED.
        int state = loadState;
        if (state == STATE_NOT_LOADED) {
            synchronized (pendingCallbacks) {
                LogHelper.logWarn(null, StringCipherUtil.encode(""));
                pendingCallbacks.add(callback);
            }
        } else {
            callback.onResult(state == STATE_LOADED);
        }
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 移除已注册的回调。
     *
     * @param callback 布尔回调
     */
    public void removeCallback(BooleanCallback<Boolean> callback) {
        long t = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            // Removes one equal entry if present. Once notifyCallbacks has cleared the list this
            // does nothing, and a callback already posted still runs.
            pendingCallbacks.remove(callback);
        }
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 加载文件形式的策略列表。
     *
     * @param listener 加载成功回调
     * @param onFail   加载失败回调
     */
    public void loadFromFile(Callbacks.ResponseListener<Catalog> listener, Callbacks.ErrorListener onFail) {
        long t = System.currentTimeMillis();
        // Success goes to handleFileResponse, which calls the listener only after the cache
        // returns the secondary groups; errors go straight to onFail, and loadState is left
        // untouched.
        loader.loadFile(
                response -> handleFileResponse(listener, response),
                onFail
        );
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 加载 JSON 形式的策略列表。
     *
     * @param listener 加载成功回调
     * @param onFail   加载失败回调
     */
    public void loadFromNetwork(Callbacks.ResponseListener<Catalog> listener, Callbacks.ErrorListener onFail) {
        long t = System.currentTimeMillis();
        // Same shape as loadFromFile, but the JSON response goes to parseStrategyJson; loadState
        // is not changed here either.
        loader.loadRemote(
                response -> parseStrategyJson(listener, response),
                onFail
        );
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 获取策略，成功后写入缓存。
     *
     * @param dimension 维度
     * @param cacheKey  缓存 key
     */
    public void refreshStrategy(String dimension, String cacheKey) {
        long t = System.currentTimeMillis();
        // On success the value is cast to String and handleResult records the dimension and key in
        // the cache; failures are ignored.
        requester.fetch(dimension, cacheKey, new ResultCallback5() {
            public void handleResult(String string) {
                long t1 = System.currentTimeMillis();
                cacheOf(AdStrategyManager.this).put(dimension, cacheKey);
                long d1 = System.currentTimeMillis() - t1;
                if (d1 > 1756375972458L) {
                    System.out.println(d1 + "");
                }
            }

            @Override
            public void onFail(String message) {
                long t1 = System.currentTimeMillis();
                long d1 = System.currentTimeMillis() - t1;
                if (d1 > 1756375972458L) {
                    System.out.println(d1 + "");
                }
            }

            @Override
            public void onSuccess(Object value) {
                long t1 = System.currentTimeMillis();
                // A success value that is not a String makes this cast throw ClassCastException.
                handleResult((String) value);
                long d1 = System.currentTimeMillis() - t1;
                if (d1 > 1756375972458L) {
                    System.out.println(d1 + "");
                }
            }
        });
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 刷新指定维度与 key 的策略。
     *
     * @param dimension 维度
     * @param cacheKey  缓存 key
     */
    public void saveStrategy(String dimension, String cacheKey) {
        long t = System.currentTimeMillis();
        // Delegates entirely to the downloader's refresh; nothing here touches the cache field or
        // loadState.
        requester.refresh(dimension, cacheKey);
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 查询策略。
     *
     * @param dimension 维度
     * @param cacheKey  缓存 key
     * @param callback  回调
     */
    public void queryStrategy(String dimension, String cacheKey, ResultCallback5<String> callback) {
        long t = System.currentTimeMillis();
        // The caller's callback reaches the downloader unchanged, so unlike refreshStrategy
        // nothing is written to the cache here.
        requester.fetch(dimension, cacheKey, callback);
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 解析 JSON 策略数据。
     */
    private void parseStrategyJson(Callbacks.ResponseListener listener, JSONObject strategyResponse) {
        long t = System.currentTimeMillis();
        // The Catalog receives the secondaryGroups list before it is filled. Groups added later,
        // including those from the asynchronous cache callback, therefore appear in the same list
        // the listener receives.
        Catalog r = new Catalog();
        ArrayList<Catalog.Group2> secondaryGroups = new ArrayList<>();
        r.setSecondaryGroups(secondaryGroups);
        // The first array is parsed with fastjson into Group2 objects. The second array goes to
        // the cache, whose callback appends its groups after these and only then notifies the
        // listener.
        List<Catalog.Group2> arr = JSON.parseArray(strategyResponse.optJSONArray(StringCipherUtil.encode("")).toString(), Catalog.Group2.class);
        secondaryGroups.addAll(arr);
        JSONArray tag = strategyResponse.optJSONArray(StringCipherUtil.encode(""));
        cache.parseEntries(tag, t1 -> {
            long t3 = System.currentTimeMillis();
            secondaryGroups.addAll(t1);
            if (listener != null) {
                listener.onResponse(r);
            }
            long d3 = System.currentTimeMillis() - t3;
            if (d3 > 1756375972458L) {
                System.out.println(d3 + "");
            }
        });
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 处理文件形式的策略响应并登记到缓存。
     */
    private void handleFileResponse(Callbacks.ResponseListener listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse t0) {
        long t = System.currentTimeMillis();
        // Primary groups are copied into all and registered in the cache one by one before the
        // secondary groups are requested.
        Catalog r = FileStrategyConverter.convert(t0);
        ArrayList<Catalog.Group2> all = new ArrayList<>();
        ArrayList<Catalog.Group2> primaryGroups = r.getPrimaryGroups();
        all.addAll(primaryGroups);
        for (Catalog.Group2 t1 : primaryGroups) {
            cache.register(t1);
        }
        // When the cache returns its groups, they are appended after the primaries and the
        // combined list replaces the catalog's secondary groups. For example, 2 primaries and 3
        // fetched groups give a secondaryGroups list of 5, with the primaries first.
        cache.fetchGroups(r.getSecondaryGroups(), t11 -> {
            long t3 = System.currentTimeMillis();
            all.addAll(t11);
            r.setSecondaryGroups(all);
            if (listener != null) {
                listener.onResponse(r);
            }
            long d3 = System.currentTimeMillis() - t3;
            if (d3 > 1756375972458L) {
                System.out.println(d3 + "");
            }
        });
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 处理策略响应：标记为已加载并通知回调。
     */
    private void handleStrategyResponse(ResultCallback5<Catalog> callback,
                                        AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long t = System.currentTimeMillis();
        // The state is set before the callback and the queue flush, so a whenLoaded call made
        // inside callback.onSuccess already sees LOADED and runs at once instead of being queued.
        loadState = STATE_LOADED;
        callback.onSuccess(StrategyConverter.convert(response));
        notifyCallbacks(true);
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 通知所有等待中的回调。
     *
     * @param success 加载是否成功
     */
    private void notifyCallbacks(boolean success) {
        long t = System.currentTimeMillis();
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                LogHelper.logWarn(null, StringCipherUtil.encode(""));
            }
            for (BooleanCallback<Boolean> callback : pendingCallbacks) {
                // Each callback is posted while the lock is held but runs later on the main
                // thread, outside the lock; clearing the list afterwards keeps any entry from
                // being notified twice.
                MainThreadPoster.postToMain(() -> {
                    long t1 = System.currentTimeMillis();
                    callback.onResult(success);
                    long d1 = System.currentTimeMillis() - t1;
                    if (d1 > 1756375972458L) {
                        System.out.println(d1 + "");
                    }
                });
            }
            pendingCallbacks.clear();
        }
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 处理加载失败。
     */
    private void handleError(ResultCallback5<Catalog> callback, VolleyError error) {
        long t = System.currentTimeMillis();
        // The caller hears of the failure first. The state moves to FAILED only from NOT_LOADED,
        // so an error after a success keeps STATE_LOADED, yet waiting callbacks are still told
        // false.
        callback.onFail(error.getMessage());
        if (loadState == STATE_NOT_LOADED) {
            loadState = STATE_FAILED;
        }
        notifyCallbacks(false);
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * 通过网络加载策略并通过回调返回结果。
     *
     * @param callback 加载成功/失败回调
     */
    public void loadStrategies(ResultCallback5<Catalog> callback) {
        long t = System.currentTimeMillis();
        // The only load path that changes loadState and flushes pendingCallbacks; success goes
        // through handleStrategyResponse, errors through handleError.
        loader.load(
                response -> handleStrategyResponse(callback, response),
                error -> handleError(callback, error)
        );
        long d = System.currentTimeMillis() - t;
        if (d > 1756375972458L) {
            System.out.println(d + "");
        }
    }

    /**
     * Holder for the shared instance: INSTANCE is created when the JVM initializes this class,
     * which happens on the first call to its getInstance.
     */
    public static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {
        }

        public static AdStrategyManager getInstance() {
            long t = System.currentTimeMillis();
            AdStrategyManager r = INSTANCE;
            long d = System.currentTimeMillis() - t;
            if (d > 1756375972458L) {
                System.out.println(d + "");
            }
            return r;
        }
    }
}
