/*
 * Plugs the TTAdSdk into the AntiAddictionBase hooks. initialize lets only one start run at a
 * time: an AtomicBoolean admits a single caller, and later callers either get an immediate success
 * when the base reports active or are parked in a listener set. notifyAllCallbacks then answers
 * the starting caller and every parked listener, and clears both the set and the flag. The app id
 * comes from the config's first source id, or else the first entry of its app id list. logStatus
 * pushes a JSON data blob to the SDK, onActivityAttached asks for missing runtime permissions, and
 * the nested controller feeds the SDK device identifiers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PangleInitializer extends AntiAddictionBase {

    /**
     * Holds listeners from callers that arrived while a start was in flight. It is guarded by its
     * own monitor, and being a HashSet it queues an equal listener only once.
     */
    private final Set<ResultListener> callbacks = new HashSet<>();
    /**
     * True from the moment a start is admitted until notifyAllCallbacks runs, whether that start
     * failed or succeeded.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Static forwarder that the SDK start callback uses to reach notifyAllCallbacks on the owning
     * instance.
     */
    public static void dispatchCallback(PangleInitializer init, boolean result, String errorMessage, ResultListener callback) {
        long currentTimeMillis = System.currentTimeMillis();
        init.notifyAllCallbacks(result, errorMessage, callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
    }

    /**
     * Checks four permissions one by one and requests only those not yet granted, all in a single
     * call with request code 1025. If all four are already granted, nothing is requested. It needs
     * API 23, which the caller checks first.
     */
    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> missingPerms = new ArrayList<>();

        if (activity.checkSelfPermission(StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED) {
            missingPerms.add(StringCipherUtil.encode(""));
        }
        if (activity.checkSelfPermission(StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED) {
            missingPerms.add(StringCipherUtil.encode(""));
        }
        if (activity.checkSelfPermission(StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED) {
            missingPerms.add(StringCipherUtil.encode(""));
        }
        if (activity.checkSelfPermission(StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED) {
            missingPerms.add(StringCipherUtil.encode(""));
        }
        if (missingPerms.size() > 0) {
            String[] permsArray = new String[missingPerms.size()];
            missingPerms.toArray(permsArray);
            activity.requestPermissions(permsArray, 1025);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
    }

    /**
     * Builds a one-element JSON array holding a single object with two encoded entries, the second
     * taken from flag. If a put throws, the error is printed and the array stays empty, so the
     * returned string is [].
     */
    private String buildConfigJson(boolean setHighestFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONArray configArray = new JSONArray();
        try {
            JSONObject configObj = new JSONObject();

            configObj.put(StringCipherUtil.encode(""), StringCipherUtil.encode(""));

            String flag = "";
            if (setHighestFlag)
                flag = "";
            configObj.put(StringCipherUtil.encode(""), StringCipherUtil.encode(flag));

            configArray.put(configObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonString = configArray.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
        return jsonString;
    }

    /**
     * Clears initializing first so a new start can be admitted. It then answers the direct caller
     * outside the lock and the queued listeners while holding it, and empties the set so each
     * listener is told only once per attempt.
     */
    private void notifyAllCallbacks(boolean result, String errorMessage, ResultListener callback) {
        long currentTimeMillis = System.currentTimeMillis();
        initializing.set(false);
        if (callback != null) {
            callback.onResult(result, errorMessage);
        }
        synchronized (callbacks) {
            if (callbacks.size() > 0) {
                for (ResultListener listener : callbacks) {
                    listener.onResult(result, errorMessage);
                }
                callbacks.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
    }

    @Override
    public boolean isSupported(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepts exactly ad types 2, 4, 6, 8 and 12, so 3 or 10, for example, returns false.
        boolean support = adType == 2 || adType == 4 || adType == 6 || adType == 8 || adType == 12;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
        return support;
    }

    @Override
    public void attach(Context ctx, final AdConfig2 config) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logDebug(null, StringCipherUtil.encode(""));
        // Starts the SDK with no listener of its own, so the outcome shows only in logs and in
        // listeners queued by other callers.
        initialize(ctx, config, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
    }

    @Override
    public void logStatus(boolean verbose) {
        long currentTimeMillis = System.currentTimeMillis();
        // The verbose flag both picks the JSON flag value and is appended to the warning log, and
        // the resulting blob is handed to the SDK through updateAdConfig.
        String config = buildConfigJson(verbose);
        TTAdConfig adConfig = new TTAdConfig.Builder().data(config).build();
        TTAdSdk.updateAdConfig(adConfig);
        LogHelper.logWarn(null, getKey() + StringCipherUtil.encode("") + verbose);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
    }

    @Override
    public boolean shouldShow(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only types 2 and 5 are shown, a narrower set than isSupported: type 4, for instance, is
        // supported but not shown.
        boolean show = adType == 2 || adType == 5;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
        return show;
    }

    @Override
    public boolean needsUpdate() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
        // Always reports that an update is needed.
        return true;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base handling runs first. The permission request then happens only while enabled is set
        // and the device runs API 23 or newer, and enabled is cleared afterwards, so later
        // attaches skip it unless something sets it again.
        super.onActivityAttached(activity);
        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestMissingPermissions(activity);
            }
        }
        enabled = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
    }

    @Override
    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String key = StringCipherUtil.encode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
        return key;
    }

    @Override
    public void initialize(Context ctx, AdConfig2 config, ResultListener callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // compareAndSet admits one caller, and the else branch handles callers arriving while the
        // flag is set. After an attempt completes the flag is clear again, so another initialize
        // call runs the full setup once more.
        if (initializing.compareAndSet(false, true)) {
            LogHelper.logDebug(null, StringCipherUtil.encode(""));
            String pangleKey = StringCipherUtil.encode("");
            String appId = config.getSourceId1();
            // An empty source id falls back to the first app id listed under the encoded key,
            // while a null or empty list leaves appId empty.
            if (TextUtils.isEmpty(appId)) {
                List<String> candidates = config.getAppIdList(pangleKey);
                if (candidates != null && candidates.size() > 0) {
                    appId = candidates.get(0);
                }
            }
            if (TextUtils.isEmpty(appId)) {
                StringCipherUtil.encode("");
                LogHelper.logError(null, StringCipherUtil.encode(""));
                // With no app id the attempt fails at once, and because notifyAllCallbacks also
                // clears the flag, a later call can try again.
                notifyAllCallbacks(false, StringCipherUtil.encode(""), callback);
            } else {
                // App id, name and debug mode come from the config, and notifications and
                // multi-process support are switched on.
                TTAdConfig.Builder builder = new TTAdConfig.Builder()
                        .appId(appId)
                        .appName(config.getAppName())
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(config.isDebugMode())
                        .directDownloadNetworkType(new int[]{4, 3, 5, 2})
                        .supportMultiProcess(true);
                final Context context = ctx;
                // The controller is built from the caller's context but keeps only its application
                // context.
                builder.customController(new PangleCustomController(context));
                TTAdSdk.init(context, builder.build());
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void fail(int code, String msg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A fixed locale keeps the formatted message the same regardless of the
                        // device's locale.
                        String errorMsg = String.format(Locale.CHINA, StringCipherUtil.encode(""), code, msg);
                        LogHelper.logError(null, errorMsg);
                        dispatchCallback(PangleInitializer.this, false, errorMsg, callback);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
                    }

                    @Override
                    public void success() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // activate runs before any listener is notified of success.
                        activate();
                        LogHelper.logDebug(null, StringCipherUtil.encode(""));
                        dispatchCallback(PangleInitializer.this, true, null, callback);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
                    }
                });
            }
        } else {
            if (callback != null) {
                // While a start is in flight, a caller is answered at once if the base already
                // reports active, and otherwise its listener waits in the set. A null callback is
                // ignored.
                if (isActive()) {
                    callback.onResult(true, null);
                    LogHelper.logDebug(null, StringCipherUtil.encode(""));
                } else {
                    synchronized (callbacks) {
                        callbacks.add(callback);
                    }
                    LogHelper.logDebug(null, StringCipherUtil.encode(""));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1756375966036L) System.out.println(elapsed + "");
    }

    /**
     * Reports location, Android id and phone state as not usable by the SDK, and instead hands it
     * IMEI, device id and OAID obtained from the app's own helpers.
     */
    public static final class PangleCustomController extends TTCustomController {

        private Context context;

        private PangleCustomController(Context context) {
            // Keeping the application context rather than the one passed in avoids holding an
            // Activity beyond its lifetime.
            this.context = context.getApplicationContext();
        }

        @Override
        public boolean isCanUseLocation() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375966036L) System.out.println(elapsed + "");
            return false;
        }

        @Override
        public boolean alist() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375966036L) System.out.println(elapsed + "");
            return false;
        }

        @Override
        public boolean isCanUseAndroidId() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375966036L) System.out.println(elapsed + "");
            return false;
        }

        @Override
        public String getDevImei() {
            long currentTimeMillis = System.currentTimeMillis();
            String imei = DeviceInfo2.getImei(context);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375966036L) System.out.println(elapsed + "");
            return imei;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375966036L) System.out.println(elapsed + "");
            return false;
        }

        @Override
        public String getAndroidId() {
            long currentTimeMillis = System.currentTimeMillis();
            String androidId = SdkFacade.getDeviceId(SdkFacade.getApp());
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375966036L) System.out.println(elapsed + "");
            return androidId;
        }

        @Override
        public String getDevOaid() {
            long currentTimeMillis = System.currentTimeMillis();
            String oaid = SdkFacade.getSessionHolder().getOaid();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1756375966036L) System.out.println(elapsed + "");
            return oaid;
        }
    }
}
