package unnamed;

/**
 * The SDK's configuration that the start hands to SdkFacade.init and that SdkFacade.getConfig
 * returns. Holds the members that the built files call; TorreRixAdSdk.buildConfig fills it through
 * the builder.
 */
public class AdConfig2 {
    private boolean debugMode;
    private String channel;
    private String channelId;
    private String backupChannelId;
    private boolean enabled = true;
    private String serverUrl;
    private String appKey;
    private String appSid;
    private String appId;
    private String appWebKey;
    private String aesKey;
    private String supportGroupPackages;
    private boolean lazyInit;
    private String token;
    private int envMode;
    private boolean testMode;
    private String versionName;
    private String[] codes;
    // what TorreRixAdSdk.buildConfig hands on from the app's parameters
    private int retryCount;
    private int slideInterval;
    private String userAgent;
    private String cookie;
    private String host;
    private String path;
    private String deviceId;
    private String bundleId;
    private String region;
    private String locale;
    private String brand;
    private String model;
    private String osVersion;
    private int width;
    private int height;
    private String language;
    private String country;
    private String networkType;
    private String carrier;
    private String sessionId;
    private String referrer;
    private String origin;
    private String advertisingId;
    private String pushToken;
    private String title;
    private String subtitle;
    private String deviceIdCopy;
    private String tag;
    private String category;
    private boolean cacheEnabled;
    private String serviceName;
    private String email;
    private java.util.List<String> blockedHosts;
    private boolean verbose;
    private boolean secure;
    private String proxy;
    private String userId;
    private String sdkName;
    private String endpoint;
    private String environment;
    private String sdkVersion;
    private String bundleId2;
    private boolean wifiOnly;
    private boolean cacheOnly;
    private String pageTitle;
    private String proxyHost;
    private String appName;
    private String displayName;
    private boolean autoLogin2;
    private boolean offlineMode;
    private int maxCacheSize;
    private boolean debugLogging;
    private boolean trialMode;
    private String accessKey;
    private boolean strictMode;
    private Class<? extends android.app.Activity> launchActivity;
    private String tagline;
    private String cachePath;
    private boolean premium;
    private boolean rememberMe;
    private int sampleRate;
    private java.util.List<String> allowedHosts;
    private int batchSize;
    private boolean sandbox;
    private boolean autoRefresh;
    private boolean autoLogin;
    private Class<? extends BaseCallbackListener> receiverClass;
    private RecorderBase callback;
    private String url;
    private ScheduleDispatcher plugin;
    private boolean skipCache;

    public int getSlideInterval() { return slideInterval; }

    /** The server set the SDK talks to (1: the test servers). */
    public int getEnvMode() {
        return envMode;
    }

    /** Whether the app runs as a test build. */
    public boolean isTestMode() {
        return testMode;
    }

    /** The app's version name as the app gives it. */
    public String getVersionName() {
        return versionName;
    }

    /** The codes the app was given for its ad accounts, logged at start. */
    public String[] getCodes() {
        return codes;
    }
    private OhHandler ohHandler;
    private Runnable logoutAction;

    /** What the app does when the user signs out from the privacy dialog; none when not set. */
    public Runnable getLogoutAction() {
        return logoutAction;
    }

    /** The app's check whether the user's ad settings allow ads; none when the app set none. */
    public interface OhHandler {
        void handleWithListener(ConsentResult settings, AllowListener listener);
    }

    /** Gets the app's answer whether ads may be shown. */
    public interface AllowListener {
        void onResult(boolean allowed);
    }

    public OhHandler getOhHandler() {
        return ohHandler;
    }

    /** Keeps the signed-in user's token that the server answered. */
    public void setToken(String token) {
        this.token = token;
    }
    private String[] sourceIds = new String[0];

    /** The ids and keys of the ad networks' accounts (numbered as AdSourceManager reads them). */
    private String sourceId(int number) {
        return number <= sourceIds.length ? sourceIds[number - 1] : null;
    }

    public String getSourceId1() {
        return sourceId(1);
    }

    public String getSourceId2() {
        return sourceId(2);
    }

    public String getSourceId3() {
        return sourceId(3);
    }

    public String getSourceId4() {
        return sourceId(4);
    }

    public String getSourceId5() {
        return sourceId(5);
    }

    public String getSourceId6() {
        return sourceId(6);
    }

    public String getSourceId7() {
        return sourceId(7);
    }

    public String getSourceId8() {
        return sourceId(8);
    }

    public String getSourceId9() {
        return sourceId(9);
    }

    public String getSourceId10() {
        return sourceId(10);
    }

    public String getSourceId11() {
        return sourceId(11);
    }

    public String getSourceId12() {
        return sourceId(12);
    }

    public String getSourceId13() {
        return sourceId(13);
    }

    public String getSourceId14() {
        return sourceId(14);
    }

    public String getSourceId15() {
        return sourceId(15);
    }

    public String getSourceId16() {
        return sourceId(16);
    }

    public String getSourceId17() {
        return sourceId(17);
    }

    public String getSourceId18() {
        return sourceId(18);
    }

    public String getSourceId19() {
        return sourceId(19);
    }

    public String getSourceId20() {
        return sourceId(20);
    }

    public String getSourceId21() {
        return sourceId(21);
    }

    public String getSourceId22() {
        return sourceId(22);
    }

    public String getSourceId23() {
        return sourceId(23);
    }


    /** Whether the ad SDK waits for the app to ask before it fetches its configs. */
    public boolean isLazyInit() {
        return lazyInit;
    }

    /** The app's key at the ad server, sent with the ad reports. */
    public String getAppKey() {
        return appKey;
    }

    /** The signed-in user's id, which rewarded ads send to the networks. */
    public String getUserId() {
        return userId;
    }

    /** The group packages the app supports, sent with the global config request. */
    public String getSupportGroupPackages() {
        return supportGroupPackages;
    }

    /** The app's id at an ad network that the app was set up with, which the network is initialised with. */
    public String getAppId() {
        return appId;
    }

    /** The app's web key at the ad network, beside {@link #getAppId()}. */
    public String getAppWebKey() {
        return appWebKey;
    }

    /** The network's ids (app id, key, secret) as the server's config for the network key gives them; none before the config is set up. */
    public java.util.List<String> getAppIdList(String key) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig source;
        try {
            source = AdSourceConfigRegistry.getInstance().getConfig(key);
        } catch (IllegalStateException notSetUp) {
            return ids;
        }
        if (source != null) {
            for (String id : new String[]{source.appId, source.appKey, source.appSecret}) {
                if (id != null && !id.isEmpty()) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    /** The app's id at the Baidu ad network (its "app sid"), which Baidu's ads are requested with. */
    public String getAppSid() {
        return appSid;
    }

    /** The key that the networks' encrypted bid prices are decrypted with. */
    public String getAesKey() {
        return aesKey;
    }

    /** The address of the ad server that the position configs are fetched from (ConfigNetwork). */
    public String getServerUrl() {
        return serverUrl;
    }

    /** Whether the ad SDK may request and report ads. */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    private ResponseCallback responseCallback;
    private boolean restoreAccountEnabled;
    private String positionAppKey = "";
    private boolean positionChannel;

    /** The callback told how the SDK's configuration request went (LaunchReporter wraps it). */
    public ResponseCallback getInitCallback() {
        return responseCallback;
    }

    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    /** Whether the account id saved by the last run names the session again. */
    public boolean isRestoreAccountEnabled() {
        return restoreAccountEnabled;
    }

    /** The product key whose reward positions are fetched at start. */
    public String getPositionAppKey() {
        return positionAppKey;
    }

    /** Whether that product is a new one (RewardPositionFetcher). */
    public boolean getPositionChannel() {
        return positionChannel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /** The channel the app was packed for. */
    public String getChannel() {
        return channel;
    }

    /** The channel that the config names as the app's own. */
    public String getChannelId() {
        return channelId;
    }

    /** The spare channel that counts as the app's own too. */
    public String getBackupChannelId() {
        return backupChannelId;
    }

    private String[] blockedUserIds;
    private int regionFlag;
    private boolean privacyRequired;
    private String secret;
    private String pathSegment = "";
    private boolean reportDisabled;

    /** The path part of the policy and report requests (ApiClient2). */
    public String getPathSegment() {
        return pathSegment;
    }

    /** Whether ApiClient2 sends no reports. */
    public boolean isReportDisabled() {
        return reportDisabled;
    }

    /** The app's secret that the purchase service's device fingerprint carries (InnerBuyImpl). */
    public String getSecret() {
        return secret;
    }

    /** The accounts that the region rule spares (PrivacyController.isRegionRestricted); null when none. */
    public String[] getBlockedUserIds() {
        return blockedUserIds;
    }

    /** The region rule: 0 puts the user under it (PrivacyController.isRegionRestricted). */
    public int getRegionFlag() {
        return regionFlag;
    }

    /** Whether the privacy dialog shows at every start (PrivacyController.ensurePrivacyConsent). */
    public boolean isPrivacyRequired() {
        return privacyRequired;
    }

    private Class<? extends ServiceSource> activityClass;

    /** The app's name (set through setAppName). */
    public String getAppName() {
        return appName;
    }

    /** The user agent the app hands on (setUserAgent). */
    public String getUserAgent() {
        return userAgent;
    }

    /** The base address the app hands on (setUrl). */
    public String getBaseUrl() {
        return url;
    }

    /** The build environment the app hands on (setEnvironment). */
    public String getBuildType() {
        return environment;
    }

    /** The lowest level the SDK logs at: debug when debug logging is on (setDebugLogging), else info. */
    public int getLogLevel() {
        return debugLogging ? android.util.Log.DEBUG : android.util.Log.INFO;
    }

    /** Whether the SDK also writes its log to files (setDebugLogging; TelemetryScheduler). */
    public boolean isFileLogEnabled() {
        return debugLogging;
    }

    /** The class of the app's trace service; none unless the app gives one. */
    public Class<? extends ServiceSource> getActivityClass() {
        return activityClass;
    }

    /** The timer the app hands on (setPlugin: HeartbeatManager.timer) that tells TelemetryScheduler its schedule. */
    public ScheduleDispatcher getPlugin() {
        return plugin;
    }

    public static class Builder {
        private final AdConfig2 config = new AdConfig2();

        public Builder setDebugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setSourceIds(String... sourceIds) {
            config.sourceIds = sourceIds != null ? sourceIds : new String[0];
            return this;
        }

        public Builder setEnvMode(int envMode) {
            config.envMode = envMode;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            config.testMode = testMode;
            return this;
        }

        public Builder setVersionName(String versionName) {
            config.versionName = versionName;
            return this;
        }

        public Builder setCodes(String... codes) {
            config.codes = codes;
            return this;
        }

        public Builder setLogoutAction(Runnable logoutAction) {
            config.logoutAction = logoutAction;
            return this;
        }

        public Builder setOhHandler(OhHandler ohHandler) {
            config.ohHandler = ohHandler;
            return this;
        }

        public Builder setLazyInit(boolean lazyInit) {
            config.lazyInit = lazyInit;
            return this;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppWebKey(String appWebKey) {
            config.appWebKey = appWebKey;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setServerUrl(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        public Builder setBlockedUserIds(String... blockedUserIds) {
            config.blockedUserIds = blockedUserIds;
            return this;
        }

        public Builder setRegionFlag(int regionFlag) {
            config.regionFlag = regionFlag;
            return this;
        }

        public Builder setSecret(String secret) {
            config.secret = secret;
            return this;
        }

        public Builder setPrivacyRequired(boolean privacyRequired) {
            config.privacyRequired = privacyRequired;
            return this;
        }

        public Builder setRetryCount(int retryCount) { config.retryCount = retryCount; return this; }
        public Builder setUserAgent(String userAgent) { config.userAgent = userAgent; return this; }
        public Builder setCookie(String cookie) { config.cookie = cookie; return this; }
        public Builder setHost(String host) { config.host = host; return this; }
        public Builder setPath(String path) { config.path = path; return this; }
        public Builder setToken(String token) { config.token = token; return this; }
        public Builder setDeviceId(String deviceId) { config.deviceId = deviceId; return this; }
        public Builder setBundleId(String bundleId) { config.bundleId = bundleId; return this; }
        public Builder setRegion(String region) { config.region = region; return this; }
        public Builder setLocale(String locale) { config.locale = locale; return this; }
        public Builder setBrand(String brand) { config.brand = brand; return this; }
        public Builder setModel(String model) { config.model = model; return this; }
        public Builder setOsVersion(String osVersion) { config.osVersion = osVersion; return this; }
        public Builder setWidth(int width) { config.width = width; return this; }
        public Builder setHeight(int height) { config.height = height; return this; }
        public Builder setLanguage(String language) { config.language = language; return this; }
        public Builder setCountry(String country) { config.country = country; return this; }
        public Builder setNetworkType(String networkType) { config.networkType = networkType; return this; }
        public Builder setCarrier(String carrier) { config.carrier = carrier; return this; }
        public Builder setSessionId(String sessionId) { config.sessionId = sessionId; return this; }
        public Builder setReferrer(String referrer) { config.referrer = referrer; return this; }
        public Builder setOrigin(String origin) { config.origin = origin; return this; }
        public Builder setAdvertisingId(String advertisingId) { config.advertisingId = advertisingId; return this; }
        public Builder setPushToken(String pushToken) { config.pushToken = pushToken; return this; }
        public Builder setTitle(String title) { config.title = title; return this; }
        public Builder setSubtitle(String subtitle) { config.subtitle = subtitle; return this; }
        public Builder setDeviceIdCopy(String deviceIdCopy) { config.deviceIdCopy = deviceIdCopy; return this; }
        public Builder setTag(String tag) { config.tag = tag; return this; }
        public Builder setCategory(String category) { config.category = category; return this; }
        public Builder setCacheEnabled(boolean cacheEnabled) { config.cacheEnabled = cacheEnabled; return this; }
        public Builder setServiceName(String serviceName) { config.serviceName = serviceName; return this; }
        public Builder setEmail(String email) { config.email = email; return this; }
        public Builder setBlockedHosts(java.util.List<String> blockedHosts) { config.blockedHosts = blockedHosts; return this; }
        public Builder setVerbose(boolean verbose) { config.verbose = verbose; return this; }
        public Builder setSecure(boolean secure) { config.secure = secure; return this; }
        public Builder setProxy(String proxy) { config.proxy = proxy; return this; }
        public Builder setUserId(String userId) { config.userId = userId; return this; }
        public Builder setSdkName(String sdkName) { config.sdkName = sdkName; return this; }
        public Builder setEndpoint(String endpoint) { config.endpoint = endpoint; return this; }
        public Builder setEnvironment(String environment) { config.environment = environment; return this; }
        public Builder setSdkVersion(String sdkVersion) { config.sdkVersion = sdkVersion; return this; }
        public Builder setBundleId2(String bundleId2) { config.bundleId2 = bundleId2; return this; }
        public Builder setWifiOnly(boolean wifiOnly) { config.wifiOnly = wifiOnly; return this; }
        public Builder setCacheOnly(boolean cacheOnly) { config.cacheOnly = cacheOnly; return this; }
        public Builder setPageTitle(String pageTitle) { config.pageTitle = pageTitle; return this; }
        public Builder setProxyHost(String proxyHost) { config.proxyHost = proxyHost; return this; }
        public Builder setAppName(String appName) { config.appName = appName; return this; }
        public Builder setDisplayName(String displayName) { config.displayName = displayName; return this; }
        public Builder setAutoLogin2(boolean autoLogin2) { config.autoLogin2 = autoLogin2; return this; }
        public Builder setOfflineMode(boolean offlineMode) { config.offlineMode = offlineMode; return this; }
        public Builder setMaxCacheSize(int maxCacheSize) { config.maxCacheSize = maxCacheSize; return this; }
        public Builder setDebugLogging(boolean debugLogging) { config.debugLogging = debugLogging; return this; }
        public Builder setTrialMode(boolean trialMode) { config.trialMode = trialMode; return this; }
        public Builder setAccessKey(String accessKey) { config.accessKey = accessKey; return this; }
        public Builder setStrictMode(boolean strictMode) { config.strictMode = strictMode; return this; }
        public Builder setLaunchActivity(Class<? extends android.app.Activity> launchActivity) { config.launchActivity = launchActivity; return this; }
        public Builder setTagline(String tagline) { config.tagline = tagline; return this; }
        public Builder setCachePath(String cachePath) { config.cachePath = cachePath; return this; }
        public Builder setPremium(boolean premium) { config.premium = premium; return this; }
        public Builder setRememberMe(boolean rememberMe) { config.rememberMe = rememberMe; return this; }
        public Builder setSampleRate(int sampleRate) { config.sampleRate = sampleRate; return this; }
        public Builder setAllowedHosts(java.util.List<String> allowedHosts) { config.allowedHosts = allowedHosts; return this; }
        public Builder setBatchSize(int batchSize) { config.batchSize = batchSize; return this; }
        public Builder setSandbox(boolean sandbox) { config.sandbox = sandbox; return this; }
        public Builder setAutoRefresh(boolean autoRefresh) { config.autoRefresh = autoRefresh; return this; }
        public Builder setAutoLogin(boolean autoLogin) { config.autoLogin = autoLogin; return this; }
        public Builder setReceiverClass(Class<? extends BaseCallbackListener> receiverClass) { config.receiverClass = receiverClass; return this; }
        public Builder setCallback(RecorderBase callback) { config.callback = callback; return this; }
        public Builder setUrl(String url) { config.url = url; return this; }
        public Builder setPlugin(ScheduleDispatcher plugin) { config.plugin = plugin; return this; }
        public Builder setSkipCache(boolean skipCache) { config.skipCache = skipCache; return this; }
        public Builder setSupportGroupPackages(String supportGroupPackages) { config.supportGroupPackages = supportGroupPackages; return this; }

        public AdConfig2 build() {
            return config;
        }
    }
}
