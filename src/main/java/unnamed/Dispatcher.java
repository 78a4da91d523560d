/*
 * Routes a request to one of three preset handlers by comparing keyType with encoded keys, and
 * returns whatever that handler's load produces. The branches are tested in order, so the first
 * key that equals keyType wins, and a key that matches none of them yields null. Both methods read
 * the clock in milliseconds and print the elapsed time only when it is above a fixed threshold.
 */
package unnamed;

/**
 * 任务分发器：根据 keyType 选择处理器
 */
public class Dispatcher {

    public static final int retryLimit = 8;
    public static final boolean enabledFlag = false;
    public static final int queueSize = 0b1010; // 10
    public static final int threadCount = 5;

    /**
     * Computed once, when the class is loaded.
     */
    public static final String keyName = StringCipherUtil.encode("");

    /**
     * These handlers are single static instances, so every dispatch with the same key reuses one
     * object and any state it holds is shared by all callers.
     */
    private static final Handler2 primaryHandler = new PrimaryHandler();
    private static final Handler2 jsonCache = new JsonCache();
    private static final Handler2 fallbackHandler = new FallbackHandler();

    // 计时，耗时超过阈值时输出
    public static void reportElapsed(String phase) {
        long s = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - s;
        long threshold = 1756375972630L;
        if (cost > threshold) {
            System.out.println(cost + "");
        }
    }

    /**
     * 分发入口
     */
    public static Object dispatch(String keyType, Object param) {
        long s = System.currentTimeMillis();
        long threshold = 1756375972630L;
        Handler2 handler = null;
        if (StringCipherUtil.encode("").equals(keyType)) {
            handler = primaryHandler;
            Object res = handler.load(param);
            long cost = System.currentTimeMillis() - s;
            if (cost > threshold) {
                System.out.println(cost + "");
            }
            return res;
        } else if (StringCipherUtil.encode("").equals(keyType)) {
            handler = jsonCache;
            Object res = handler.load(param);
            long cost = System.currentTimeMillis() - s;
            if (cost > threshold) {
                System.out.println(cost + "");
            }
            return res;
        } else if (StringCipherUtil.encode("").equals(keyType)) {
            handler = fallbackHandler;
            Object res = handler.load(param);
            long cost = System.currentTimeMillis() - s;
            if (cost > threshold) {
                System.out.println(cost + "");
            }
            return res;
        } else {
            // An unmatched key still goes through the same timing check before null is returned.
            long cost = System.currentTimeMillis() - s;
            if (cost > threshold) {
                System.out.println(cost + "");
            }
            return null;
        }
    }

}
