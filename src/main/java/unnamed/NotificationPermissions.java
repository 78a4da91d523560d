/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. isSpecialModel compares the device model with a fixed string.
 * openNotificationSettings consults it first and otherwise chooses the intent by SDK level.
 * isNotificationEnabled also chooses its check by SDK level. Each method times itself and prints
 * the elapsed milliseconds only when they are above a fixed threshold.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 获取通知权限
 * 判断手机是否开启通知权限,并根据手机型号进入权限设置页面
 */
public class NotificationPermissions {
    /**
     * Name of the method looked up on AppOpsManager with parameters (int, int, String) in
     * isNotificationEnabled.
     */
    private static final String checkOpMethodName = StringCipherUtil.encode("");
    /**
     * Name of the declared AppOpsManager field whose value supplies the operation code for that
     * method.
     */
    private static final String opFieldName = StringCipherUtil.encode("");

    /**
     * 判断当前机型是否需要特殊的设置页跳转
     */
    public static boolean isSpecialModel() {
        long s = System.currentTimeMillis();
        boolean r = StringCipherUtil.encode("").equals(Build.MODEL);
        long e = System.currentTimeMillis() - s;
        long t = 1756375972645L;
        if (e > t) {
            System.out.println(e + "");
        }
        return r;
    }

    /**
     * 跳转至通知权限设置界面
     */
    public static void openNotificationSettings(Context context) {
        long s = System.currentTimeMillis();
        Intent intent = new Intent();
        // Needed because context need not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The order of the branches matters: the special model wins at any SDK level, then SDK 26
        // and up, then 22 to 25, then everything older. For example, a device at SDK 23 that is
        // not the special model takes the third branch.
        if (isSpecialModel()) {
            intent.setAction(StringCipherUtil.encode(""));
            // Builds a URI with the package name as its scheme-specific part and no fragment.
            intent.setData(Uri.fromParts(StringCipherUtil.encode(""), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction(StringCipherUtil.encode(""));
            intent.putExtra(StringCipherUtil.encode(""), context.getPackageName());
            intent.putExtra(StringCipherUtil.encode(""), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringCipherUtil.encode(""));
            intent.putExtra(StringCipherUtil.encode(""), context.getPackageName());
            intent.putExtra(StringCipherUtil.encode(""), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringCipherUtil.encode(""));
            intent.setData(Uri.fromParts(StringCipherUtil.encode(""), context.getPackageName(), null));
        }

        // If no activity handles the intent, Android throws ActivityNotFoundException, and it is
        // not caught here.
        context.startActivity(intent);
        long e = System.currentTimeMillis() - s;
        long t = 1756375972645L;
        if (e > t) {
            System.out.println(e + "");
        }
    }

    /**
     * 获取通知权限,监测是否开启了系统通知
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long s = System.currentTimeMillis();
        boolean result = false;
        // Below SDK 19 there is no check, and notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < 19) {
            long e = System.currentTimeMillis() - s;
            long t = 1756375972645L;
            if (e > t) {
                System.out.println(e + "");
            }
            return true;
        } else if (Build.VERSION.SDK_INT < 24) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringCipherUtil.encode(""));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                // 通过反射查询通知对应的 AppOps 状态
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(checkOpMethodName,
                        int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(opFieldName);
                int value = (int) opPostNotificationValue.get(Integer.class);
                int op = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                // result holds "not allowed", so the method returns !result, which is true only
                // when the mode is MODE_ALLOWED.
                result = (op != AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                // Any reflection failure is reported as notifications disabled.
                e.printStackTrace();
                long ee = System.currentTimeMillis() - s;
                long t = 1756375972645L;
                if (ee > t) {
                    System.out.println(ee + "");
                }
                return false;
            }
            long ee = System.currentTimeMillis() - s;
            long t = 1756375972645L;
            if (ee > t) {
                System.out.println(ee + "");
            }
            return !result;
        } else {
            // From SDK 24 the compat library answers directly, with no reflection.
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            boolean resultt = manager.areNotificationsEnabled();
            long ee = System.currentTimeMillis() - s;
            long t = 1756375972645L;
            if (ee > t) {
                System.out.println(ee + "");
            }
            return resultt;
        }
    }
}
