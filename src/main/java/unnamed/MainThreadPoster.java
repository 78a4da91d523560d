/*
 * Schedules Runnables on the Android main thread through a lazily created main-looper Handler.
 * Background work goes two ways: delayed tasks go to a single HandlerThread, and immediate tasks
 * go to TaskExecutor. Both handlers are created once on first need, are shared by all callers, and
 * are never released. Every method returns without effect when given a null runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class MainThreadPoster {

    /**
     * Both start as null. mainHandler is bound to the main looper; backgroundHandler is bound to
     * handlerThread's looper, so all delayed background tasks run one at a time on that one
     * thread.
     */
    private static Handler mainHandler, backgroundHandler;
    private static HandlerThread handlerThread;

    /**
     * The null check outside the lock skips locking once the handler exists; the check inside the
     * lock makes sure only one HandlerThread is ever started when threads race.
     */
    private static void initBackgroundHandler() {
        long start = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (MainThreadPoster.class) {
                if (backgroundHandler == null) {
                    handlerThread = new HandlerThread(StringCipherUtil.encode(""));
                    // The thread must be started before getLooper, because its Looper exists only
                    // once the thread is running.
                    handlerThread.start();
                    backgroundHandler = new Handler(handlerThread.getLooper());
                }
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }

    /**
     * Locks the same class monitor as the block in runOrPostToMain, so either path creates
     * mainHandler at most once.
     */
    private static synchronized void initMainHandler() {
        long start = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }


    /**
     * When post is false and the caller is already on the main thread, the runnable runs at once;
     * every other case queues it on mainHandler.
     */
    static public void runOrPostToMain(Runnable runnable, boolean post) {
        long start = System.currentTimeMillis();
        if (null == runnable) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1756375968473L) System.out.println(spend+"");
            return;
        }
        if (null == mainHandler) {
            synchronized (MainThreadPoster.class) {
                if (null == mainHandler) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        // Compares loopers rather than threads. From a worker thread with post=false the runnable
        // is still queued, while from the main thread with post=true it runs only after the
        // current message finishes.
        if (Looper.myLooper() == Looper.getMainLooper() && !post) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }

    /**
     * delay is in milliseconds and is passed to Handler.postDelayed unchanged.
     */
    static public void postMainDelayed(Runnable runnable, long delay) {
        long start = System.currentTimeMillis();
        if (null == runnable) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1756375968473L) System.out.println(spend+"");
            return;
        }

        initMainHandler();

        mainHandler.postDelayed(runnable, delay);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }

    /**
     * Always queues, even from the main thread, so the runnable never runs inside the caller's
     * stack.
     */
    static public void postToMain(Runnable runnable) {
        long start = System.currentTimeMillis();
        runOrPostToMain(runnable, true);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }

    /**
     * If mainHandler was never created, nothing can be pending, so there is nothing to remove.
     */
    static public void removeMain(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable == null || mainHandler == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1756375968473L) System.out.println(spend+"");
            return;
        }
        mainHandler.removeCallbacks(runnable);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }

    /**
     * Runs on the dedicated HandlerThread, not on TaskExecutor. That makes these tasks cancellable
     * through removeBackground.
     */
    static public void postBackgroundDelayed(Runnable runnable, long delay) {
        long start = System.currentTimeMillis();
        if (null == runnable) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1756375968473L) System.out.println(spend+"");
            return;
        }

        initBackgroundHandler();

        backgroundHandler.postDelayed(runnable, delay);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }

    /**
     * Tasks passed here go to TaskExecutor and never reach backgroundHandler, so removeBackground
     * cannot cancel them.
     */
    static public void postBackground(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (null == runnable) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1756375968473L) System.out.println(spend+"");
            return;
        }
        TaskExecutor.execute(runnable);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }

    /**
     * Cancels only pending tasks queued by postBackgroundDelayed.
     */
    static public void removeBackground(Runnable runnable) {
        long start = System.currentTimeMillis();
        if (runnable == null || backgroundHandler == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1756375968473L) System.out.println(spend+"");
            return;
        }
        backgroundHandler.removeCallbacks(runnable);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1756375968473L) System.out.println(spend+"");
    }
}
