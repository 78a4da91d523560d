package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

/** Puts values into an intent's extras. */
public final class IntentExtras {
    private IntentExtras() {
    }

    /** Every entry of the JSON object as an extra of its own type (JSON objects and arrays as their text). */
    public static void putAll(Intent intent, JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, value.toString());
            }
        }
    }

    public static void putString(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }

    /** Opens the page at the URL (DeviceInfoReporter's pages: the account, device and settings links). */
    public static void send(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps the device's tag in the SDK's preferences (PushConfigProvider.setDeviceTag). */
    public static void setDeviceTag(Context context, String tag) {
        new PrefsStore2(context, StringCipherUtil.encode("")).putString(StringCipherUtil.encode(""), tag);
    }
}
