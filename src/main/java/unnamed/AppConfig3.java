package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/** The app's configuration module, looked up through ModuleRegistry. */
public interface AppConfig3 extends ContextSource {
    /** The application the module was set up with (StatDatabaseHolder). */
    Context getContext();
    /** Whether cached statistics must not be uploaded now (StatHandler). */
    boolean isBlocked();

    /** The keys whose responses are held back (JsonFilter). */
    List<String> getKeyList();

    /** Reports a failure with its details (AesCipher). */
    void reportError(JSONObject errorInfo);

    /** The app's secret that signed requests carry (RequestSigner). */
    String getAppSecret();

    /** The key requests are signed with (RequestSigner). */
    String getSigningKey();

    /** Sends an event with its properties (InnerBuyImpl, VerifyCodeManager). */
    void reportEvent(String event, JSONObject properties);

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
