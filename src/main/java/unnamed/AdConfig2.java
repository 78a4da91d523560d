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
    private boolean lazyInit;
    private String token;
    private int envMode;
    private boolean testMode;
    private String versionName;
    private String[] codes;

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
    private String positionAppKey;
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

        public AdConfig2 build() {
            return config;
        }
    }
}
