// Stand-in for the Heytap (OPPO) push SDK's client singleton, which no registry serves.
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Heytap push client. The push service exists only on Heytap phones (OPPO, OnePlus, realme); on
 * those, register hands out one registration id per install and reports it to the callback. The
 * report calls are kept in a list, since no push server is reachable.
 */
public class PushClient {

    private static final PushClient instance = new PushClient();
    private static final String[] HEYTAP_BRANDS = {"oppo", "oneplus", "realme"};

    private final List<JSONObject> reports = new ArrayList<>();
    private final List<AdListener4> messageListeners = new ArrayList<>();
    private NotificationListener notificationListener;
    private ActionCallback callback;
    private String regId;
    private String appTag;
    private String alias;
    private boolean enabled = true;

    public static PushClient getInstance() {
        return instance;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static int getSdkVersionCode() {
        return 0;
    }

    public boolean isSupported(Context c) {
        for (String brand : HEYTAP_BRANDS) {
            if (brand.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public void register(Context c, String appId, String appKey, JSONObject additional, ActionCallback cb) {
        callback = cb;
        if (!isSupported(c) || !enabled) {
            if (cb != null) {
                cb.onError(-1, "push service not available");
            }
            return;
        }
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        if (cb != null) {
            cb.onRegistered(0, regId);
        }
    }

    public String getClientId(Context c) {
        return regId;
    }

    public String getToken(Context c) {
        return regId;
    }

    public String getRegId() {
        return regId;
    }

    public void setMessageListener(AdListener4 l) {
        messageListeners.add(l);
    }

    public void removeMessageListener(AdListener4 l) {
        messageListeners.remove(l);
    }

    public void setNotificationListener(NotificationListener l) {
        notificationListener = l;
    }

    public void setCallback(ActionCallback cb) {
        callback = cb;
    }

    public ActionCallback getCallback() {
        return callback;
    }

    public void resetAll() {
        regId = null;
        alias = null;
        appTag = null;
    }

    public int getPushStatus() {
        return enabled ? 0 : 1;
    }

    public void setPushEnabled(Context c, boolean enabled) {
        this.enabled = enabled;
    }

    public void subscribe(Context c, String group, String alias, JSONObject additional, ActionCallback cb) {
        this.alias = alias;
        if (cb != null) {
            cb.onResponse(isSupported(c) ? 0 : -1);
        }
    }

    public void setAppTag(String appTag) {
        this.appTag = appTag;
    }

    public String getAlias() {
        return alias;
    }

    public void setAliasWithTag(String alias, String tag) {
        this.alias = alias;
        this.appTag = tag;
    }

    public void stopPush() {
        enabled = false;
    }

    public void reportClick(JSONObject data) { report(data); }

    public void reportEvent(int eventCode, JSONObject data) { report(data); }

    public void reportDeviceInfo(JSONObject data) { report(data); }

    public void reportRaw(JSONObject data) { report(data); }

    public void reportSchedule(List<Integer> statuses, int delay, int maxStream, int offset, int length, JSONObject meta) {
        if (statuses == null || offset < 0 || length < 0) {
            throw new IllegalArgumentException("bad schedule");
        }
        report(meta);
    }

    public void reportStart(JSONObject data) { report(data); }

    public void reportTrace(JSONObject data) { report(data); }

    public void reportPayload(JSONObject data) { report(data); }

    public void reportAction(JSONObject data) { report(data); }

    public void reportNotification(JSONObject data) { report(data); }

    public void reportCustom(JSONObject data) { report(data); }

    private void report(JSONObject data) {
        synchronized (reports) {
            reports.add(data);
        }
    }
}
