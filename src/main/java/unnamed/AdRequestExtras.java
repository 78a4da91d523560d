package unnamed;

import androidx.collection.ArrayMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the outcome of the latest ad request of each position, which the next requests of that
 * position send along as extras.
 */
public final class AdRequestExtras {
    private static final AdRequestExtras INSTANCE = new AdRequestExtras();
    private final Map<String, ArrayMap<String, String>> byPosition = new ConcurrentHashMap<>();

    private AdRequestExtras() {
    }

    public static AdRequestExtras getInstance() {
        return INSTANCE;
    }

    /** Records one request: whether it filled, the ad type, the source and placement, the time. */
    public void submitRequest(boolean success, int adType, String positionId, String sourceName, String adSourceName,
                              String adId, String value, String summary, boolean cached, long time) {
        ArrayMap<String, String> extras = new ArrayMap<>();
        extras.put("success", String.valueOf(success));
        extras.put("adType", String.valueOf(adType));
        extras.put("source", sourceName);
        extras.put("adSource", adSourceName);
        extras.put("adId", adId);
        extras.put("value", value);
        extras.put("summary", summary);
        extras.put("cached", String.valueOf(cached));
        extras.put("time", String.valueOf(time));
        if (positionId != null) {
            byPosition.put(positionId, extras);
        }
    }

    /** The extras of the position's latest request; empty when it has none or it is finished. */
    public ArrayMap<String, String> getRequestExtras(String positionId, boolean finished) {
        ArrayMap<String, String> extras = positionId != null ? byPosition.get(positionId) : null;
        if (extras == null || finished) {
            return new ArrayMap<>();
        }
        return new ArrayMap<>(extras);
    }
}
