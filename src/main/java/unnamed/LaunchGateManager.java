/*
 * Decides, per request, whether a launch gate answers true at once, false at once, or only after a
 * server response, and which notice screen to start. One lazily created instance holds the flags,
 * restores them from preferences and replaces them in onResponse through applyAdSettings and
 * applyResponse. requestAction answers a callback at once or parks it in pendingCallbacks for
 * onResponse to answer. Callbacks answered true while queueWhileWaiting is on are also kept in
 * deferredCallbacks until reset.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaunchGateManager {
    private static LaunchGateManager instance;

    private static final String logTag = StringCipherUtil.encode("");

    /**
     * Stays null until an onResponse with status 200; while null, requestAction may park callbacks
     * instead of answering them.
     */
    private AdInfo4 response;
    /**
     * Callbacks parked by requestAction; flushPending answers each once and empties the list.
     */
    private List<AdCallback3> pendingCallbacks;
    /**
     * Callbacks already answered true but kept so reset can cancel them later.
     */
    private List<AdCallback3> deferredCallbacks;
    /**
     * Stored by attachActivity together with lifecycleOwner and dropped by reset.
     */
    private Activity activity;
    private StateListener lifecycleOwner;
    private boolean queueWhileWaiting;
    private boolean shown = false;
    private boolean skipAds = false;
    private boolean adEnabled;

    /**
     * Restores the three flags from preferences, each false when absent, so requests made before
     * any response use the last stored state; the lists are wrapped so each single add, clear or
     * size call is synchronized.
     */
    private LaunchGateManager() {
        // Initialize state
        skipAds = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode("")).getBooleanWithDefault(StringCipherUtil.encode(""), false);
        PrefsStore2 prefs = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));
        adEnabled = prefs.getBooleanWithDefault(StringCipherUtil.encode(""), false);
        queueWhileWaiting = prefs.getBooleanWithDefault(StringCipherUtil.encode(""), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        deferredCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Starts the notice activity from the application context and marks shown so isShown reports
     * it until setShown clears it.
     */
    private void showLogoutTip() {
        long st = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
        shown = true;
        LogoutTipActivity.start(SdkFacade.getApp());
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
    }

    private void showUnusableNotice() {
        long st = System.currentTimeMillis();
        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
        shown = true;
        AppUnusableNoticeActivity.start(SdkFacade.getApp());
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
    }

    /**
     * Updates skipAds in memory and in preferences together, and stores the session id and user
     * name of response, so response must already be set, as onResponse does.
     */
    private void applyAdSettings(boolean unusable) {
        long st = System.currentTimeMillis();
        skipAds = unusable;
        PrefsStore2 prefs = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));
        prefs.putBoolean(StringCipherUtil.encode(""), unusable);
        prefs.putString(StringCipherUtil.encode(""), response.sessionId);
        prefs.putString(StringCipherUtil.encode(""), response.userName);
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
    }

    private void applyResponse(AdInfo4 resp) {
        long st = System.currentTimeMillis();
        // A null expiry is passed on as 0.
        updateAdConfig(resp.adEnabled, resp.queueWhileWaiting,resp.expiry != null ? resp.expiry : 0);
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
    }

    /**
     * Every parked callback gets the same result; the list is then emptied so none is answered
     * twice.
     */
    private void flushPending(boolean result) {
        long st = System.currentTimeMillis();
        for (AdCallback3 cb : pendingCallbacks) cb.onResult(result);
        pendingCallbacks.clear();
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
    }

    public static LaunchGateManager getInstance() {
        long st = System.currentTimeMillis();
        // Double-checked creation: the outer test avoids the lock once the instance exists, and
        // the inner test keeps two callers that both saw null from building two instances.
        if (instance == null) {
            synchronized (LaunchGateManager.class) {
                if (instance == null) instance = new LaunchGateManager();
            }
        }
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
        return instance;
    }

    /**
     * Checks run in a fixed order and the first match wins: skipAds, then adEnabled, then first
     * run, then the wait condition, with false as the fallback. For example, with both flags
     * false, not first run, network connected, no response yet and privacy not accepted, the
     * callback is parked and answered only by onResponse.
     */
    public void requestAction(AdCallback3 cb) {
        long st = System.currentTimeMillis();
        LogHelper.logInfoLeveled(logTag, StringCipherUtil.encode("") + skipAds, 2);

        // 1) Skip ads?
        if (skipAds) {
            showUnusableNotice();
            cb.onResult(true);
            long ct0 = System.currentTimeMillis() - st;
            if (ct0 > 1756375972677L) {
                System.out.println(ct0 + "");
            }
            return;
        }

        // 2) Ads already enabled?
        if (adEnabled) {
            if (queueWhileWaiting) {
                // The callback is both answered now and kept for reset.
                deferredCallbacks.add(cb);
            }
            showLogoutTip();
            cb.onResult(true);
            long ct1 = System.currentTimeMillis() - st;
            if (ct1 > 1756375972677L) {
                System.out.println(ct1 + "");
            }
            return;
        }

        // 3) First-run guard
        if (ConfigSyncManager.getInstance().isFirstRun()) {
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            cb.onResult(false);
            long ct2 = System.currentTimeMillis() - st;
            if (ct2 > 1756375972677L) {
                System.out.println(ct2 + "");
            }
            return;
        }

        // 4) Network available, no response yet and privacy not accepted: wait for the response
        boolean connected = DeviceInfo2.isNetworkConnected(SdkFacade.getApp().getApplicationContext());
        // Waiting needs all three: being offline, a response already received, or privacy accepted
        // each leads to an immediate false.
        if (connected && response == null &&!PrivacyController.getInstance().isPrivacyAccepted()) {
            pendingCallbacks.add(cb);
            LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
            long ct3 = System.currentTimeMillis() - st;
            if (ct3 > 1756375972677L) {
                System.out.println(ct3 + "");
            }
            return;
        }
        LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
        cb.onResult(false);
        long ct4 = System.currentTimeMillis() - st;
        if (ct4 > 1756375972677L) {
            System.out.println(ct4 + "");
        }
    }

    public void onResponse(AdInfo4 resp) {
        long st = System.currentTimeMillis();
        // A failed response answers all parked callbacks false but leaves response and the flags
        // as they were, so later requests can still park.
        if (resp == null || resp.statusCode != 200) {
            flushPending(false);
            LogHelper.logInfo(logTag, StringCipherUtil.encode("") + (resp != null ? resp.statusCode : null));
            long ct = System.currentTimeMillis() - st;
            if (ct > 1756375972677L) {
                System.out.println(ct + "");
            }
            return;
        }
        // response is assigned before applyAdSettings reads its session id and user name, and
        // applyResponse runs before the check below so it sees the new queueWhileWaiting.
        response = resp;
        applyAdSettings(resp.unusable);
        applyResponse(resp);

        // Notices start only when callbacks are waiting, and unusable takes precedence over
        // adEnabled. For example, unusable false and adEnabled true starts the logout tip and
        // answers every waiting callback true.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            if (resp.unusable) {
                showUnusableNotice();
            } else if (resp.adEnabled) {
                if (queueWhileWaiting) for (AdCallback3 cb : pendingCallbacks) deferredCallbacks.add(cb);
                showLogoutTip();
            }
            flushPending(resp.unusable || resp.adEnabled);
        }
        long ct1 = System.currentTimeMillis() - st;
        if (ct1 > 1756375972677L) {
            System.out.println(ct1 + "");
        }
    }

    public boolean isShown() {
        long st = System.currentTimeMillis();
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
        return shown;
    }

    public void setShown(boolean shown) {
        long st = System.currentTimeMillis();
        this.shown = shown;
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
    }

    /**
     * When completed, either starts privacy consent with the attached activity, leaving deferred
     * callbacks uncalled, or, with none attached, cancels each one; in all cases the deferred list
     * and the attachment are cleared.
     */
    public void reset(boolean completed) {
        long st = System.currentTimeMillis();
        if (completed) {
            if (activity != null) {
                PrivacyController.getInstance().ensurePrivacyConsent(activity, lifecycleOwner);
            } else {
                for (AdCallback3 cb : deferredCallbacks) cb.onCancel();
            }
        }
        deferredCallbacks.clear();
        activity = null;
        lifecycleOwner = null;
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
    }

    /**
     * True exactly when requestAction's first or second check would answer true at once.
     */
    public boolean isGateActive() {
        long st = System.currentTimeMillis();
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
        return skipAds || adEnabled;
    }

    /**
     * Keeps this object's flags and the ad loader's config in step.
     */
    public void updateAdConfig(boolean adEnabled, boolean queueWhileWaiting, long expiry) {
        long st = System.currentTimeMillis();
        this.adEnabled = adEnabled;
        this.queueWhileWaiting = queueWhileWaiting;
        AdLoader2.forContext(SdkFacade.getApp()).updateAdConfig(adEnabled, queueWhileWaiting, expiry);
        long ct = System.currentTimeMillis() - st;
        if (ct > 1756375972677L) {
            System.out.println(ct + "");
        }
    }

    public void attachActivity(Activity activity, StateListener listener) {
        long st = System.currentTimeMillis();
        // Attaches only when skipAds is off and queueWhileWaiting is on; otherwise any earlier
        // attachment is kept as it was.
        if (skipAds) {
            long ct0 = System.currentTimeMillis() - st;
            if (ct0 > 1756375972677L) {
                System.out.println(ct0 + "");
            }
            return;
        }
        if (!queueWhileWaiting) {
            long ct1 = System.currentTimeMillis() - st;
            if (ct1 > 1756375972677L) {
                System.out.println(ct1 + "");
            }
            return;
        }
        this.activity = activity;
        this.lifecycleOwner = listener;
        long ct2 = System.currentTimeMillis() - st;
        if (ct2 > 1756375972677L) {
            System.out.println(ct2 + "");
        }
    }
}
