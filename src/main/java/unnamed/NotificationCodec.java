package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

/** Turns a Notification2 into JSON text and back (a JSON array: title, then text). */
public class NotificationCodec {

    public static String encode(Notification2 notification) {
        if (notification == null) {
            return null;
        }
        return new JSONArray().put(notification.getTitle()).put(notification.getContent()).toString();
    }

    /** The notification in the text, or null when the text is not such JSON. */
    public static Notification2 decode(String json) {
        try {
            JSONArray array = new JSONArray(json);
            return new Notification2(array.optString(0, null), array.optString(1, null));
        } catch (JSONException e) {
            return null;
        }
    }
}
