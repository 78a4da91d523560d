/*
 * Receives a position config or a config error, logs it, and hands the outcome to an optional
 * AdLoadCallback on the main thread. A usable config yields the ad id of its first entry. A
 * missing or empty config, or an error, goes through dispatchRequest, which at run time reports
 * the stored request token as the resolved id when one is set and otherwise reports the error.
 * pendingPayload and requestToken are plain mutable fields, so they must be set before the
 * callbacks or posted runnables read them. Each method also times itself, and that check only
 * prints and never changes control flow.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Takes the first ad id from a position config and forwards it, or an error, to an {@link AdLoadCallback}.
 */
public final class AdPositionLoader implements PositionConfigCallback {

    /**
     * Put in front of the message in every log call here and passed as the position argument of
     * the tracked error event.
     */
    private final String positionKey;

    /**
     * May be null: then nothing is posted or delivered, though onError still logs and tracks the
     * event.
     */
    private final AdLoadCallback listener;

    /**
     * Passed unchanged as the first argument of each LogHelper call; null until setPendingPayload
     * is called.
     */
    private String pendingPayload;

    public void setPendingPayload(String pendingPayload) {
        long start = System.currentTimeMillis();
        this.pendingPayload = pendingPayload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read inside the posted runnable, not when dispatchRequest is called, so a value set after
     * posting but before the main thread runs it still turns an error into onAdIdResolved with
     * this token.
     */
    private String requestToken;

    public AdPositionLoader(String positionKey, AdLoadCallback listener) {
        this.positionKey = positionKey;
        this.listener = listener;
    }

    /**
     * The outcome is decided on the main thread: TextUtils.isEmpty treats both null and an empty
     * string as absent, so with no token the listener gets onError(code, message), while with
     * token abc it gets onAdIdResolved(abc) and the code and message are dropped.
     */
    private void dispatchRequest(final int code, final String message) {
        long start = System.currentTimeMillis();
        if (listener == null) {
            // elapsed-time guard; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        MainThreadPoster.postToMain(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                if (TextUtils.isEmpty(requestToken)) {
                    listener.onError(code, message);
                } else {
                    listener.onAdIdResolved(requestToken);
                }
                long runElapsed = System.currentTimeMillis() - runStart;
                if (runElapsed > 1756375972552L) {
                    System.out.println(runElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    public void setRequestToken(String requestToken) {
        long start = System.currentTimeMillis();
        this.requestToken = requestToken;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onError(int code, String message) {
        long start = System.currentTimeMillis();
        // Logging and tracking run before the dispatch, whether or not a listener is attached.
        LogHelper.logError(pendingPayload, positionKey + message);
        // Records an event with code 3, the position key and the error message; the two middle
        // fields are left empty.
        EventTracker3.getInstance(SdkFacade.getApp())
                .trackCodedEvent(3,
                        positionKey, "", "", message);
        dispatchRequest(code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // Short-circuit order matters: getAdConfig() is only called on a non-null config and
        // isEmpty() only on a non-null list, so each missing level falls through to the -1 error
        // instead of throwing.
        if (config == null
                || config.getAdConfig() == null
                || config.getAdConfig().isEmpty()) {
            LogHelper.logError(pendingPayload,
                    positionKey + StringCipherUtil.encode(""));
            // Goes through dispatchRequest, so a request token that is set still takes precedence
            // over this -1 error.
            dispatchRequest(-1, StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        LogHelper.logDebug(pendingPayload,
                positionKey + StringCipherUtil.encode(""));
        // Only the first entry is used and any others are ignored; its ad id is forwarded as is,
        // even if null or empty.
        String adId = config.getAdConfig().get(0).getAdId();
        if (listener != null) {
            MainThreadPoster.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    listener.onAdIdResolved(adId);
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1756375972552L) {
                        System.out.println(runElapsed + "");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972552L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Subclasses must implement onAdIdResolved and may override onError; onConfigLoaded is final
     * and does nothing, so raw configs never reach a subclass.
     */
    public abstract static class AdLoadCallback implements PositionConfigCallback {

        public abstract void onAdIdResolved(String adId);

        /**
         * The default does nothing beyond the timing check, so errors are dropped unless a
         * subclass overrides this.
         */
        @Override
        public void onError(int code, String message) {
            // optional override
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean config) {
            // no-op
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972552L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
