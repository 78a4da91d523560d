/*
 * Merges concurrent ad load requests that share a scene key, so that one load runs and the other
 * requests reuse its result. The first request for a key becomes the leader: it gets a listener
 * and starts loading, and later requests with the same key wait in a per-key list. When the
 * leader's load finishes, the listener takes the waiting entries and gives each the leader's
 * loader, or reports the failure to each of them. The key's list is then dropped from the map.
 * Most methods also time themselves and print the elapsed milliseconds only when it exceeds a
 * fixed threshold, which never changes what they return.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用于处理多个相同广告请求的情况
 */
public class AdLoadRequestCache {
    /**
     * Maps each key to its ordered waiting list, with the leader first. Both containers are
     * concurrent, so the list can be iterated while other threads add to it.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> requestsByKey = new ConcurrentHashMap<>();

    /**
     * Holder-class singleton: the JVM creates INSTANCE when the holder is first used, and class
     * initialization runs only once even with several threads.
     */
    public static class InstanceHolder {
        private static final AdLoadRequestCache INSTANCE = new AdLoadRequestCache();

        private InstanceHolder() {}

        public static AdLoadRequestCache getInstance() {
            long t = System.currentTimeMillis();
            AdLoadRequestCache rt = INSTANCE;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return rt;
        }
    }

    /**
     * Returns true only when the request was queued behind an existing leader. It returns false
     * for an empty key, for a request that became the leader and started loading itself, and for a
     * duplicate of an entry already in the list.
     */
    public boolean addRequest(String sceneKey, AdLoadManager request) {
        long t = System.currentTimeMillis();
        // key 为空，不进行缓存
        if (TextUtils.isEmpty(sceneKey)) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return false;
        }

        CopyOnWriteArrayList<PendingRequest> pendingRequests;
        // A key that maps to a null list gets a new local list, but that list is not put into the
        // map.
        if (requestsByKey.containsKey(sceneKey)) {
            pendingRequests = requestsByKey.get(sceneKey);
            if (pendingRequests == null) {
                pendingRequests = new CopyOnWriteArrayList<>();
            }
        } else {
            pendingRequests = new CopyOnWriteArrayList<>();
            requestsByKey.put(sceneKey, pendingRequests);
        }

        // 等待中的请求有可能是自己，也有可能是其它任务
        PendingRequest pendingRequest = new PendingRequest();
        // The callback must be set before the entry is compared, because PendingRequest equality
        // and hashing both go through the callback.
        PendingRequest.setCallback(pendingRequest, request);

        // 判断是否需要开启请求
        if (pendingRequests.isEmpty()) {
            // 首次请求
            PendingRequest.setLeader(pendingRequest, true);

            // Only the leader registers this listener, so a key gets a single load whose outcome
            // is passed on to every waiter.
            AdLoadListener listener = new AdListenerAdapter(request) {

                @Override
                public void onAdLoaded() {
                    long t = System.currentTimeMillis();
                    // Takes the list while removing the leader's own entry. Example: a list of [A,
                    // B, C] with leader A becomes [B, C], so only the waiters are synced below.
                    List<PendingRequest> pRequests = getPendingRequests(AdLoadRequestCache.this, request);
                    // 广告加载成功，取出等待中的请求并进行同步
                    if (pRequests == null) {
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1756375972614L) {
                            System.out.println(cost +"");
                        }
                        return;
                    }
                    AdLoader loader = request.getLoader();
                    if (loader != null) {
                        // prepareShare is called once, then addShareCount once per waiter. For [B,
                        // C] that is two increments, and each of B and C gets this same loader.
                        loader.prepareShare();
                        // 交换数据
                        for (PendingRequest req : pRequests) {
                            loader.addShareCount();
                            PendingRequest.getCallback(req).setCurrentLoader(loader);
                        }
                        // The entry is removed by sceneKey, the key used when adding. That lets
                        // the next addRequest for this key start a fresh leader.
                        getRequestMap(AdLoadRequestCache.this).remove(sceneKey);
                    } else {
                        // A success without a loader is treated as a failure, so the waiters are
                        // still notified through the failure path below.
                        onAdFailed(StringCipherUtil.decode(""));
                    }

                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1756375972614L) {
                        System.out.println(cost +"");
                    }
                }

                @Override
                public void onAdFailed(String error_message) {
                    long t = System.currentTimeMillis();
                    List<PendingRequest> pRequests = getPendingRequests(AdLoadRequestCache.this, request);
                    // 广告加载失败，取出等待中的请求并通知失败
                    if (pRequests == null) {
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1756375972614L) {
                            System.out.println(cost +"");
                        }
                        return;
                    }
                    // Each waiter hears the failure through its own ad listener, with the leader's
                    // error message passed on unchanged.
                    for (PendingRequest r : pRequests) {
                        PendingRequest.getCallback(r).getAdListener().onAdFailed(error_message);
                    }
                    getRequestMap(AdLoadRequestCache.this).remove(sceneKey);
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1756375972614L) {
                        System.out.println(cost +"");
                    }
                }
            };

            // The listener is attached before invalidate starts the load, so a load that finishes
            // has a listener to report to. The leader's entry is added afterwards, which makes the
            // list non-empty for the requests that follow.
            request.addListener(listener);
            request.invalidate();
            pendingRequests.add(pendingRequest);

            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return false;
        } else {
            // 查询是否重复请求
            if (pendingRequests.contains(pendingRequest)) {
                // contains and indexOf use PendingRequest.equals, which compares callbacks with
                // equals. Then temp is the stored entry that matches this request.
                PendingRequest temp = pendingRequests.get(pendingRequests.indexOf(pendingRequest));
                // The same instance is already waiting or leading, so it is not queued a second
                // time.
                if (PendingRequest.getCallback(temp) == request) {
                    long cost = System.currentTimeMillis() - t;
                    if (cost > 1756375972614L) {
                        System.out.println(cost +"");
                    }
                    return false;
                } else {
                    // An equal but different request that matches the leader is only logged and
                    // not queued. One that matches a non-leader falls through and is added again.
                    if (PendingRequest.isLeader(temp)) {
                        LogHelper.logDebug(StringCipherUtil.decode(""), StringCipherUtil.decode(""));
                        long cost = System.currentTimeMillis() - t;
                        if (cost > 1756375972614L) {
                            System.out.println(cost +"");
                        }
                        return false;
                    }
                }
            }
        }

        // 添加请求进入队列等待加载完成
        pendingRequests.add(pendingRequest);

        long cost = System.currentTimeMillis() - t;
        if (cost > 1756375972614L) {
            System.out.println(cost +"");
        }
        return true;
    }

    /**
     * Permits a load unless the request already holds a loader that is not destroyed and is either
     * still loading or already loaded. A null request or a null position key always permits
     * loading.
     */
    public boolean isLoadable(AdLoadManager request) {
        long t = System.currentTimeMillis();
        String key = (request != null ? request.getPositionKey() : null);
        // key 为空则直接允许加载
        if (key == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return true;
        }

        AdLoader cachedLoader = request.getLoader();

        if (cachedLoader != null && !cachedLoader.isDestroyed()) {
            if (cachedLoader.isLoading()) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1756375972614L) {
                    System.out.println(cost +"");
                }
                return false;
            } else if (cachedLoader.isLoaded()) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1756375972614L) {
                    System.out.println(cost +"");
                }
                return false;
            }
        }

        long cost = System.currentTimeMillis() - t;
        if (cost > 1756375972614L) {
            System.out.println(cost +"");
        }
        return true;
    }

    /**
     * Cancels by the request's unique id: its own entry is removed, every remaining entry is told
     * it failed, and the whole list for that id is dropped.
     */
    public void cancelRequests(AdLoadManager request) {
        long t = System.currentTimeMillis();
        String key = (request != null ? AdLoadManager.getUniqueId(request) : null);
        if (key == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return;
        }
        // 1、取出请求并通知请求失败
        // 2、移出缓存
        List<PendingRequest> pendingRequests = takeRequests(request);
        // takeRequests returns null for a missing or empty list, so nothing is notified in that
        // case.
        if (pendingRequests != null) {
            for (PendingRequest pendingRequest : pendingRequests) {
                PendingRequest.getCallback(pendingRequest).getAdListener().onAdFailed(StringCipherUtil.decode(""));
            }
        }
        // The map entry is removed even when no list was found, which leaves the map unchanged for
        // an absent key.
        requestsByKey.remove(key);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1756375972614L) {
            System.out.println(cost +"");
        }
    }

    /**
     * Looks up the list under AdLoadManager.getUniqueId, removes the entry equal to this request,
     * and returns the live list that remains. It returns null when the id is null, absent, or maps
     * to a null or empty list.
     */
    private List<PendingRequest> takeRequests(AdLoadManager request) {
        long t = System.currentTimeMillis();
        String key = AdLoadManager.getUniqueId(request);
        if (key == null) {
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return null;
        }
        if (requestsByKey.containsKey(key)) {
            CopyOnWriteArrayList<PendingRequest> pendingRequests = requestsByKey.get(key);
            if (pendingRequests == null || pendingRequests.isEmpty()) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1756375972614L) {
                    System.out.println(cost +"");
                }
                return null;
            }

            // 从 PendingRequests 中移除 request 对应的 pending request
            PendingRequest pendingRequest = new PendingRequest();
            PendingRequest.setCallback(pendingRequest, request);
            pendingRequests.remove(pendingRequest);

            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            // This is the same list object still held in the map, not a copy. It can be empty if
            // the removed entry was the only one.
            return pendingRequests;
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1756375972614L) {
            System.out.println(cost +"");
        }
        return null;
    }

    /**
     * Static bridge used by the listener to reach the private takeRequests through the outer
     * instance.
     */
    public static List<PendingRequest> getPendingRequests(AdLoadRequestCache cache, AdLoadManager request) {
        long t = System.currentTimeMillis();
        List<PendingRequest> rt = cache.takeRequests(request);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1756375972614L) {
            System.out.println(cost +"");
        }
        return rt;
    }

    /**
     * Gives the listener the live map itself, so its remove calls change the cache's state.
     */
    public static Map<String, CopyOnWriteArrayList<PendingRequest>> getRequestMap(AdLoadRequestCache cache) {
        long t = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<PendingRequest>> rt = cache.requestsByKey;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1756375972614L) {
            System.out.println(cost +"");
        }
        return rt;
    }

    public static AdLoadRequestCache getInstance() {
        long t = System.currentTimeMillis();
        AdLoadRequestCache rt = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1756375972614L) {
            System.out.println(cost +"");
        }
        return rt;
    }

    /**
     * Keeps the request the listener was made for. The anonymous subclass in addRequest overrides
     * the load callbacks.
     */
    public static class AdListenerAdapter extends AdLoadListener {
        public final AdLoadManager request;

        public AdListenerAdapter(AdLoadManager p) {
            this.request = p;
        }
    }

    /**
     * Pairs one ad load request with whether it started the shared load. The private constructor
     * means only code in this outer class creates entries.
     */
    public static class PendingRequest {
        private AdLoadManager callback;
        private boolean leader;

        private PendingRequest() {}

        public static AdLoadManager getCallback(PendingRequest pendingRequest) {
            long t = System.currentTimeMillis();
            AdLoadManager rt = pendingRequest.callback;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return rt;
        }

        public static boolean isLeader(PendingRequest pendingRequest) {
            long t = System.currentTimeMillis();
            boolean rt = pendingRequest.leader;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return rt;
        }

        /**
         * Returns the value it was given, as setLeader does, so a call can be used inline.
         */
        public static AdLoadManager setCallback(PendingRequest pendingRequest, AdLoadManager x) {
            long t = System.currentTimeMillis();
            pendingRequest.callback = x;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return x;
        }

        public static boolean setLeader(PendingRequest pendingRequest, boolean x) {
            long t = System.currentTimeMillis();
            pendingRequest.leader = x;
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return x;
        }

        /**
         * Two entries are equal when their callbacks are equal, whatever their leader flags. That
         * is what lets lookups and removals work with a fresh temporary entry.
         */
        @Override
        public boolean equals(Object o) {
            long t = System.currentTimeMillis();
            if (this == o) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1756375972614L) {
                    System.out.println(cost +"");
                }
                return true;
            }

            if (!(o instanceof PendingRequest)) {
                long cost = System.currentTimeMillis() - t;
                if (cost > 1756375972614L) {
                    System.out.println(cost +"");
                }
                return false;
            }

            PendingRequest that = (PendingRequest) o;
            // The callback must be non-null here, and in hashCode, for any entry that is compared
            // or stored.
            boolean rt = callback.equals(that.callback);
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return rt;
        }

        /**
         * Uses the callback's hash so that it stays consistent with equals.
         */
        @Override
        public int hashCode() {
            long t = System.currentTimeMillis();
            int rt = callback.hashCode();
            long cost = System.currentTimeMillis() - t;
            if (cost > 1756375972614L) {
                System.out.println(cost +"");
            }
            return rt;
        }
    }
}
