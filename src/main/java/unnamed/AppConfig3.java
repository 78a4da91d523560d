package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/** The app's configuration module, looked up through ModuleRegistry (PushConfigProvider). */
public interface AppConfig3 extends ContextSource {
    /** The application the module was set up with (StatDatabaseHolder). */
    Context getContext();

    /** Whether cached statistics must not be uploaded now (StatHandler). */
    boolean isConfigValid();

    /** The keys whose responses are held back (JsonFilter). */
    List<String> getLogItems();

    /** Reports a failure with its details (AesCipher). */
    void handleConfig(JSONObject errorInfo);

    /** The app's secret that signed requests carry (RequestSigner). */
    String getAppSecret();

    /** The key requests are signed with (RequestSigner). */
    String getDefaultTag();

    /** Sends an event with its properties (InnerBuyImpl, VerifyCodeManager, SdkFacade.reportJson). */
    void reportEvent(String event, JSONObject properties);

    // What the module tells about the app and the SDK's settings.
    int getAppVersionCode();

    String getChannelName();

    boolean isInitialized();

    String getAccountId();

    JSONObject getExtraInfo();

    void setDeviceTag(Context context, String tag);

    String getUserId();

    boolean isEnabled();

    boolean isAdEnabled();

    String getRegion();

    boolean isOnline();

    boolean isDebug();

    String getAppName();

    int getLogLevel();

    String getProcessName();

    String getBuildType();

    boolean isConfigMissing();

    String getServerHost();

    Class<? extends ServiceSource> getActivityClass();

    int getMaxRetries();

    String getBaseUrl();

    boolean isTestMode();

    String getUserAgent();

    /** Whether events are held back for now (EventTracker3 queues them until flushPending); no by default. */
    default boolean shouldDeferEvents() {
        return false;
    }

    /** The SDK's name that EventTracker4 puts into every event; none unless the module gives one. */
    default String getSdkName() {
        return "";
    }

    /** The SDK's version code that EventTracker4 puts into every event; 0 unless the module gives one. */
    default int getSDKVersionCode() {
        return 0;
    }

    // The app's registration that DeviceInfoReporter puts into the pages it opens; none unless the module gives it.
    default String getAppId() {
        return "";
    }

    default String getAppKey() {
        return "";
    }

    default String getDeviceId() {
        return "";
    }

    default String getChannelId() {
        return "";
    }

    /** The id that replaces the device id in the pages it opens ("" for none). */
    default String getOverrideId() {
        return "";
    }
}
