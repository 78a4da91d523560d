/*
 * Builds, caches and starts Volley request queues and the executors behind them. getRequestQueue
 * lazily creates one shared queue. That queue uses a disk cache, an HTTP stack that passes URLs
 * through ErrorDispatch::resolveUrl, and response delivery through SERIAL_EXECUTOR, which feeds
 * tasks one at a time into a bounded thread pool. getSecureRequestQueue lazily creates a second
 * queue whose stack, when ApiLevelChecks.isTrustAllEnabled() is true, opens matching connections
 * with a socket factory built from createTrustAllManagers. Both getters are synchronized on the
 * class, so concurrent first calls create each queue once.
 */
package unnamed;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.ExecutorDelivery;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class VolleyRequestQueues {

    /**
     * Read once at class load; for example 4 processors give a core pool of 5 threads and a
     * maximum of 9.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Passed to the pool as the keep-alive time, in seconds, for threads above the core size; it
     * is not used as a thread priority.
     */
    private static final int BASE_PRIORITY = 1;

    /**
     * Null until the first getRequestQueue call, then set once under the class lock.
     */
    private static RequestQueue sDefaultQueue;

    /**
     * Null until the first getSecureRequestQueue call, then set once under the class lock.
     */
    private static RequestQueue sSecureQueue;

    /**
     * Names each pool thread with an encoded prefix followed by a counter that starts at 1, so
     * thread numbers follow creation order.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringCipherUtil.encode("") + threadNumber.getAndIncrement());
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1756375968458L) {
                System.out.println(timeCost + "");
            }
            return thread;
        }

    };

    /**
     * Holds at most 128 waiting tasks. ThreadPoolExecutor only grows past the core size once this
     * queue is full, and with the default policy it throws RejectedExecutionException when the
     * queue is full and the pool is at its maximum.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<>(128);

    /**
     * Delivery executor of the default queue, so its response callbacks run one at a time on pool
     * threads rather than on the main thread.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /** Runs submitted tasks one after another on the shared thread pool. */
    public static class SerialExecutor implements Executor {

        /**
         * Waiting tasks, each already wrapped so that finishing it schedules the next; it is only
         * touched inside this instance's synchronized methods.
         */
        public final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();

        /**
         * The wrapped task last handed to the pool, or null when idle; execute relies on null to
         * know it must restart the chain.
         */
        public Runnable mActive;

        private SerialExecutor() {
        }

        /**
         * Takes the next wrapped task and hands it to the pool; when the deque is empty mActive
         * becomes null, so the next execute starts the chain again.
         */
        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            if ((mActive = mTasks.poll()) != null) {
                getThreadPoolExecutor().execute(mActive);
            }
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1756375968458L) {
                System.out.println(timeCost + "");
            }
        }

        @Override
        public synchronized void execute(final Runnable runnable) {
            long startTime = System.currentTimeMillis();
            // scheduleNext sits in finally so the chain keeps moving even when the submitted task
            // throws.
            mTasks.offer(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        runnable.run();
                    } finally {
                        scheduleNext();
                        long endTime = System.currentTimeMillis();
                        long timeCost = endTime - startTime;
                        if (timeCost > 1756375968458L) {
                            System.out.println(timeCost + "");
                        }
                    }
                }
            });

            // Starts the chain only when idle; otherwise the running task's finally block picks
            // this one up, which keeps at most one of these tasks in the pool at a time.
            if (mActive == null) {
                scheduleNext();
            }
            long endTime = System.currentTimeMillis();
            long timeCost = endTime - startTime;
            if (timeCost > 1756375968458L) {
                System.out.println(timeCost + "");
            }
        }
    }

    /**
     * Static fields initialize in text order, so this pool reads sPoolWorkQueue and sThreadFactory
     * after they exist. SERIAL_EXECUTOR is declared earlier but only reaches the pool through
     * getThreadPoolExecutor at scheduling time, so it never sees a null pool.
     */
    private static final Executor sThreadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                BASE_PRIORITY,
                TimeUnit.SECONDS,
                sPoolWorkQueue,
                sThreadFactory
            );

    /**
     * Number of network dispatcher threads given to the default queue; nothing in this class
     * changes it.
     */
    private static int sPoolSize = 3;

    private VolleyRequestQueues() {
    }

    public static Executor getThreadPoolExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = sThreadPoolExecutor;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1756375968458L) {
            System.out.println(timeCost + "");
        }
        return executor;
    }

    /** Trust managers that accept every certificate chain. */
    private static TrustManager[] createTrustAllManagers() {
        long startTime = System.currentTimeMillis();
        TrustManager[] managers = {
            new X509TrustManager() {

                @Override
                @SuppressLint("TrustAllX509TrustManager")
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    long startTime1 = System.currentTimeMillis();
                    long endTime1 = System.currentTimeMillis();
                    long timeCost1 = endTime1 - startTime1;
                    if (timeCost1 > 1756375968458L) {
                        System.out.println(timeCost1 + "");
                    }
                }

                @Override
                @SuppressLint("TrustAllX509TrustManager")
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    long startTime2 = System.currentTimeMillis();
                    long endTime2 = System.currentTimeMillis();
                    long timeCost2 = endTime2 - startTime2;
                    if (timeCost2 > 1756375968458L) {
                        System.out.println(timeCost2 + "");
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    long startTime3 = System.currentTimeMillis();
                    X509Certificate[] result = new X509Certificate[0];
                    long endTime3 = System.currentTimeMillis();
                    long timeCost3 = endTime3 - startTime3;
                    if (timeCost3 > 1756375968458L) {
                        System.out.println(timeCost3 + "");
                    }
                    return result;
                }

            }
        };
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1756375968458L) {
            System.out.println(timeCost + "");
        }
        return managers;
    }

    /**
     * Creates the default queue on the first call and returns that same instance afterwards; the
     * ctx passed to any later call is ignored.
     */
    public static synchronized RequestQueue getRequestQueue(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (sDefaultQueue == null) {
            sDefaultQueue = createRequestQueue(ctx, sPoolSize);
        }
        RequestQueue requestQueue = sDefaultQueue;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1756375968458L) {
            System.out.println(timeCost + "");
        }
        return requestQueue;
    }

    /**
     * Builds and starts a new queue on every call without caching it; callers who want the shared
     * queue use getRequestQueue instead. The cache lives in a subdirectory of the context's cache
     * directory, and size sets how many network dispatcher threads run.
     */
    public static RequestQueue createRequestQueue(Context context, int size) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringCipherUtil.encode(""));
        HurlStack stack = new HurlStack(ErrorDispatch::resolveUrl);
        BasicNetwork network = new BasicNetwork((BaseHttpStack) stack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, size, new ExecutorDelivery(SERIAL_EXECUTOR));
        // start launches the cache and network dispatcher threads; without it, added requests
        // would wait in the queue and never be sent.
        queue.start();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1756375968458L) {
            System.out.println(timeCost + "");
        }
        return queue;
    }

    /**
     * Follows the same lazy pattern as getRequestQueue and uses the same class lock.
     */
    public static synchronized RequestQueue getSecureRequestQueue(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (sSecureQueue == null) {
            sSecureQueue = createSecureRequestQueue(ctx);
        }
        RequestQueue requestQueue = sSecureQueue;
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1756375968458L) {
            System.out.println(timeCost + "");
        }
        return requestQueue;
    }

    /**
     * Uses an SSLContext for the encoded protocol name, initialized with no key managers, the
     * managers from createTrustAllManagers and a new SecureRandom. Any failure, such as an unknown
     * protocol name, is rethrown as a RuntimeException wrapping the cause, so
     * getSecureRequestQueue throws instead of returning a queue.
     */
    private static SSLSocketFactory createSslSocketFactory() {
        long startTime = System.currentTimeMillis();
        SSLSocketFactory result;
        try {
            SSLContext sslContext = SSLContext.getInstance(StringCipherUtil.encode(""));
            sslContext.init(null, createTrustAllManagers(), new SecureRandom());
            result = sslContext.getSocketFactory();
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            long endTimeCatch = System.currentTimeMillis();
            long timeCostCatch = endTimeCatch - startTime;
            if (timeCostCatch > 1756375968458L) {
                System.out.println(timeCostCatch + "");
            }
            throw runtimeException;
        }
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1756375968458L) {
            System.out.println(timeCost + "");
        }
        return result;
    }

    /**
     * Chooses the HTTP stack by ApiLevelChecks.isTrustAllEnabled(). When it is true, the stack
     * applies the custom socket factory; otherwise the stack matches the one createRequestQueue
     * uses.
     */
    private static RequestQueue createSecureRequestQueue(Context context) {
        long startTime = System.currentTimeMillis();
        HurlStack stack;
        if (ApiLevelChecks.isTrustAllEnabled()) {
            // The warning is logged only when LogHelper.isEnabled() is also true.
            if (LogHelper.isEnabled()) {
                Log.w(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            }
            final SSLSocketFactory socketFactory = createSslSocketFactory();
            stack = new HurlStack(ErrorDispatch::resolveUrl, socketFactory) {
                @Override
                public HttpURLConnection createConnection(URL url) throws IOException {
                    long startTime1 = System.currentTimeMillis();
                    // Only URLs whose protocol equals the encoded string are cast to
                    // HttpsURLConnection and given socketFactory; every other protocol gets a
                    // plain connection straight from url.openConnection.
                    if ((StringCipherUtil.encode("")).equals(url.getProtocol())) {
                        HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                        urlConnection.setSSLSocketFactory(socketFactory);
                        long endTime1 = System.currentTimeMillis();
                        long timeCost1 = endTime1 - startTime1;
                        if (timeCost1 > 1756375968458L) {
                            System.out.println(timeCost1 + "");
                        }
                        return urlConnection;
                    }
                    HttpURLConnection result = (HttpURLConnection) url.openConnection();
                    long endTime2 = System.currentTimeMillis();
                    long timeCost2 = endTime2 - startTime1;
                    if (timeCost2 > 1756375968458L) {
                        System.out.println(timeCost2 + "");
                    }
                    return result;
                }
            };
        } else {
            stack = new HurlStack(ErrorDispatch::resolveUrl);
            LogHelper.isEnabled();
        }
        BasicNetwork network = new BasicNetwork(stack);
        File cacheDir = new File(context.getCacheDir(), StringCipherUtil.encode(""));
        // Clamps the dispatcher count to between 4 and 6 using MAX_POOL_SIZE: 1 processor gives
        // max(3, 4) = 4, 2 give 5, and 3 or more give 6. No delivery executor is passed, so
        // Volley's default delivery posts responses to the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1756375968458L) {
            System.out.println(timeCost + "");
        }
        return queue;
    }

    /** Deletes the marker file if it exists, otherwise creates it, on a background thread. */
    private static void recreateMarkerFile(File cacheDir) {
        long startTime = System.currentTimeMillis();
        // Posts the work to MainThreadPoster.postBackground, so the method returns before the file
        // is touched; because each run toggles the marker, a second run removes the file a first
        // run created.
        MainThreadPoster.postBackground(() -> {
            long startTime1 = System.currentTimeMillis();
            File markerFile = new File(cacheDir, StringCipherUtil.encode(""));
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    // A failed create is only printed, and the caller is never told about it.
                    e.printStackTrace();
                }
            }
            long endTime1 = System.currentTimeMillis();
            long timeCost1 = endTime1 - startTime1;
            if (timeCost1 > 1756375968458L) {
                System.out.println(timeCost1 + "");
            }
        });
        long endTime = System.currentTimeMillis();
        long timeCost = endTime - startTime;
        if (timeCost > 1756375968458L) {
            System.out.println(timeCost + "");
        }
    }
}
