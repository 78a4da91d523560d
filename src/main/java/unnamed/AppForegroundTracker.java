/*
 * Tracks activity lifecycle callbacks to tell when the app is opened again after a gap, and
 * reports an event each time. onActivityPaused stamps the pause time into sessionTimer.
 * onActivityStarted asks isSessionExpired whether the time since that stamp exceeds the timer's
 * timeout. If it does, onActivityStarted stores a first-launch time if none is stored yet, clears
 * sessionFlag, and sends an event carrying hasReportedStart and the started activity's class name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动管理
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static final String logTag = StringCipherUtil.encode("");
    private SessionTimer sessionTimer;

    private ConfigToggle sessionFlag;

    private PreferenceStore launchPrefs;

    /**
     * Stays false until the first event has been sent, so only that first event carries false.
     */
    private boolean hasReportedStart = false;

    public AppForegroundTracker() {
        launchPrefs = new PreferenceStore();
        sessionFlag = new ConfigToggle();
        sessionTimer = new SessionTimer();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the time is written only when nothing
     * is stored and an existing first-launch value is never overwritten.
     */
    private void ensureFirstLaunchRecorded() {
        long startMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(launchPrefs.getValue())) {
            // 记录首次启动时间
            long curMill = System.currentTimeMillis();
            launchPrefs.putValue(DateFormatUtils.formatMillis(curMill, StringCipherUtil.encode("")));
        }

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Expired means the absolute gap between now and the last pause is strictly greater than the
     * timeout. For example, with a timeout of 30000, a pause at 1000000 and a start at 1040000,
     * the gap is 40000, so the session is expired. A gap of exactly 30000 is not. Because of
     * Math.abs, a stored pause time later than now also counts as a gap.
     */
    private boolean isSessionExpired() {
        long startMillis = System.currentTimeMillis();
        // Raises the current time to at least a fixed floor before it is compared.
        long currentTime = Math.max(System.currentTimeMillis(), 946656000000L);
        long lastTime = sessionTimer.getLastPauseTime();
        long sessionThreshold = sessionTimer.getSessionTimeout();
        boolean isExpired = Math.abs(currentTime - lastTime) > sessionThreshold;

        LogHelper.logDebug(logTag, StringCipherUtil.encode("") + isExpired);

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }

        return isExpired;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startMillis = System.currentTimeMillis();
        // This stamp is what the next onActivityStarted measures against, so a start must follow a
        // pause for the gap to be meaningful.
        sessionTimer.setLastPauseTime(System.currentTimeMillis());
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startMillis = System.currentTimeMillis();
        try {
            // Everything below runs only on an expired gap, so moving between activities quickly
            // sends no event.
            if (isSessionExpired()) {
                ensureFirstLaunchRecorded();

                if (sessionFlag.isEnabled()) {
                    sessionFlag.setEnabled(false);
                }

                JSONObject jsonObject = new JSONObject();

                // A JSONException from this put is caught by the outer catch, which skips the
                // event entirely.
                jsonObject.put(StringCipherUtil.encode(""), hasReportedStart);

                // This inner try drops only the class-name field on failure, so the event is still
                // sent without it.
                try {
                    jsonObject.put(StringCipherUtil.encode(""), activity.getClass().getName());
                } catch (Exception e) {

                }

                EventTracker4.getInstance()
                        .trackEventWithData(StringCipherUtil.encode(""), jsonObject);

                // This is set after the tracking call, so a failure before it leaves the next
                // event still reporting false.
                hasReportedStart = true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startMillis = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - startMillis;
        if (l2 > 1756375972724L) {
            System.out.println(l2 + "");
        }
    }

}
