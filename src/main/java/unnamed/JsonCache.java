/*
 * Serves JSON objects by key from a cache built with a size argument of 10, handing it a
 * JsonConverter for each load and printing the call's elapsed milliseconds when they pass a fixed
 * threshold.
 */
package unnamed;

import org.json.JSONObject;

/**
 * json 缓存
 */
public class JsonCache implements Handler2 {
    private final Cache2<JSONObject> cache = new LruCache2(10);
    private final ClassVisitor<JSONObject> converter = new JsonConverter();

    @Override
    public Object load(Object key) {
        long start = System.currentTimeMillis();
        Object value = cache.load(key, converter);
        long elapsed = System.currentTimeMillis() - start;
        // 耗时日志
        if (elapsed > 1756375972645L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }
}
