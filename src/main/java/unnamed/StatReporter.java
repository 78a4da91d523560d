/*
 * Turns a batch of Stat records into one JSON object with StatUtils and passes it to the
 * JsonHandler given at construction. An empty or null batch, or a null JSON result, skips the
 * callback.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {
    private final JsonHandler callback;
    private final long startElapsedTime;

    public StatReporter(JsonHandler handler) {
        this.callback = handler;
        // Uses the monotonic elapsedRealtime clock, so the start time is unaffected by wall-clock
        // changes; it is passed with each batch.
        this.startElapsedTime = SystemClock.elapsedRealtime();
    }

    public void report(List<Stat> stats) {
        long __startTime = System.currentTimeMillis();
        // Null or empty input returns early and never reaches the callback.
        if (stats == null || stats.isEmpty()) {
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1756375968333L) System.out.println(__elapsed + "ms)");
            return;
        }

        JSONObject root = StatUtils.buildStatsJson(stats, this.startElapsedTime);
        // A null JSON result also means the handler is never called for this batch.
        if (root == null) {
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1756375968333L) System.out.println(__elapsed + "ms)");
            return;
        }
        this.callback.handle(root);
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1756375968333L) System.out.println(__elapsed + "ms)");
    }
}
