/*
 * Lazily created singleton that runs a runtime permission request and rate-limits it. It first
 * checks the current grants, choosing the permissions by SDK level and target SDK. It declines to
 * ask again within 24 hours of the recorded request time and shows a settings dialog instead.
 * Request times persist in a preferences store and are mirrored in fields. The prompt itself runs
 * through PermissionUtils, whose callbacks clear the recorded tip and report success or failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.yao.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 动态权限请求工具类
 * 统一管理权限请求流程
 */
public class PermissionHelper {
    private static PermissionHelper instance;
    private static final String LOG_TAG = StringCipherUtil.encode("");
    
    // 权限请求时间记录
    private long lastPrimaryTime;
    /**
     * Of the two cached times, only this one gates requestPermission. It is loaded once in the
     * constructor and refreshed by saveRequestTime when its key matches.
     */
    private long lastSecondaryTime;
    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000; // 24小时
    
    /**
     * Holds the tip recorded before a prompt, until either permission callback clears it.
     */
    private TipStore tipStore;
    
    private PermissionHelper() {
        // 从存储中读取上次权限请求时间
        PrefsStore2 prefs = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));
        // Loaded once here so that requestPermission can check the window without reopening
        // preferences.
        lastPrimaryTime = prefs.getLong(StringCipherUtil.encode(""));
        lastSecondaryTime = prefs.getLong(StringCipherUtil.encode(""));
        tipStore = new TipStore();
    }
    
    /**
     * 读取指定key保存的时间
     */
    public long getSavedTime(String key) {
        // Reads the same preferences file that the constructor and saveRequestTime use.
        PrefsStore2 prefs = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));
        return prefs.getLong(key);
    }
    
    /**
     * 按系统版本设置同步模式
     */
    public void updateMode(Context context) {
        // Below API 23 a delayed sync is posted with argument 1 after logging; from API 23 on, the
        // argument is 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogHelper.logError(LOG_TAG, StringCipherUtil.encode(""));
            ConfigSyncManager configSyncManager = ConfigSyncManager.getInstance();
            configSyncManager.postSyncDelayed(1);
            return;
        }
        
        ConfigSyncManager configSyncManager = ConfigSyncManager.getInstance();
        configSyncManager.postSyncDelayed(2);
    }
    
    /**
     * 保存权限请求时间
     */
    public void saveRequestTime(String key) {
        // Every key is persisted, but only the two tracked keys also update the in-memory fields.
        long currentTime = System.currentTimeMillis();
        PrefsStore2 prefs = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));
        prefs.putLong(key, currentTime);
        
        if (StringCipherUtil.encode("").equals(key)) {
            lastPrimaryTime = currentTime;
        } else if (StringCipherUtil.encode("").equals(key)) {
            lastSecondaryTime = currentTime;
        }
    }
    
    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the null check
     * is repeated inside it.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }
    
    /**
     * 清除已记录的提示
     */
    public void clearTips() {
        tipStore.clear();
    }
    
    public void recordTip(String tip) {
        tipStore.record(tip);
    }
    
    /**
     * 请求权限
     * @param activity Activity实例
     * @param tip 提示文本
     * @param successCallback 成功回调
     * @param failureCallback 失败回调
     */
    public void requestPermission(final Activity activity, String tip, 
            final Runnable successCallback, final Runnable failureCallback) {
        
        // 检查是否已经有权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && 
            activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ 且 targetSdk >= 33
            if (ContextCompat.checkSelfPermission(activity, StringCipherUtil.encode("")) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, StringCipherUtil.encode("")) == PackageManager.PERMISSION_GRANTED ||
                Environment.isExternalStorageManager()) {
                
                // An existing grant reports success at once, with no prompt, no dialog and no
                // saved time.
                successCallback.run();
                return;
            }
        } else {
            // 低版本
            if (ContextCompat.checkSelfPermission(activity, StringCipherUtil.encode("")) 
                == PackageManager.PERMISSION_GRANTED) {
                
                successCallback.run();
                return;
            }
        }
        
        // A null or empty tip is replaced by default encoded text before any dialog can show it.
        String tipStr = tip;
        if (TextUtils.isEmpty(tip)) {
            tipStr = StringCipherUtil.encode("");
        }
        
        // 检查是否在24小时内已经请求过
        if (lastSecondaryTime != 0 && 
            System.currentTimeMillis() - lastSecondaryTime < ONE_DAY_MILLIS) {
            // 24小时内已请求过，直接回调失败并显示提示
            LogHelper.logError(LOG_TAG, StringCipherUtil.encode(""));
            // Reached when the last request is less than 24 hours old. For example, a call 3 hours
            // later gives 10,800,000 < 86,400,000, so failure is reported first and the settings
            // dialog follows, with no system prompt.
            failureCallback.run();
            showTipDialog(activity, tipStr);
            return;
        }
        
        // 记录请求时间
        saveRequestTime(StringCipherUtil.encode(""));
        // The request time is saved under an encoded key before the prompt appears, so it is
        // recorded whatever the outcome.
        recordTip(tipStr);
        
        // Captured so the denial callback can measure how quickly the answer came back.
        final long askTime = System.currentTimeMillis();
        final String theTip = tipStr;
        
        // 请求权限
        String[] permissions;
        // Uses the same SDK and target-SDK condition as the grant check above, so the requested
        // permissions match the ones that were checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && 
            activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                StringCipherUtil.encode(""),
                StringCipherUtil.encode("")
            };
        } else {
            permissions = PermissionConstants.getPermissions(StringCipherUtil.encode(""));
        }
        
        // The request runs in PermissionUtils' transparent activity, which the theme makes full
        // screen.
        PermissionUtils.permission(permissions)
            .rationale(new PermissionUtils.OnRationaleListener() {
                // Whenever a rationale would be shown, the request is simply continued instead.
                @Override
                public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                    // 重新请求权限
                    shouldRequest.again(true);
                }
            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // The recorded tip is cleared on both outcomes.
                    clearTips();
                    successCallback.run();
                }
                
                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    clearTips();
                    boolean isForeverDenied = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                    boolean isDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                    
                    // 如果请求太快就被拒绝则显示提示
                    if (isForeverDenied && isDenied && System.currentTimeMillis() - askTime < 500) {
                        // Shown only when both denial lists are non-empty and the answer came
                        // within 500 ms of askTime. For example, a denial after 300 ms shows the
                        // dialog; one after 2,000 ms does not.
                        showPermissionTip(PermissionHelper.this, activity, theTip);
                    }
                    
                    // Failure is reported on every denial, whether or not the dialog was shown.
                    failureCallback.run();
                }
            })
            .theme(ScreenUtils::setFullScreen)
            .request();
    }
    
    /**
     * 显示权限提示对话框
     */
    private void showTipDialog(final Activity activity, String tip) {
        // The confirm action opens a settings screen for this app; the cancel action does nothing.
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(
            StringCipherUtil.encode(""),
            tip,
            new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLong(StringCipherUtil.encode(""));
                    Intent intent = new Intent(StringCipherUtil.encode(""));
                    // The data URI is built from an encoded scheme and this app's package name,
                    // and NEW_TASK is added before starting the activity.
                    intent.setData(Uri.fromParts(StringCipherUtil.encode(""), activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            },
            new Runnable() {
                @Override
                public void run() {
                    // 不做处理
                }
            }
        );
    }
    
    /**
     * 显示权限提示对话框的静态入口
     */
    public static void showPermissionTip(PermissionHelper helper, Activity activity, String tip) {
        // Lets the anonymous permission callback reach the private dialog method through a given
        // helper.
        helper.showTipDialog(activity, tip);
    }
}
