/*
 * Starts the GDTAdSdk library and reports the outcome to every caller that asked while that
 * attempt was running. initialize claims initStarted with compareAndSet, and only the winner
 * resolves an app id and applies the GlobalSetting privacy options. It then calls initWithoutStart
 * and start. Later callers get an immediate success if isActive() is true; otherwise their
 * listeners are parked in listeners. The start callbacks run inline on the main looper or go
 * through MainThreadPoster, and end in notifyListeners. That method resets initStarted, answers
 * the direct listener and drains the parked set. appId is written by initialize and read by
 * getAppId, readAppId and the start callbacks.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkInitializer extends AntiAddictionBase {
    /**
     * Set by the initialize call that starts an attempt and cleared in notifyListeners. While it
     * is set, further initialize calls do not start the SDK again.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Listeners of callers that arrived during a running attempt while the instance was not yet
     * active. Access is guarded by synchronizing on this set.
     */
    private final Set<ResultListener> listeners = new HashSet<>();
    /**
     * Taken from config.getAppId(), or from the first entry of getAppIdList when that is empty. It
     * stays null or empty if neither source has a value.
     */
    private String appId;

    /**
     * Static accessor used by the start listener; unlike getAppId, it reads the id without logging
     * it.
     */
    public static String readAppId(SdkInitializer initializer) {
        long start = System.currentTimeMillis();
        String id = initializer.appId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Ends an attempt with one result. In debug mode it first logs appId and whether it runs on
     * the main looper. It then notifies the direct listener, if any, and after that every parked
     * listener, each with the same success flag and message.
     */
    private void notifyListeners(boolean success, String message, ResultListener listener) {
        long start = System.currentTimeMillis();
        if(SdkFacade.isDebugMode()) {
            boolean isMainThread = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
            LogHelper.logInfo(null, this.getKey() + StringCipherUtil.encode("") + this.appId + StringCipherUtil.encode("") + isMainThread);
        }

        // Cleared before any callback runs, so a listener that calls initialize again starts a new
        // attempt instead of being parked. This applies after success as well as failure.
        this.initStarted.set(false);
        if(listener != null) {
            listener.onResult(success, message);
        }
        // The set itself is the lock, as in initialize, so no listener can be added between the
        // loop and clear(). Each parked listener is therefore called exactly once.
        Set<ResultListener> lock = this.listeners;
        synchronized(lock) {
            if(this.listeners.size() > 0) {
                for(ResultListener pending : listeners){
                    pending.onResult(success, message);
                }
                this.listeners.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true only for type 6.
     */
    @Override
    public boolean isSupported(int type) {
        long start = System.currentTimeMillis();
        boolean v = type == 6;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return v;
    }

    /**
     * Passes a null listener. If this call starts the attempt, only parked listeners hear the
     * result; if an attempt is already running, nothing is reported.
     */
    @Override
    public void attach(Context context, AdConfig2 config) {
        long start = System.currentTimeMillis();
        LogHelper.logDebug(null, StringCipherUtil.encode(""));
        this.initialize(context, config, null);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards the flag to GlobalSetting.setAgreePrivacyStrategy before logging it, so it changes
     * SDK state as well as writing a log line.
     */
    @Override
    public void logStatus(boolean agreed) {
        long start = System.currentTimeMillis();
        GlobalSetting.setAgreePrivacyStrategy(agreed);
        LogHelper.logWarn(null, this.getKey() + StringCipherUtil.encode("") + agreed);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns true for types 6 and 12. isSupported, by contrast, accepts only 6.
     */
    @Override
    public boolean shouldShow(int type) {
        long start = System.currentTimeMillis();
        boolean show = false;
        if(type == 6 || type == 12) {
            show = true;
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return show;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        super.onActivityAttached(activity);
        // Activity.checkSelfPermission and requestPermissions exist only from API 23, hence the
        // guard and the @TargetApi on the helper.
        if(Build.VERSION.SDK_INT >= 23) {
            this.requestPermissions(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Collects each of three permissions whose check is not 0 (PERMISSION_GRANTED). The missing
     * ones are asked for in a single request with request code 1024.
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        ArrayList permissions = new ArrayList();
        if(activity.checkSelfPermission(StringCipherUtil.encode("")) != 0) {
            permissions.add(StringCipherUtil.encode(""));
        }

        if(activity.checkSelfPermission(StringCipherUtil.encode("")) != 0) {
            permissions.add(StringCipherUtil.encode(""));
        }

        if(activity.checkSelfPermission(StringCipherUtil.encode("")) != 0) {
            permissions.add(StringCipherUtil.encode(""));
        }

        // If every permission is already granted, the list is empty and no request is made.
        if(permissions.size() > 0) {
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            activity.requestPermissions(permissionArray, 1024);
        }

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the same encoded constant on every call. It serves as the prefix of this class's log
     * lines.
     */
    @Override
    public String getKey() {
        long start = System.currentTimeMillis();
        String s =StringCipherUtil.encode("");
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    /**
     * For example, a first call with listener A starts the SDK, and a second call with B before
     * the result is parked. When start succeeds, A is called, then B, and the set is emptied. A
     * null listener on a losing call is ignored.
     */
    @Override
    public void initialize(Context context, AdConfig2 config, final ResultListener listener) {
        long start = System.currentTimeMillis();
        // Only one caller per attempt wins, because the flag stays true until notifyListeners
        // resets it.
        if(!this.initStarted.compareAndSet(false, true)) {
            if(listener != null) {
                // Already active means an earlier attempt succeeded, so the caller is answered at
                // once without touching the SDK.
                if(this.isActive()) {
                    listener.onResult(true, null);
                    LogHelper.logDebug(null, StringCipherUtil.encode(""));
                } else {
                    // Parking happens under the same lock that notifyListeners drains with, so the
                    // listener is either drained by the running attempt or added before the drain
                    // starts.
                    Set<ResultListener> lock = this.listeners;
                    synchronized(lock) {
                        this.listeners.add(listener);
                    }
                    LogHelper.logDebug(null, StringCipherUtil.encode(""));
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1756375970161L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            // Passed to getAppIdList to pick the list of alternative app ids.
            String key =StringCipherUtil.encode("");
            this.appId = config.getAppId();
            if(TextUtils.isEmpty(this.appId)) {
                List<String> appIds = config.getAppIdList(key);
                // A null or empty list leaves appId as getAppId() returned it, which then fails
                // the check below.
                if(appIds != null && appIds.size() > 0) {
                    this.appId = appIds.get(0);
                }
            }
            // Without an app id, the attempt fails at once through notifyListeners. That also
            // resets initStarted and fails every parked listener.
            if(TextUtils.isEmpty(this.appId)) {
                StringCipherUtil.encode("");
                LogHelper.logError(null, StringCipherUtil.encode(""));
                this.notifyListeners(false, StringCipherUtil.encode(""), listener);
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            } else {
                // Every entry in both maps is set to false. When SdkFacade.isSwitchOn() is true,
                // privacyInfo gets two more false entries.
                HashMap convPrivacy = new HashMap();
                convPrivacy.put(StringCipherUtil.encode(""), Boolean.valueOf(false));
                GlobalSetting.setConvOptimizeInfo(convPrivacy);
                HashMap privacyInfo = new HashMap();
                privacyInfo.put(StringCipherUtil.encode(""), Boolean.valueOf(false));
                privacyInfo.put(StringCipherUtil.encode(""), Boolean.valueOf(false));
                if(SdkFacade.isSwitchOn()) {
                    privacyInfo.put(StringCipherUtil.encode(""), Boolean.valueOf(false));
                    privacyInfo.put(StringCipherUtil.encode(""), Boolean.valueOf(false));
                }
                if(SdkFacade.isDebugMode()) {
                    LogHelper.logInfo(null, StringCipherUtil.encode("") + privacyInfo.toString());
                }
                // These settings and the multi-process flag are applied before initWithoutStart
                // and start are called.
                GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
                GlobalSetting.setEnableCollectAppInstallStatus(false);
                MultiProcessFlag.setMultiProcess(true);
                // The SDK is initialized with the resolved appId and then started. The result only
                // arrives through the OnStartListener below.
                GDTAdSdk.initWithoutStart(context, this.appId);
                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    // On success, dispatchSuccess runs inline when already on the main looper;
                    // otherwise it is handed to MainThreadPoster.postToMain.
                    @Override
                    public void onStartSuccess() {
                        long start = System.currentTimeMillis();
                        boolean isMainThread = false;
                        if(Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                            isMainThread = true;
                        }

                        LogHelper.logInfo(null, SdkInitializer.this.getKey() + StringCipherUtil.encode("") + SdkInitializer.readAppId(SdkInitializer.this) + StringCipherUtil.encode("") + isMainThread);
                        Runnable task = () -> dispatchSuccess(listener);
                        if(isMainThread) {
                            task.run();
                        } else {
                            MainThreadPoster.postToMain(task);
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1756375970161L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Calls activate() before any listener is notified, so the active state is set
                    // by the time listeners run. Later initialize calls can then answer
                    // immediately through isActive().
                    private void dispatchSuccess(ResultListener callback) {
                        long start = System.currentTimeMillis();
                        SdkInitializer.this.activate();
                        SdkInitializer.dispatchResult(SdkInitializer.this, true, null, callback);
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1756375970161L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // On failure, the message is built from the key, appId and the main-thread
                    // flag. The Exception passed in is not part of it. The message is logged and
                    // becomes the failure message every listener receives.
                    @Override
                    public void onStartFailed(Exception error) {
                        long start = System.currentTimeMillis();
                        boolean isMainThread = false;
                        if(Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper())) {
                            isMainThread = true;
                        }

                        String message = SdkInitializer.this.getKey() + StringCipherUtil.encode("") + SdkInitializer.readAppId(SdkInitializer.this) + StringCipherUtil.encode("") + isMainThread;
                        LogHelper.logError(null, message);
                        // Lambda and inline paths lead to the same dispatchFailure, so the thread
                        // check only decides where listeners run.
                        Runnable task = () -> dispatchFailure(message, listener);
                        if(isMainThread) {
                            task.run();
                        } else {
                            MainThreadPoster.postToMain(task);
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1756375970161L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    // Unlike dispatchSuccess, this does not call activate(), so isActive() stays
                    // as it was and a later initialize call starts a new attempt.
                    private void dispatchFailure(String message, ResultListener callback) {
                        long start = System.currentTimeMillis();
                        SdkInitializer.dispatchResult(SdkInitializer.this, false, message, callback);
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1756375970161L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1756375970161L) {
                    System.out.println(elapsed + "");
                }
            }
        }
    }

    /**
     * Static bridge the start listener uses; it only forwards to notifyListeners.
     */
    public static void dispatchResult(SdkInitializer initializer, boolean success, String message, ResultListener listener) {
        long start = System.currentTimeMillis();
        initializer.notifyListeners(success, message, listener);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the constant 30931.
     */
    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return 30931;
    }

    /**
     * Logs the id with the key prefix and returns it. It is null until initialize has resolved a
     * value.
     */
    public String getAppId() {
        long start = System.currentTimeMillis();
        LogHelper.logInfo(null, this.getKey() + StringCipherUtil.encode("")+ this.appId);
        String id = this.appId;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns a constant encoded string, decoded anew on every call.
     */
    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String s = StringCipherUtil.encode("");
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1756375970161L) {
            System.out.println(elapsed + "");
        }
        return s;
    }
}
