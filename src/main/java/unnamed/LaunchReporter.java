/*
 * Reports app launches and device state for the SDK, only in the main process, whose name equals
 * the package name. setupWithConsent is the entry point: it installs a config-response callback,
 * initializes SdkFacade, and calls initialize only when consent is absent or granted. initialize
 * registers a network receiver that follows foreground and background changes. On a background
 * thread it reports IP changes, a one-time first-launch event under a cross-process lock, and a
 * per-launch device snapshot. The static enabled flag and allowedPackages array are shared state;
 * isAllowedPackage checks a saved JSON list before allowedPackages.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import app.network.NetworkChangeReceiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动上报入口，仅在主进程（进程名与包名相同）中执行。
 */
public class LaunchReporter {

    /**
     * Written by setupWithConsent on every call: false when a consent checker exists and refuses,
     * otherwise true. isEnabled returns it.
     */
    public static boolean enabled = true; // 默认启用；未获隐私同意时关闭

    /** 主进程初始化：注册网络监听并进行启动上报 */
    public static void initialize(Application application) {
        // Each method records entry and exit times and prints the elapsed milliseconds only when
        // they exceed the fixed constant. The same pattern closes every method and lambda below.
        long entermills = System.currentTimeMillis();
        // In other processes nothing is registered or reported; only the timing check runs.
        if (application.getPackageName().equals(ProcessUtils.getCurrentProcessName())) {
            // 只在主进程执行
            PrefsStore2 prefsManager = new PrefsStore2(application,StringCipherUtil.encode(""));
            prefsManager.putBoolean(StringCipherUtil.encode(""),false);
            // The receiver is registered here once, then re-registered on each foreground event
            // and unregistered on each background event.
            NetworkChangeReceiver receiver = new NetworkChangeReceiver(application);
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringCipherUtil.encode(""));
            receiver.context.registerReceiver(receiver, filter);
            AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
                @Override
                public void onForeground(Activity activity) {
                    long entermills = System.currentTimeMillis();
                    try {
                        // 回到前台时重新注册网络监听
                        IntentFilter foregroundFilter = new IntentFilter();
                        foregroundFilter.addAction(StringCipherUtil.encode(""));
                        // Registering again while already registered, or any other failure, is
                        // caught and logged, so a foreground event never throws into the
                        // app-status dispatcher.
                        receiver.context.registerReceiver(receiver, foregroundFilter);
                    }catch (Exception e){
                        LogHelper.logInfo(StringCipherUtil.encode("") , StringCipherUtil.encode("") + e.getLocalizedMessage());
                    }
                    long outmills = System.currentTimeMillis();
                    if (outmills - entermills > 1756375968317L) {
                        System.out.println((outmills - entermills) + "");
                    }
                }
                @Override
                public void onBackground(Activity activity) {
                    long entermills = System.currentTimeMillis();
                    try {
                        // Unregistering a receiver that is not registered throws; the catch turns
                        // that into a log line.
                        receiver.context.unregisterReceiver(receiver);
                    }catch (Exception e){
                        LogHelper.logInfo(StringCipherUtil.encode("") , StringCipherUtil.encode("") + e.getLocalizedMessage());
                    }
                    long outmills = System.currentTimeMillis();
                    if (outmills - entermills > 1756375968317L) {
                        System.out.println((outmills - entermills) + "");
                    }
                }
            });

            //与服务器端交互
            MainThreadPoster.postBackground(() -> {
                long entermills1 = System.currentTimeMillis();
                // The IP lookup is asynchronous, so its callback may run after the launch lock
                // block and reportLaunchInfo below.
                NetworkUtils.getIPAddressAsync(true, ip -> {
                    long entermills2 = System.currentTimeMillis();
                    boolean changed = false;
                    String storedIP = prefsManager.getString(StringCipherUtil.encode(""));
                    if (!TextUtils.isEmpty(ip) && (TextUtils.isEmpty(storedIP) || !storedIP.equals(ip))) {
                        // ip不为空且缓存ip为空 或者 缓存ip与实时获取的ip不相同，执行ip地址变化的上报
                        changed =  true;
                        prefsManager.putString(StringCipherUtil.encode(""),ip);
                    }
                    LogHelper.logInfo(StringCipherUtil.encode(""),StringCipherUtil.encode("")+changed);
                    // The report runs on every lookup whether or not the IP changed; changed is
                    // passed along as a flag.
                    new SceneAdExtReporter(application).reportSceneAdExt(true, null,changed, null, false,false,null,null);
                    long outmills = System.currentTimeMillis();
                    if (outmills - entermills2 > 1756375968317L) {
                        System.out.println((outmills - entermills2) + "");
                    }
                });
                prefsManager.putBoolean(StringCipherUtil.encode(""), false);
                // 加锁后检查是否已上报过启动事件
               ProcessGuard.getInstance().acquireLock(() -> {
                    long entermills3 = System.currentTimeMillis();
                    boolean launchReported = prefsManager.getBooleanWithDefault(StringCipherUtil.encode(""), false);
                    // A missing flag counts as false, so a fresh install reports once and then
                    // stores true.
                    if (!launchReported) {          // 尚未上报过启动事件
                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                        // 上报启动事件
                        prefsManager.putBoolean(StringCipherUtil.encode(""), true);
                        // The flag is set to true before reporting, so a failure in these reports
                        // does not cause a retry on the next launch.
                        new SceneAdExtReporter(application).reportSceneAdExt(false, null,false, null, true,false,null,null);
                        // 上报首次启动信息
                        reportLaunchInfo(application,true);
                    }
                    long outmills = System.currentTimeMillis();
                    if (outmills - entermills3 > 1756375968317L) {
                        System.out.println((outmills - entermills3) + "");
                    }
                });
                // Runs on every launch, outside the lock. On a first launch it follows the
                // isFirst=true report.
                reportLaunchInfo(application,false);
                long outmills = System.currentTimeMillis();
                if (outmills - entermills1 > 1756375968317L) {
                    System.out.println((outmills - entermills1) + "");
                }
            });
        }
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
    }

    /**
     * 初始化SDK，并按隐私同意结果决定是否执行启动上报
     *
     * @param application    应用上下文
     * @param adConfig2      配置对象
     * @param consentChecker 隐私同意检查，为 null 时视为已同意
     * @param sdkSetupTask   配置拉取结果回调
     */
    public static void setupWithConsent(Application application, AdConfig2 adConfig2, ConsentCheck consentChecker, StatusListener sdkSetupTask) {
        long entermills = System.currentTimeMillis();
        // 仅主进程执行
        String currentProcessName = AppInfoUtils.getProcessName(application);
        // Compares with TextUtils.equals, so a null process name simply fails the match and
        // returns before any SDK setup.
        if (!TextUtils.equals(currentProcessName, application.getPackageName())) {
            long outmills = System.currentTimeMillis();
            if (outmills - entermills > 1756375968317L) {
                System.out.println((outmills - entermills) + "");
            }
            return;
        }
        // The callback wraps the config's init callback, and super.onResponse forwards to it after
        // the fetch decision.
        adConfig2.setResponseCallback(new ResponseCallback(adConfig2.getInitCallback()) {
                @Override
                public void onResponse(boolean success, String result) {
                    long entermills1 = System.currentTimeMillis();
                    LogHelper.logInfo(StringCipherUtil.encode("") ,StringCipherUtil.encode("")+success+StringCipherUtil.encode("")+result);
                    // 拉取配置流程
                    if (consentChecker == null || consentChecker.isConsentGranted()) {
                        // 进行config拉取上报动作
                        fetchConfigAsync(application,success,result,sdkSetupTask);
                    }
                    super.onResponse(success, result);
                    long outmills = System.currentTimeMillis();
                    if (outmills - entermills1 > 1756375968317L) {
                        System.out.println((outmills - entermills1) + "");
                    }
                }

        });
        SdkFacade.init(application, adConfig2);
        SdkFacade.setFunctionBuy(new InnerBuyImpl(application));
        // 从SP读取已保存的值并设置会话名
        String accountId = SPUtils.getInstance().getString(StringCipherUtil.encode(""));
        if (adConfig2.isRestoreAccountEnabled() && !TextUtils.isEmpty(accountId)) {
            SdkFacade.setSessionName(accountId);
        }
        // A null checker takes the else branch, the same as granted consent. Refusal skips
        // initialize and the position query, and only logs.
        if (consentChecker != null && !consentChecker.isConsentGranted()) {
            enabled = false;
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        } else {
            enabled = true;
            initialize(application);    // 正常执行启动相关上报初始化
            RewardPositionFetcher.INSTANCE.queryPositionList(adConfig2.getPositionAppKey(), adConfig2.getPositionChannel());
        }

        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
    }


    /** 不做隐私同意检查的 setupWithConsent */
    public static void setupWithCallback(Application application, AdConfig2 adConfig2, StatusListener sdkSetupTask) {
        long entermills = System.currentTimeMillis();
        // A null consent checker makes setupWithConsent treat consent as granted.
        setupWithConsent(application,adConfig2,null,sdkSetupTask);
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
    }


    /**
     * isFirst=true sends a single boolean field set to true. Otherwise it sends SIM readiness,
     * USB-debugging state, and the value of getDefaultString.
     */
    public static void reportLaunchInfo(Context context, boolean isFirst) {
        long entermills = System.currentTimeMillis();
        try {
            JSONObject launchData = new JSONObject();
            if (isFirst) {
                launchData.put(StringCipherUtil.encode(""), true);
            }else {
                launchData.put(StringCipherUtil.encode(""), DeviceStateChecker.INSTANCE.isSimCardReady());
                launchData.put(StringCipherUtil.encode(""), DeviceStateChecker.INSTANCE.isUsbDebugEnabled(context));
                launchData.put(StringCipherUtil.encode(""), getDefaultString());
            }
            // 上报并打印日志
            SdkFacade.reportJson(StringCipherUtil.encode(""), launchData);
            LogHelper.logInfo(StringCipherUtil.encode(""),StringCipherUtil.encode("") + launchData);
        } catch (JSONException e) {
            // A JSONException during put is printed and nothing is sent. The log call is skipped
            // too, because it comes after reportJson in the same try.
            e.printStackTrace();
        }

        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
    }
    /**
     * The second argument receives the response's success flag. When a listener is given and the
     * response failed or carried an empty key, the listener gets (false, -1, null) and only the
     * immediate report runs.
     */
    public static void fetchConfigAsync(Context context,boolean isConsentEnabled,String appKeyName, StatusListener result) {
        long entermills = System.currentTimeMillis();
        // With a null listener this early return is skipped, so work moves to the background
        // thread, where fetchAndReport returns at once on an empty key.
        if (result != null && (!isConsentEnabled|| TextUtils.isEmpty(appKeyName))) {
            result.onEvent(false, -1, null);
            // 直接查询风险信息
            SceneAdExtReporter sceneAdExtReporter = new SceneAdExtReporter(context);
            sceneAdExtReporter.reportSceneAdExt(true, null, false, null, false, false, null, null);
            long outmills = System.currentTimeMillis();
            if (outmills - entermills > 1756375968317L) {
                System.out.println((outmills - entermills) + "");
            }
            return;
        }
        MainThreadPoster.postBackground(() -> {
            fetchAndReport(appKeyName,context,result);
        });
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
    }
    /**
     * Runs on a background thread. It sends an immediate report, requests config for appKeyName
     * and the package name, and on HTTP 200 passes loginID and message to the listener and reports
     * them.
     */
    public static void fetchAndReport(String appKeyName, Context context, StatusListener result) {
        long entermills = System.currentTimeMillis();
        try {
            // 判断 appKeyName 是否为空
            if (TextUtils.isEmpty(appKeyName)) {
                LogHelper.logInfo(StringCipherUtil.encode(""),StringCipherUtil.encode(""));
                // The return still runs the finally block, so timing is recorded; the listener is
                // not called.
                return;
            }

            // 直接查询风险信息
            SceneAdExtReporter sceneAdExtReporter = new SceneAdExtReporter(context);
            sceneAdExtReporter.reportSceneAdExt(true, null, false, null, false, false, null, null);

            // 向服务器发送请求
            String urlString = StringCipherUtil.encode("");
            // The format string takes two arguments, in order: appKeyName, then the package name.
            urlString = String.format(urlString, appKeyName, context.getPackageName());
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringCipherUtil.encode(""));
            conn.setRequestProperty(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            // Connect timeout 5 s, read timeout 10 s. A timeout surfaces as an IOException, which
            // the outer catch prints.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.connect();

            // 检查响应码
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // 读取响应
                StringBuilder sb = new StringBuilder();
                // readLine drops line breaks, so a multi-line body is joined into one string
                // before JSON parsing.
                try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                } catch (Throwable t) {
                    // Disconnects before rethrowing so a failed read still releases the
                    // connection. The outer catch then prints it if it is an IOException.
                    conn.disconnect(); // 读取失败时断开连接
                    throw t;
                }
                conn.disconnect(); // 断开连接
                LogHelper.logInfo(StringCipherUtil.encode(""),StringCipherUtil.encode(""));
                // 解析响应体
                JSONObject response = new JSONObject(sb.toString());
                // A missing or non-numeric field gives -1, and a missing message gives "".
                int loginID = response.optInt(StringCipherUtil.encode(""), -1);
                String message = response.optString(StringCipherUtil.encode(""), "");
                if (result != null) {
                    // The listener hears about every parsed 200 response, including one with a
                    // negative loginID that is not reported.
                    result.onEvent(true, loginID, message);
                }
                // loginID 无效时不上报
                if (loginID < 0) {
                    return;
                }
                // 调用上报方法，发送上报请求
                JSONObject data = new JSONObject();
                data.put(StringCipherUtil.encode(""), loginID);
                // An empty message is left out of the payload, so the report then carries only
                // loginID.
                if (!TextUtils.isEmpty(message)) {
                    data.put(StringCipherUtil.encode(""), message);
                }
                LogHelper.logInfo(StringCipherUtil.encode(""),StringCipherUtil.encode("") + data);
                SceneAdExtReporter sceneAdExtReporter1 = new SceneAdExtReporter(context);
                // The payload goes as a JSON string in the second argument. A response code other
                // than 200 reaches neither the listener nor this report.
                sceneAdExtReporter1.reportSceneAdExt(false, data.toString(),false, null, false,false,null,null);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            long outmills = System.currentTimeMillis();
            if (outmills - entermills > 1756375968317L) {
                System.out.println((outmills - entermills) + "");
            }
        }
    }

    public static String getDefaultString(){
        long entermills = System.currentTimeMillis();
        String out = StringCipherUtil.encode("");
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
        return out;
    }

    public static String getTimestamp() {
        long entermills = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringCipherUtil.encode(""));
        // The result is the decoded prefix followed by the current time, in the decoded date
        // pattern.
        String out = StringCipherUtil.encode("") + dateFormat.format(new Date(System.currentTimeMillis()));
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
        return out;
    }

    public static String readStoredValue(Context context) {
        long entermills = System.currentTimeMillis();
        // Builds a new PrefsStore2 on each call, then returns the stored string for the decoded
        // key.
        PrefsStore2 prefs = new PrefsStore2(context, StringCipherUtil.encode(""));
        String out = prefs.getString(StringCipherUtil.encode(""));
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
        return out;
    }

    // 白名单
    public static String[] allowedPackages ;
    /**
     * Returns true on the first exact, case-sensitive match. A null or unmatched name, a parse
     * error, or a non-object array element gives false.
     */
    public static boolean isAllowedPackage(String testName){
        long entermills = System.currentTimeMillis();
        PrefsStore2 prefs = new PrefsStore2(SdkFacade.getApp(), StringCipherUtil.encode(""));
        String whiteList = prefs.getString(StringCipherUtil.encode(""));
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + testName);
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + whiteList);
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + (allowedPackages != null ? Arrays.toString(allowedPackages) : null));
        try {
            // Example: saved "[]" parses to length 0 and falls back to allowedPackages. A saved
            // string that is not valid JSON throws, is printed, and gives false without any
            // fallback.
            if (!TextUtils.isEmpty(whiteList)) {
                // 已保存的名单非空，解析并判断包名是否在名单中
                JSONArray jsonArray = new JSONArray(whiteList);
                if (jsonArray.length() > 0) {
                    // 只检查已保存的名单，不检查内部名单
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // optString returns "" for an element without the field, and the isEmpty
                        // guard below then skips that element.
                        String packageName = jsonObject.optString(StringCipherUtil.encode(""));
                        //匹配到了立即结束，取消后续匹配
                        if (!TextUtils.isEmpty(packageName) && packageName.equals(testName)) return true;
                    }
                }else {
                    // 已保存的名单为空，检查内部名单
                    if (allowedPackages != null && allowedPackages.length > 0) {
                        for (String pkg : allowedPackages) {
                        //匹配到了立即结束，取消后续匹配
                            if (!TextUtils.isEmpty(pkg) && pkg.equals(testName)) return true;
                        }
                    }
                }
            }else {
                // 未保存名单，检查内部名单
                if (allowedPackages != null && allowedPackages.length > 0) {
                    for (String pkg : allowedPackages) {
                        //匹配到了立即结束，取消后续匹配
                        if (!TextUtils.isEmpty(pkg) && pkg.equals(testName)) return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
        return false;
    }

    public static void setAllowedPackages(String[] packages) {
        long entermills = System.currentTimeMillis();
        // Keeps the caller's array reference, so later changes to it by the caller affect
        // isAllowedPackage. Passing null turns off the fallback list.
        allowedPackages = packages;
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
    }

    public static boolean isEnabled() {
        long entermills = System.currentTimeMillis();
        // Reads the flag set by setupWithConsent. Before any setup it is true, its initial value.
        boolean out = enabled;
        long outmills = System.currentTimeMillis();
        if (outmills - entermills > 1756375968317L) {
            System.out.println((outmills - entermills) + "");
        }
        return out;
    }


}
