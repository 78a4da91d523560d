/*
 * Keeps one process-wide registry that hands out one AlarmScheduler per key. Each scheduler is
 * created on its first request and reused after that.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class CacheRegistry {
    private static CacheRegistry instance;
    private Context context;
    private HashMap<String, AlarmScheduler> caches;
    private static final String NAME_SEPARATOR = StringCipherUtil.encode("");

    /**
     * The context matters only on the first call; later calls return the existing registry and
     * ignore the argument.
     */
    public static CacheRegistry getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new CacheRegistry(context);
        }
        long cost = System.currentTimeMillis() - start;
        if(cost>1756375972677L){
            System.out.println(cost + "");
        }
        return instance;
    }

    /**
     * 获取key对应的cache，当key为空时返回空
     */
    public AlarmScheduler getCache(String key) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long cost = System.currentTimeMillis() - start;
            if(cost>1756375972677L){
                System.out.println(cost + "");
            }
            return null;
        }

        // Lookup and insertion happen under one lock on the map, so concurrent callers with the
        // same key get the same instance.
        synchronized (this.caches) {
            AlarmScheduler alarmScheduler = this.caches.get(key);
            if (alarmScheduler == null) {
                // one cache per key, named after the package and the key
                alarmScheduler = new AlarmScheduler(this.context, this.context.getPackageName() + NAME_SEPARATOR + key);
                this.caches.put(key, alarmScheduler);
            }
            long cost = System.currentTimeMillis() - start;
            if(cost>1756375972677L){
                System.out.println(cost + "");
            }
            return alarmScheduler;
        }
    }

    /**
     * Uses the application context when it is non-null and otherwise keeps the given context.
     */
    private CacheRegistry(Context context) {
        this.caches = new HashMap();
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }
}
