package unnamed;

import org.json.JSONObject;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.base.services.function.FunctionInnerBuy;

/**
 * The app-wide context and configuration getters. The Application sets them at start
 * (init(Application)); LaunchReporter hands on the SDK's configuration (init(Application, AdConfig2)),
 * which also starts the scheduled telemetry (TelemetryScheduler) and the app-start report (AppForegroundTracker).
 */
public final class SdkFacade {
    private static Application app;
    private static AdConfig2 config;
    private static AdConfig2 defaultConfig;
    private static String sessionName;
    private static FunctionInnerBuy functionBuy;
    /** The ad networks' loader factories (Baidu, GDT, Kuaishou), which AdLoaderDispatcher asks in turn. */
    private static final AdLoaderFactory2[] NETWORK_FACTORIES = {AdLoaderFactory3::createAdLoader, new AdLoaderDelegate(), new TimedAdLoader()};

    private SdkFacade() {
    }

    public static void init(Application application) {
        app = application;
        // the SDK's modules, looked up through ModuleRegistry/ServiceLocator
        ModuleRegistry.register(EnvConfig.class.getCanonicalName(), SdkEnvConfig.class);
        ModuleRegistry.register(AliPayApi.class.getCanonicalName(), AliLoginPayManager.class);
        ModuleRegistry.register(WxApi.class.getCanonicalName(), WxModule.class);
        ModuleRegistry.register(LocationHelper.class.getCanonicalName(), CityProviderImpl.class);
        ModuleRegistry.register(AppConfig3.class.getCanonicalName(), PushConfigProvider.class);
        ModuleRegistry.register(UserService.class.getCanonicalName(), UserInfoManager.class);
        for (AdLoaderFactory2 factory : NETWORK_FACTORIES) {
            PrimaryAdLoaderFactory.register(factory);
        }
    }

    public static void init(Application application, AdConfig2 adConfig) {
        app = application;
        config = adConfig;
        ModuleRegistry.init(application);
        DeviceIdProvider.getInstance().init(application, adConfig);
        TelemetryScheduler.start();
        application.registerActivityLifecycleCallbacks(new AppForegroundTracker());
    }

    public static Application getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    public static boolean isInitialized() {
        return app != null && config != null;
    }

    /** The configuration from init, or an empty one before it. */
    public static AdConfig2 getConfig() {
        if (config == null) {
            if (defaultConfig == null) {
                defaultConfig = AdConfig2.builder().build();
            }
            return defaultConfig;
        }
        return config;
    }

    /** Whether the privacy switch is on (the configuration asks for privacy): the networks may not read the device. */
    public static boolean isSwitchOn() {
        return getConfig().isPrivacyRequired();
    }

    /** The ad SDK's own version code (its base module's build). */
    public static int getSdkVersionCode() {
        return AppBuildConfig2.VERSION_CODE;
    }

    /** Debug mode as the configuration says, else as the app is built (debuggable). */
    public static boolean isDebugMode() {
        if (config != null && config.isDebugMode()) {
            return true;
        }
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    /** The activity on top of the app's task (null when none is open). */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** The device's id (its Android id). */
    public static String getDeviceId(Context context) {
        return DeviceInfo2.getDeviceId(context);
    }

    /** The channel that the app was packed for, as the configuration gives it ("" when none). */
    public static String getPackageVersion() {
        String channel = getConfig().getChannel();
        return channel == null ? "" : channel;
    }

    /** Sends an event with its properties through the app's configuration module, once it is registered. */
    public static void reportJson(String event, JSONObject properties) {
        AppConfig3 appConfig = ModuleRegistry.getInstance(AppConfig3.class);
        if (appConfig != null) {
            appConfig.reportEvent(event, properties);
        }
    }

    /** Names the session after the account the app restored (LaunchReporter). */
    public static void setSessionName(String name) {
        sessionName = name;
    }

    /** The session's name: the restored account or the device token that DeviceIdProvider got. */
    public static String getSessionName() {
        return sessionName;
    }

    /** The app's own name key: its package name. */
    public static String getConfigString() {
        return app == null ? "" : app.getPackageName();
    }

    /** The server set the SDK talks to, as the configuration gives it (1: the test servers). */
    public static int getStatus() {
        return getConfig().getEnvMode();
    }

    /** The in-app purchase service that the SDK's start hands over (LaunchReporter); null before it. */
    public static FunctionInnerBuy getFunctionBuy() {
        return functionBuy;
    }

    public static void setFunctionBuy(FunctionInnerBuy service) {
        functionBuy = service;
    }

    /** Keeps the settings JSON that the host hands the SDK (SdkBridge.setConfig) in the SDK's preferences. */
    public static void showDialog(Context context, String json) {
        new PrefsStore2(context, StringCipherUtil.encode("")).putString(StringCipherUtil.encode(""), json);
    }

    /** Reports that the host's activity went away (SdkBridge.attachActivity, from the host's onDestroy). */
    public static void handleActivityResume(Activity activity) {
        reportActivity(activity, StringCipherUtil.encode(""));
    }

    /** Reports that the host's activity started (SdkBridge.detachActivity, from the host's onStart). */
    public static void showPayDialog(Activity activity) {
        reportActivity(activity, StringCipherUtil.encode(""));
    }

    private static void reportActivity(Activity activity, String state) {
        try {
            reportJson(StringCipherUtil.encode(""), new JSONObject()
                    .put(StringCipherUtil.encode(""), activity.getClass().getName())
                    .put(StringCipherUtil.encode(""), state));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /** The device's details as requests carry them (DeviceInfoHelper.buildDeviceInfo). */
    public static JSONObject buildDeviceJson() {
        return DeviceInfoHelper.buildDeviceInfo(app);
    }

    /** The channel id the configuration gives ("" when none: ApiClient2 then takes the packed channel). */
    public static String getStringValueB() {
        String channelId = getConfig().getChannelId();
        return channelId == null ? "" : channelId;
    }

    /** Whether the launch gate's notice has been shown (LaunchGateManager), as OOAdManager.isStatusOk tells it. */
    public static boolean isStatusOk() {
        return LaunchGateManager.getInstance().isShown();
    }

    /** Whether the SDK talks to the production servers (not the test servers, env mode 1). */
    public static boolean isOnlineMode() {
        return getStatus() != 1;
    }

    /** The app's name as the configuration gives it ("" when none). */
    public static String getChannelName() {
        String appName = getConfig().getAppName();
        return appName == null ? "" : appName;
    }

    /** The ids of the SDK's session (OOAdManager.getSessionHolder); null before init. */
    public static SdkSessionHolder getSessionHolder() {
        return OOAdManager.INSTANCE.getSessionHolder();
    }

    /** Whether the SDK runs in its test mode, as the configuration says. */
    public static boolean isInitializing() {
        return getConfig().isTestMode();
    }
}
