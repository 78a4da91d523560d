/*
 * Plugs an ad SDK into the AntiAddictionBase lifecycle in two steps that share the inherited
 * enabled flag. attach stops early when the configured app sid is blank; otherwise it looks up the
 * current process name and, from API 28, gives WebView a per-process data directory suffix outside
 * the main process. It then initializes the SDK and calls activate only in processes whose name
 * starts with the package name, and starts the device-identifier helper. onActivityAttached later
 * runs the permission pass on the first activity seen while enabled is true, then clears enabled.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.List;

public class BaiduSdkInitializer extends AntiAddictionBase {

    /**
     * Preferences key recording that the app-list permission flag has already been set.
     */
    private final static String appListPermissionKey = StringCipherUtil.encode("");
    private static final String sdkName = StringCipherUtil.encode("");

    /**
     * Sets each SDK permission flag to true when the matching runtime permission is not granted;
     * the location flag is set if either of two checked permissions is missing.
     * checkSelfPermission needs API 23, which onActivityAttached checks before calling this.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestBaiduPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        if (activity.checkSelfPermission(StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringCipherUtil.encode("")) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        // The app list permission is only granted once
        PrefsStore2 appListPrefsStore = new PrefsStore2(activity, StringCipherUtil.encode(""));
        // The stored flag is written before the SDK setter runs, so the app-list flag is set only
        // when the stored value is false or absent; later calls read true and skip it.
        if (!appListPrefsStore.getBooleanWithDefault(appListPermissionKey, false)) {
            appListPrefsStore.putBoolean(appListPermissionKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965911L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Walks the running processes for the entry whose pid equals this process's pid and returns
     * its name; it returns null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375965911L) {
                System.out.println(duration + "");
            }
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCipherUtil.encode(""));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                String processName = processInfo.processName;
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1756375965911L) {
                    System.out.println(duration + "");
                }
                return processName;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965911L) {
            System.out.println(duration + "");
        }
        return null;
    }

    /**
     * Builds the SDK config from the app name and sid in adConfig against the application context
     * and starts it, then sets the read-device-ID flag to true without checking any permission.
     */
    private void initBaiduAds(Context context, AdConfig2 adConfig) {
        long startTime = System.currentTimeMillis();
        new BDAdConfig.Builder().setAppName(adConfig.getAppName()).setAppsid(adConfig.getAppSid()).build(context.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965911L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean isSupported(int moduleId) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965911L) {
            System.out.println(duration + "");
        }
        return true;
    }

    @Override
    public void attach(Context context, AdConfig2 adConfig) {
        long startTime = System.currentTimeMillis();
        // A blank sid aborts before any SDK or identifier setup, leaving only the logged error.
        if (TextUtils.isEmpty(adConfig.getAppSid())) {
            LogHelper.logError(null, StringCipherUtil.encode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1756375965911L) {
                System.out.println(duration + "");
            }
            return;
        }
        String currentProcessName = AppInfoUtils.getProcessName(context);
        // From API 28 WebView will not share one data directory across processes, so each process
        // other than the main one gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28 && !context.getPackageName().equals(currentProcessName)) {
            WebView.setDataDirectorySuffix(currentProcessName);
        }
        // A name such as the package name itself, or the package name followed by a suffix, passes
        // this check; a null name skips SDK init and activation.
        if (currentProcessName != null && currentProcessName.startsWith(context.getPackageName())) {
            initBaiduAds(context, adConfig);
            activate();
        }
        // Any Throwable from the identifier helper, a missing class included, is caught and
        // printed, so attach still finishes normally.
        try {
            // The callback logs the OAID only when a supplier is delivered; the init result code
            // is logged right after this call returns.
            int initResult = MdidSdkHelper.InitSdk(SdkFacade.getApp(), true, (supported, idSupplier) -> {
                long lambdaStartTime = System.currentTimeMillis();
                if (idSupplier != null) {
                    String oaid = idSupplier.getOAID();
                    LogHelper.logWarn(null, StringCipherUtil.encode("") + oaid);
                }
                long lambdaDuration = System.currentTimeMillis() - lambdaStartTime;
                if (lambdaDuration > 1756375965911L) {
                    System.out.println(lambdaDuration + "");
                }
            });
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + initResult);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965911L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public boolean shouldShow(int moduleId) {
        long startTime = System.currentTimeMillis();
        // Only module ids 5 and 6 are shown; every other id gives false.
        boolean result = (moduleId == 6 || moduleId == 5);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityAttached(activity);
        // The permission pass needs API 23 for runtime permission checks. enabled is cleared
        // whether or not it ran, so later activities never repeat it.
        if (this.enabled && Build.VERSION.SDK_INT >= 23) {
            requestBaiduPermissions(activity);
        }
        this.enabled = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965911L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String key = sdkName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375965911L) {
            System.out.println(duration + "");
        }
        return key;
    }
}
