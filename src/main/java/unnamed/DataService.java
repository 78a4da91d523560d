package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad frequency records: how many times an ad (position, source, ad id) was requested or shown,
 * with the frequency settings the server sends (the window in minutes, the ceiling per ad id, the
 * fill skip rate and the audience it applies to).
 */
public final class DataService {
    private static final DataService INSTANCE = new DataService();

    private final Map<String, List<long[]>> records = new ConcurrentHashMap<>();
    private volatile int freqTimeMinutes;
    private volatile int freqAdIdCeil;
    private volatile int fillSkipRate;
    private volatile List<String> audience = new ArrayList<>();

    private DataService() {
    }

    public static DataService getInstance() {
        return INSTANCE;
    }

    private static String key(String positionId, String sourceId, String adId) {
        return positionId + "|" + sourceId + "|" + adId;
    }

    /** Takes the frequency settings of the server's config. */
    public void update(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> audience) {
        this.freqTimeMinutes = freqTime;
        this.freqAdIdCeil = freqAdIdCeil;
        this.fillSkipRate = fillSkipRate;
        this.audience = audience != null ? new ArrayList<>(audience) : new ArrayList<>();
    }

    /** Records {@code count} more uses of the ad. */
    public void submit(String positionId, String sourceId, String adId, int count, String extra) {
        List<long[]> list = records.computeIfAbsent(key(positionId, sourceId, adId), k -> new ArrayList<>());
        synchronized (list) {
            list.add(new long[]{SystemClock.elapsedRealtime(), count});
        }
    }

    /**
     * The uses of the ad, within the frequency window when {@code inWindow}; with
     * {@code overCeil}, 1 when they reach the ceiling per ad id and 0 otherwise.
     */
    public int query(String positionId, String sourceId, String adId, boolean inWindow, boolean overCeil) {
        List<long[]> list = records.get(key(positionId, sourceId, adId));
        int total = 0;
        if (list != null) {
            long since = SystemClock.elapsedRealtime() - freqTimeMinutes * 60_000L;
            synchronized (list) {
                Iterator<long[]> it = list.iterator();
                while (it.hasNext()) {
                    long[] r = it.next();
                    if (!inWindow || freqTimeMinutes <= 0 || r[0] >= since) {
                        total += (int) r[1];
                    }
                }
            }
        }
        if (overCeil) {
            return freqAdIdCeil > 0 && total >= freqAdIdCeil ? 1 : 0;
        }
        return total;
    }

    public void remove(String positionId, String sourceId, String adId) {
        records.remove(key(positionId, sourceId, adId));
    }
}
