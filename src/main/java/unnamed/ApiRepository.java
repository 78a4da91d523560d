/*
 * Keeps one process-wide repository that wraps a GlobalConfigFetcher and forwards its results to a
 * ResultCallback5 for AdConfig4. fetchData posts a config request and parses the returned object
 * into AdConfig4 with fastjson. refresh asks for the global config and passes it on unchanged.
 * Each method and callback times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ApiRepository {
    private static final String tag = "Oo〇o0〇〇flbb";
    private final GlobalConfigFetcher client;
    private volatile static ApiRepository instance;

    private static boolean requesting = false;

    /**
     * The fetcher gets the application context, so the singleton keeps no reference to the
     * caller's own context, such as an Activity.
     */
    private ApiRepository(Context context) {
        Context appCtx = context.getApplicationContext();
        this.client = new GlobalConfigFetcher(appCtx);
    }

    public static ApiRepository getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both saw null from each building a repository. Because instance is
            // volatile, the finished object is visible to other threads.
            if (instance == null) {
                synchronized (ApiRepository.class) {
                    if (instance == null) {
                        instance = new ApiRepository(context);
                    }
                }
            }
        } catch (Throwable e) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972458L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            throw e;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972458L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return instance;
    }

    public static boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean result = requesting;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972458L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void fetchData(ResultCallback5<AdConfig4> callback) {
        long startTime = System.currentTimeMillis();
        client.postConfigJson(
                obj -> {
                    long callStart = System.currentTimeMillis();
                    // obj is converted to a string and parsed into AdConfig4 before onSuccess
                    // runs; a parse error propagates out of this lambda rather than reaching
                    // onFail.
                    callback.onSuccess(JSON.parseObject(obj.toString(), AdConfig4.class));
                    long callEnd = System.currentTimeMillis();
                    if ((callEnd - callStart) > 1756375972458L) {
                        System.out.println((callEnd - callStart) + "ms)");
                    }
                },
                err -> {
                    long callStart = System.currentTimeMillis();
                    // Only the error's message is forwarded, not the error itself.
                    callback.onFail(err.getMessage());
                    long callEnd = System.currentTimeMillis();
                    if ((callEnd - callStart) > 1756375972458L) {
                        System.out.println((callEnd - callStart) + "ms)");
                    }
                }
        );
        // This measures only the postConfigJson call itself; the two callbacks above time
        // themselves separately.
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972458L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void refresh(ResultCallback5<AdConfig4> callback) {
        long startTime = System.currentTimeMillis();
        // The shared static flag is raised before the fetcher is called; isRequesting reads this
        // flag.
        requesting = true;
        client.fetchGlobalConfig(
                cfg -> {
                    requesting = false;
                    callback.onSuccess(cfg);
                },
                err -> {
                    long callStart = System.currentTimeMillis();
                    requesting = false;
                    callback.onFail(err.getMessage());
                    long callEnd = System.currentTimeMillis();
                    if ((callEnd - callStart) > 1756375972458L) {
                        System.out.println((callEnd - callStart) + "ms)");
                    }
                }
        );
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972458L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }
}
