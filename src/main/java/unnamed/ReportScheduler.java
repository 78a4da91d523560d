/*
 * Forwards statistic events to a StatHandler and arranges delayed flushes on an Android Handler.
 * The constructor wires the StatHandler to the given JsonHandler with this object as callback,
 * requests a flush, and posts the first delayed flush. put forwards each event, asks for a check
 * at BATCH_SIZE and schedules a delayed flush. The volatile scheduled flag blocks a second post
 * while one is pending and is cleared when that flush runs. cancel removes pending callbacks and
 * drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ReportScheduler implements EventSink, Runnable,
        StyleCallback {
    /**
     * Count passed to scheduleCheck on each put; the constructor passes 1 instead.
     */
    private static final int BATCH_SIZE = 20;
    /** Delay before a scheduled flush runs. */
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private final StatHandler requester;
    private Handler handler;
    /**
     * True from posting a delayed flush until it runs; volatile so that a reset made on the
     * handler's thread is seen by other threads.
     */
    private volatile boolean scheduled;

    public ReportScheduler(JsonHandler jsonEmitter) {
        requester = new StatHandler(jsonEmitter, this);
        handler = StatUtils.createDefaultHandler(StringCipherUtil.encode(""));
        // The order is flush request, check at 1, then onStyleChanged(1), which posts this object
        // so that run fires after FLUSH_DELAY_MILLIS.
        requester.requestFlush();
        requester.scheduleCheck(1);
        onStyleChanged(1);
    }

    /**
     * Posted only for style 3; it calls checkNow directly instead of scheduleDefaultCheck.
     */
    private void runScheduledFlush() {
        long start = System.currentTimeMillis();
        scheduled = false;
        requester.checkNow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 调度定时flush
     */
    @Override
    public void onStyleChanged(int style) {
        long start = System.currentTimeMillis();
        if (scheduled) { // 已经调度做好定时flush
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375968333L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The flag is set before posting, so a call that arrives before the flush runs returns at
        // the check above.
        scheduled = true;
        // Style 3 posts runScheduledFlush; any other style, such as 1 from the constructor or 4
        // from put, posts this object, whose run calls scheduleDefaultCheck.
        if (style == 3) {
            handler.postDelayed(this::runScheduledFlush, FLUSH_DELAY_MILLIS);
        } else {
            handler.postDelayed(this, FLUSH_DELAY_MILLIS);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Drops pending callbacks and releases the handler if a flush is scheduled.
     */
    public void cancel() {
        long start = System.currentTimeMillis();
        // After a cancel, handler is null and scheduled stays true, so later onStyleChanged calls
        // return at the flag check and never post to a null handler.
        if (scheduled && handler != null) {
            // A null token removes every pending runnable and message on this handler, not only
            // the flush.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        // The flag is left alone here, so a pending delayed flush still runs.
        requester.scheduleDefaultCheck();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    /*
     * Runs after FLUSH_DELAY_MILLIS: clears the scheduled flag and flushes.
     *
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // The flag is cleared before the check, so a put during or after it can schedule the next
        // flush.
        scheduled = false;
        requester.scheduleDefaultCheck();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        // reset checks at once and does not schedule anything.
        requester.checkNow();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    public void updateConfig(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // updateConfig uses the packed send, whereas initConfig uses sendJson.
        requester.sendPackedJson(jsonObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void put(String type, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        requester.postStatAsync(type, jsonObject);
        // Each event asks for a check at BATCH_SIZE, then posts a style-4 delayed flush unless one
        // is already pending.
        requester.scheduleCheck(ReportScheduler.BATCH_SIZE);
        onStyleChanged(4);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }

    public void initConfig(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // An error log is written before the config is sent.
        StatUtils.logError(StringCipherUtil.encode(""));
        requester.sendJson(jsonObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968333L) {
            System.out.println(elapsed + "");
        }
    }
}
