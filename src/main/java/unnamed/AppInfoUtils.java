/*
 * Static helpers around Android's PackageManager and Intent APIs: they look up package details
 * (labels, icons, version name and code, install time, non-system packages), find the current
 * process name, and build or start activity intents. Many lookups turn null input or a caught
 * lookup error into a neutral result such as null, "", false or 0 instead of throwing. Several
 * launch helpers go through startActivitySafely, which reports the outcome as a boolean.
 * startFileIntent chains createFileIntent into it, and getProcessName falls back step by step,
 * with getProcessNameReflect as its last source. The only shared state is the cached first-install
 * time, and most methods also time themselves from a finally block.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppInfoUtils {

    /**
     * Cache for getFirstInstallTime, where 0 means not loaded yet. A failed lookup leaves it at 0,
     * so the next call queries PackageManager again. Access is unsynchronized, so concurrent first
     * calls may each run the query.
     */
    private static long cachedFirstInstallTime = 0;

    /**
     * 为文件创建带读取授权的Intent
     */
    public static Intent createFileIntent(Context context, File file) {
        // Start of the timing wrapper used throughout the class. The finally block computes
        // elapsed wall-clock milliseconds and prints them only when they exceed the fixed
        // constant. Because it sits in finally, it runs after both returns and thrown exceptions
        // and does not change the result.
        long methodStart = System.currentTimeMillis();
        try {
            // The intent is built before any check, so callers get a non-null intent even when the
            // checks fail. In that case it carries the action and flags but no data or type.
            Intent intent = new Intent(StringCipherUtil.encode(""));
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI that
            // FileProvider produces. FLAG_ACTIVITY_NEW_TASK is needed because startFileIntent
            // starts this intent from the application context.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null context, a directory or an absent file yields the bare intent. A null file
            // throws NullPointerException when context is non-null, because context is tested
            // first.
            if (context == null || !file.exists() || !file.isFile()) {
                return intent;
            }

            Uri data;
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            if (targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus a suffix from StringCipherUtil. It must
                // match a FileProvider authority declared in the manifest, or getUriForFile throws
                // IllegalArgumentException.
                String authority = context.getPackageName() + StringCipherUtil.encode("");
                data = FileProvider.getUriForFile(context, authority, file);
            } else {
                data = Uri.fromFile(file);
            }

            // Data and type are set in one call because setData and setType each clear the other.
            intent.setDataAndType(data, StringCipherUtil.encode(""));
            return intent;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取Activity图标
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long methodStart = System.currentTimeMillis();
        try {
            // The result is null for null arguments and for a failed lookup, whose stack trace is
            // printed. It is also null for an OutOfMemoryError while loading the drawable, which
            // is swallowed without output.
            if (context == null || componentName == null) {
                return null;
            }
            try {
                PackageManager pm = context.getPackageManager();
                return pm.getActivityIcon(componentName);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
            }
            return null;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取应用名称
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long methodStart = System.currentTimeMillis();
        try {
            // The result is "" rather than null when an argument or the label is missing, so
            // callers can use it directly. loadLabel falls back to the package name when the app
            // declares no label.
            if (context == null || appInfo == null) {
                return "";
            }
            PackageManager pm = context.getPackageManager();
            CharSequence label = appInfo.loadLabel(pm);
            return label != null ? label.toString() : "";
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 安全启动固定action的Activity
     */
    public static void startFixedActionActivity(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            // The action comes from StringCipherUtil. Start failures, including a null context,
            // are caught and printed inside startActivitySafely, so this method returns quietly
            // either way and its caller cannot tell whether an activity was started.
            Intent intent = new Intent(StringCipherUtil.encode(""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, intent);
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取包的启动Intent
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            if (packageName == null || context == null) {
                return null;
            }
            PackageManager pm = context.getPackageManager();
            // getLaunchIntentForPackage itself returns null when the package is absent or has no
            // launcher activity, so callers must null-check even with valid arguments.
            return pm.getLaunchIntentForPackage(packageName);
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 检查Activity是否可解析
     */
    public static boolean isActivityResolvable(Context context, ComponentName componentName) {
        long methodStart = System.currentTimeMillis();
        try {
            if (context == null || componentName == null) {
                return false;
            }
            try {
                PackageManager pm = context.getPackageManager();
                // An intent with only a component set can match at most that one activity. A
                // non-empty result therefore means the component exists and is visible to this
                // app.
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
                return resolveInfos != null && !resolveInfos.isEmpty();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 通过反射获取进程名
     */
    public static String getProcessNameReflect() {
        long methodStart = System.currentTimeMillis();
        // processName stays null when any step fails, because every Throwable is swallowed below.
        // Callers must handle a null result.
        String processName = null;
        try {
            String className = StringCipherUtil.encode("");
            // Passing false loads the class without running its static initializers. The class
            // name and the method name both come from StringCipherUtil.
            Class<?> clazz = Class.forName(className, false, Application.class.getClassLoader());
            String methodName = StringCipherUtil.encode("");
            // getDeclaredMethod with no parameter types looks up a no-argument method.
            // invoke(null) only works if that method is static, since an instance method would
            // throw and land in the catch. setAccessible permits the call even when the method is
            // not public.
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            Object result = method.invoke(null);
            // A null or non-String result leaves processName null.
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable th) {
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
        return processName;
    }

    /**
     * 检查包是否已安装
     */
    /** Whether some installed app can open a web page. */
    public static boolean isWebBrowserAvailable(Context context) {
        // Any activity matching ACTION_VIEW on an http URI counts as a browser. Unlike the
        // null-checked helpers, a null context throws NullPointerException here.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://"));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        long methodStart = System.currentTimeMillis();
        try {
            if (context == null || packageName == null) {
                return false;
            }
            // NameNotFoundException or any other failure leaves packageInfo null, which is then
            // reported as not installed.
            PackageInfo packageInfo = null;
            try {
                PackageManager pm = context.getPackageManager();
                packageInfo = pm.getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            return packageInfo != null;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取首次安装时间
     */
    public static long getFirstInstallTime(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            // A cached nonzero value is returned without touching context, so a null context is
            // tolerated after the first successful call. Before that call, a null context throws
            // from getPackageManager.
            if (cachedFirstInstallTime != 0) {
                return cachedFirstInstallTime;
            }

            PackageManager pkgManager = context.getPackageManager();
            try {
                PackageInfo pkgInfo = pkgManager.getPackageInfo(context.getPackageName(), 0);
                long firstInstall = pkgInfo.firstInstallTime;
                // Logs the first-install time and the last-update time together. The tag and the
                // text pieces around the two numbers come from StringCipherUtil.
                LogHelper.logDebug(StringCipherUtil.encode(""), StringCipherUtil.encode("") + firstInstall + StringCipherUtil.encode("") + pkgInfo.lastUpdateTime);
                // The value is cached only after a successful lookup. On failure the stack trace
                // is printed and the current cache value is returned, which is 0 on a first call.
                cachedFirstInstallTime = firstInstall;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cachedFirstInstallTime;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 打开URI
     */
    public static boolean openUri(Context context, String uriStr) {
        long methodStart = System.currentTimeMillis();
        try {
            if (uriStr == null) {
                return false;
            }

            Uri uri = Uri.parse(uriStr);
            if (uri != null) {
                // The action comes from StringCipherUtil, and NEW_TASK lets a non-activity context
                // start the intent. Any start failure returns false, including no matching handler
                // or a null context, which throws NullPointerException inside the try.
                Intent intent = new Intent(StringCipherUtil.encode(""), uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return false;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取外部存储路径
     */
    public static String getExternalStoragePath() {
        long methodStart = System.currentTimeMillis();
        try {
            String state = Environment.getExternalStorageState();
            // The state is compared case-insensitively with a StringCipherUtil value. Any other
            // state gives null instead of a path.
            if (state.equalsIgnoreCase(StringCipherUtil.encode(""))) {
                File externalDir = Environment.getExternalStorageDirectory();
                return externalDir.toString();
            }
            return null;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 用当前应用包名拼接URI并打开
     */
    public static void openOwnPackageUri(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            String baseUri = StringCipherUtil.encode("");
            // The URI is a StringCipherUtil prefix with this app's package name appended, for
            // example prefix + "com.example.app".
            Uri uri = Uri.parse(baseUri + context.getPackageName());
            Intent intent = new Intent(StringCipherUtil.encode(""));
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // resolveActivity checks that a handler exists before starting. If none exists, the
            // same intent is retried with a second prefix. If that also has no handler, nothing
            // happens and no error is reported.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            } else {
                // 无法处理时换用备用URI重试
                intent.setData(Uri.parse(StringCipherUtil.encode("") + context.getPackageName()));
                // setFlags replaces all flags, so the retry again carries only NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivitySafely(context, intent);
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取进程名
     */
    public static String getProcessName(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            // Sources are tried in order, each only when the one before it yields nothing. On API
            // 28+ Application.getProcessName is tried first. Then comes the first line of a file
            // whose path is built around this pid. Then the ActivityManager process list is
            // checked, and reflection is the last resort.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            }

            try {
                // The path is a StringCipherUtil prefix and suffix around the pid, for example
                // prefix + 1234 + suffix. readLine returns null on an empty file, and the
                // resulting NullPointerException from trim is caught like any read error.
                String path = StringCipherUtil.encode("") + android.os.Process.myPid() + StringCipherUtil.encode("");
                BufferedReader reader = new BufferedReader(new FileReader(new File(path)));
                String processName = reader.readLine().trim();
                reader.close();
                if (!TextUtils.isEmpty(processName)) {
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int pid = android.os.Process.myPid();
            // The service name comes from StringCipherUtil, and the result is cast to
            // ActivityManager. A null context or a service of another type throws here, outside
            // any catch.
            android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(StringCipherUtil.encode(""));
            List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            // A non-null list that lacks this pid returns null directly. Only a null list reaches
            // the reflection fallback.
            if (processes != null) {
                for (android.app.ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
                return null;
            }
            return AppInfoUtils.getProcessNameReflect();
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 直接启动固定action的Activity
     */
    public static void launchDefaultActivity(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            Intent intent = new Intent(StringCipherUtil.encode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Unlike startFixedActionActivity, start failures such as ActivityNotFoundException
            // propagate to the caller.
            context.startActivity(intent);
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context, String packageName) {
        long methodStart = System.currentTimeMillis();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // Any failure gives "", including an unknown package or a null context. versionName
            // itself may be null when the package declares none.
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 已授予权限时启动Activity，否则请求权限
     */
    public static void openWithPermissionCheck(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            String permission = StringCipherUtil.encode("");
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            // The permission and the action both come from StringCipherUtil. When the permission
            // is granted, the activity starts directly and any start error propagates to the
            // caller.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                String action = StringCipherUtil.encode("");
                Intent intent = new Intent(action);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // A permission request is possible only from an Activity. The activity's
                // onRequestPermissionsResult later receives request code 1001. A non-Activity
                // context without the permission does nothing.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    ActivityCompat.requestPermissions(activity, new String[]{StringCipherUtil.encode("")}, 1001);
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 根据包名拼接URI并打开
     */
    public static void openUriForPackage(Context context, String packageName) {
        long methodStart = System.currentTimeMillis();
        try {
            String baseUri = StringCipherUtil.encode("");
            // Same two-prefix flow as openOwnPackageUri, but for the given package. A null
            // packageName is appended as the text "null" by string concatenation.
            Uri uri = Uri.parse(baseUri + packageName);
            Intent intent = new Intent(StringCipherUtil.encode(""));
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            } else {
                // 无法处理时换用备用URI重试
                intent.setData(Uri.parse(StringCipherUtil.encode("") + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    startActivitySafely(context, intent);
                }
            }
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取应用图标
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo appInfo) {
        long methodStart = System.currentTimeMillis();
        try {
            if (context == null || appInfo == null) {
                return null;
            }
            PackageManager pm = context.getPackageManager();
            // loadIcon returns the system default icon when the app declares none, so a non-null
            // drawable does not mean the app has its own icon.
            return appInfo.loadIcon(pm);
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取应用名称
     */
    public static String getAppName(Context context, String packageName) {
        long methodStart = System.currentTimeMillis();
        try {
            PackageManager pm = context.getPackageManager();
            // NameNotFoundException for an unknown package, or a null context, is caught below and
            // gives "".
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取非系统安装包列表
     */
    public static List<String> getNonSystemPackages(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            if (context == null) {
                return null;
            }
            PackageManager pm = context.getPackageManager();
            // Flags 0 requests basic PackageInfo only. On API 30 and later, the list holds only
            // packages visible to this app.
            List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
            List<String> nonSystemPackages = new ArrayList<String>();
            for (PackageInfo pkgInfo : installedPackages) {
                // A package counts as non-system when FLAG_SYSTEM is clear. Updated system apps
                // keep FLAG_SYSTEM, so they are excluded as well.
                if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    nonSystemPackages.add(pkgInfo.packageName);
                }
            }
            // A null context returns null rather than an empty list, so callers must check both
            // cases.
            return nonSystemPackages;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 检查是否有Activity能处理固定URI
     */
    public static boolean hasActivityForFixedUri(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            String urlStr = StringCipherUtil.encode("");
            Uri uri = Uri.parse(urlStr);
            Intent intent = new Intent(StringCipherUtil.encode(""), uri);
            // Only checks for a handler and starts nothing. The URI text and the action come from
            // StringCipherUtil, and a null context throws.
            return intent.resolveActivity(context.getPackageManager()) != null;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 启动指定包
     */
    public static boolean launchPackage(Context context, String packageName) {
        long methodStart = System.currentTimeMillis();
        try {
            try {
                PackageManager pm = context.getPackageManager();
                // Any exception from the lookup or the start is printed and gives false, including
                // a null context or an unknown package.
                Intent intent = pm.getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取包图标
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        long methodStart = System.currentTimeMillis();
        try {
            if (context == null || packageName == null) {
                return null;
            }
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                return appInfo.loadIcon(pm);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
            }
            return null;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 安全启动Activity
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long methodStart = System.currentTimeMillis();
        try {
            // Any Exception is printed and reported as false, such as ActivityNotFoundException or
            // SecurityException. No resolvability check is made first, and Errors are not caught.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 用文件Intent启动Activity
     */
    public static boolean startFileIntent(Context context, File file) {
        long methodStart = System.currentTimeMillis();
        try {
            Intent fileIntent = createFileIntent(context, file);
            // The start uses the application context, which is why createFileIntent sets NEW_TASK.
            // context must be non-null here even though createFileIntent accepts null, because
            // getApplicationContext is called outside any catch.
            return startActivitySafely(context.getApplicationContext(), fileIntent);
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取应用图标资源ID
     */
    public static int getAppIconResId(Context context, String packageName) {
        long methodStart = System.currentTimeMillis();
        try {
            if (context == null || packageName == null) {
                return 0;
            }
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                // This is the manifest icon resource id, which only resolves against that
                // package's own resources. 0 means no icon, null input or a failed lookup.
                return appInfo.icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
            }
            return 0;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取当前应用名称
     */
    public static String getCurrentAppName(Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            String appName = "";
            try {
                // AppUtils from the utilcode library is tried first. An exception, a null or an
                // empty name falls through to the label of this app's ApplicationInfo. If that
                // also fails, the result stays "".
                appName = AppUtils.getAppName();
            } catch (Exception e) {
            }
            try {
                if (TextUtils.isEmpty(appName)) {
                    ApplicationInfo appInfo = context.getApplicationInfo();
                    PackageManager pm = context.getPackageManager();
                    CharSequence label = appInfo.loadLabel(pm);
                    appName = label.toString();
                }
            } catch (Exception e2) {
            }
            return appName;
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context, String packageName) {
        long methodStart = System.currentTimeMillis();
        try {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                // The int versionCode field holds only the lower 32 bits of a long version code.
                // Any failure, including an unknown package, gives 0.
                return packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } finally {
            long duration = System.currentTimeMillis() - methodStart;
            if (duration > 1756375968473L) {
                System.out.println(duration + "");
            }
        }
    }
}
