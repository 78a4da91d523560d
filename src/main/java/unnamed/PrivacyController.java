/*
 * Tracks whether the user accepted the privacy policy and whether they are logged out, and drives
 * the consent dialogs that change those states. A lazily created singleton reads the logged-out
 * flag and the last policy version from a preferences store when it is built. ensurePrivacyConsent
 * checks the launch gate, the logged-out flag, the config and a session token, then either shows
 * the consent dialog through showPrivacyDialog or closes the listener at once. Revoking wipes
 * stored values and ends the process. Policy checks fetch JSON, may show a change dialog, and
 * store the returned version.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;
import com.yao.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class PrivacyController {
    /**
     * Volatile so a thread passing the unsynchronized null check in getInstance sees a fully built
     * object.
     */
    private static volatile PrivacyController instance;
    /**
     * Kept in memory only, so it starts false in each process until setPrivacyAccepted runs.
     */
    private boolean privacyAccepted = false;
    private ConfigSyncManager sessionManager;
    private PrefsStore2 appPreferences;
    /**
     * Read from preferences at construction and set true only by persistLoggedOut.
     */
    private boolean loggedOut;
    private String userId;
    /**
     * Sent as the request argument in fetchPolicyConfig and replaced by whatever version the
     * response carries.
     */
    private String policyVersion;


    private PrivacyController() {
        sessionManager = ConfigSyncManager.getInstance();
        Application app = SdkFacade.getApp();
        appPreferences = new PrefsStore2(app, StringCipherUtil.encode(""));
        // Defaults to false when nothing is stored, so a fresh install starts not logged out.
        loggedOut = appPreferences.getBooleanWithDefault(StringCipherUtil.encode(""), false);
        policyVersion = appPreferences.getString(StringCipherUtil.encode(""));
    }


    public static PrivacyController getInstance() {
        if (instance == null) {
            synchronized (PrivacyController.class) {
                if (instance == null) {
                    instance = new PrivacyController();
                }
            }
        }
        return instance;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    /** Whether ads may run for this user: the privacy policy accepted and not logged out. */
    public boolean isAdEnabled() {
        return privacyAccepted && !loggedOut;
    }
    /**
     * A logged-out user never proceeds; in a restricted region only the result's acceptance
     * decides, and anywhere else the result is ignored and true is returned.
     */
    public boolean canProceed(ConsentResult result) {
        if (loggedOut) return false;
        if (isRegionRestricted()) {
            return result.isAccepted();
        }
        return true;
    }
    public void setPrivacyAccepted(boolean accepted, boolean refresh) {
        boolean oldStatus = privacyAccepted;
        this.privacyAccepted = accepted;
        // Side effects run only on a true-to-false change; false to false, or any change to true,
        // just stores the value.
        if (oldStatus && !accepted) {
            EventTracker4.getInstance().initialize(accepted);
            EventTracker3.getInstance(SdkFacade.getApp()).flushPending(accepted);
            // The config refresh also needs the caller's refresh flag and a run that is not the
            // first.
            if (refresh && !ConfigSyncManager.getInstance().isFirstRun()) {
                ConfigSyncManager.getInstance().refreshIfNeeded();
            }
        }
    }

    /**
     * A missing config counts as restricted, and a token equal to any blocked id counts as
     * unrestricted before the region flag is read.
     */
    public boolean isRegionRestricted() {
        AdConfig2 config = SdkFacade.getConfig();
        if (config == null) return true;
        if (config.getBlockedUserIds() != null && !TextUtils.isEmpty(sessionManager.getToken())) {
            for (String id : config.getBlockedUserIds()) {
                if (sessionManager.getToken().equals(id)) return false;
            }
        }
        // Otherwise restricted exactly when the region flag is 0, e.g. flag 0 gives true and flag
        // 1 gives false.
        return config.getRegionFlag() == 0;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    public void ensurePrivacyConsent(Activity activity, StateListener listener) {
        // An already shown launch gate takes priority even over the logged-out flag.
        if (LaunchGateManager.getInstance().isShown()) {
            LaunchGateManager.getInstance().attachActivity(activity, listener);
            return;
        } else if (loggedOut) {
            listener.onClose();
            return;
        }
        if (SdkFacade.getConfig().isPrivacyRequired()) {
            showPrivacyDialog(activity, listener);
            LocalStore.delay(2000L);
            return;
        }
        // With a token in a restricted region, an inactive session is logged out and closed
        // without a dialog; every other token case shows the dialog.
        if (!TextUtils.isEmpty(sessionManager.getToken())) {
            if (isRegionRestricted()) {
                if (sessionManager.isActiveState()) {
                    showPrivacyDialog(activity, listener);
                    return;
                }
                persistLoggedOut();
                listener.onClose();
                return;
            }
            showPrivacyDialog(activity, listener);
            return;
        }
        // no token yet: ask for the current state before deciding
        sessionManager.getCurrentState(new Callback6() {
            @Override
            public void onComplete(ConsentResult result) {
                if (isRegionRestricted()) {
                    if (result.isAccepted()) {
                        handlePrivacyAgreement(PrivacyController.this, activity, listener);
                    } else {
                        markLoggedOut(PrivacyController.this);
                        listener.onClose();
                    }
                } else {
                    handlePrivacyAgreement(PrivacyController.this, activity, listener);
                }
            }
        });
    }


    public void revokePrivacyPolicy(Activity activity) {
        // The first callback is the cancel path; the second runs any configured logout action and
        // then doLogout, which ends the process.
        RevokePrivacyPolicyDialog.show(activity, () -> {
            // cancelled: nothing to do
        }, new Runnable() {
            @Override
            public void run() {
                AdConfig2 options = SdkFacade.getConfig();
                if (options != null && options.getLogoutAction() != null) {
                    options.getLogoutAction().run();
                }
                logout(PrivacyController.this, activity);
            }
        });
    }

    public void fetchPolicyConfig(Activity activity) {
        ConsentGate.acceptItem(1);
        // On error applyPolicyConfig never runs, so policyVersion keeps its old value.
        ApiClient2.getInstance().requestJson(policyVersion, response -> applyPolicyConfig(activity, response), error -> {

        });
    }
    public int getStatusCode() {
        return 0;
    }


    public String getUserId() {
        // Read on each call; an empty or missing value gets a newly generated id, stored so later
        // calls return it.
        userId = appPreferences.getString(StringCipherUtil.encode(""));
        if (TextUtils.isEmpty(userId)) {
            userId = IdGenerator.generateId();
            appPreferences.putString(StringCipherUtil.encode(""), userId);
        }
        return userId;
    }

    private void applyPolicyConfig(Activity activity, JSONObject response) {
        // A missing success flag defaults to false, so no dialog shows.
        boolean success = response.optBoolean(StringCipherUtil.encode(""), false);
        String version = response.optString(StringCipherUtil.encode(""));
        String data = response.optString(StringCipherUtil.encode(""));
        // The version is stored in memory and in preferences whether or not the success flag is
        // set.
        policyVersion = version;
        if (success) {
            PrivacyPolicyVChangeDialog.show(activity, data);
        }
        appPreferences.putString(StringCipherUtil.encode(""), version);
    }

    private void showPrivacyDialog(Activity activity, StateListener listener) {
        // An accepted gate hands the activity to the launch gate; otherwise the consent dialog is
        // built and the listener gets state 0 before it shows.
        LaunchGateManager.getInstance().requestAction(new AdCallback3() {
            @Override
            public void onResult(boolean accepted) {
                if (accepted) {
                    LaunchGateManager.getInstance().attachActivity(activity, listener);
                } else {
                    PrivacyPolicyDialog privacyDialog = new PrivacyPolicyDialog(activity);
                    listener.onStateChanged(0);
                    privacyDialog.ensurePrivacyConsent(new Runnable() {
                        @Override
                        public void run() {
                            // Marks the user logged out and drops acceptance, then reports state
                            // 1, closes the listener and flushes cached statistics.
                            markLoggedOut(PrivacyController.this);
                            setPrivacyAccepted(false, true);
                            listener.onStateChanged(1);
                            listener.onClose();
                            StatCacheManager.getInstance(activity).flush();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // The other dialog outcome only reports state 2 and leaves stored
                            // state alone.
                            listener.onStateChanged(2);
                        }
                    });
                }
            }


            @Override
            public void onDismissed() {

            }
        });
    }
    /**
     * Static entry so the anonymous callbacks above can reach the private method through
     * PrivacyController.this.
     */
    public static void markLoggedOut(PrivacyController controller) {
        controller.persistLoggedOut();
    }

    private void persistLoggedOut() {
        // The field is set first, so isAdEnabled returns false immediately, even before the
        // preference write.
        loggedOut = true;
        appPreferences.putBoolean(StringCipherUtil.encode(""), true);
    }

    public static void logout(PrivacyController controller, Activity activity) {
        controller.doLogout(activity);
    }

    private void doLogout(Activity activity) {
        // Writes false and null under encoded preference keys, then resets the launch gate so it
        // is not marked shown.
        appPreferences.putBoolean(StringCipherUtil.encode(""), false);
        appPreferences.putString(StringCipherUtil.encode(""), null);
        LogoutTipActivity.start(activity);
        LaunchGateManager.getInstance().setShown(false);
        LaunchGateManager.getInstance().reset(false);
        ActivityUtils.finishAllActivities();
        // All activities are finished now, and the process exit is posted to the main thread 100
        // ms later.
        MainThreadPoster.postMainDelayed(() -> System.exit(0), 100L);
    }
    public static void handlePrivacyAgreement(PrivacyController controller, Activity activity, StateListener listener) {
        controller.showPrivacyDialog(activity, listener);
    }

}
