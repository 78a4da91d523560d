/*
 * Delivers a success result or a failure message to a ResultCallback5 by handing a Runnable to
 * MainThreadPoster.postToMain, so the callback runs whenever that Runnable is executed rather than
 * inside this call. A null callback is silently skipped. Both the posting step and the callback's
 * own run are timed. Elapsed milliseconds are printed only above a fixed threshold.
 */
package unnamed;

public class CallbackDispatcher {

    public static void notifyFailure(final ResultCallback5 callback, final String error) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            // callback and error are final so the anonymous Runnable can capture them.
            MainThreadPoster.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTime2 = System.currentTimeMillis();
                    callback.onFail(error);
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime2;
                    if (costTime2 > 1756375968458L)  {
                        System.out.println( costTime2 + "ms)");
                    }
                }
            });
        }
        // Measures only the time taken to post, not the callback's own work.
        long endTime = System.currentTimeMillis();
        long costTime2 = endTime - startTime;
        if (costTime2 > 1756375968458L)  {
            System.out.println( costTime2 + "ms)");
        }
    }

    /**
     * The type parameter T ties the result to the callback's type, unlike notifyFailure, which
     * takes the raw type.
     */
    public static <T> void notifySuccess(final ResultCallback5<T> callback, final T result) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            MainThreadPoster.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTime2 = System.currentTimeMillis();
                    callback.onSuccess(result);
                    long endTime2 = System.currentTimeMillis();
                    long costTime2 = endTime2 - startTime2;
                    if (costTime2 > 1756375968458L)  {
                        System.out.println( costTime2 + "ms)");
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long costTime2 = endTime - startTime;
        if (costTime2 > 1756375968458L)  {
            System.out.println( costTime2 + "ms)");
        }
    }

}
