package unnamed;

import android.os.Build;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers for JSON objects.
 */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** Copies every key of {@code from} into {@code to}, replacing the values already there. */
    public static void merge(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
                // keys come from a JSONObject, so they are never null
            }
        }
    }

    /** The identifier of the system build the device runs. */
    public static String getSystemIdentifier() {
        return Build.DISPLAY;
    }

    /** The screen width in the device's natural orientation, given the current rotation (0..3). */
    public static int resolveWidth(int rotation, int width, int height) {
        return (rotation == 1 || rotation == 3) ? height : width;
    }

    /** The screen height in the device's natural orientation, given the current rotation (0..3). */
    public static int resolveHeight(int rotation, int width, int height) {
        return (rotation == 1 || rotation == 3) ? width : height;
    }

    // The names EventTracker4 uses for the same helpers.

    public static void copyInto(JSONObject from, JSONObject to) {
        merge(from, to);
    }

    public static void mergeInto(JSONObject from, JSONObject to) {
        merge(from, to);
    }

    public static String getUniqueId() {
        return getSystemIdentifier();
    }

    public static int getRotationLabel(int rotation, int width, int height) {
        return resolveWidth(rotation, width, height);
    }

    public static int getScreenSize(int rotation, int width, int height) {
        return resolveHeight(rotation, width, height);
    }
}
