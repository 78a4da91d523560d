/*
 * Runs a repeating upload job. start picks the delay and period, and scheduleTasks installs either
 * a java.util.Timer or an alarm through AlarmScheduler. Each tick calls uploadNow, which uploads
 * and deletes stored logs, sends a JSON report and writes a timestamped log line. The timer and
 * the scheduler live in static fields, so a new schedule cancels the earlier one of the same kind
 * before installing its own. Log lines go to Logcat in debug mode and to a file when the config
 * enables file logging.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Schedules periodic uploads: with a Timer when both the app's target SDK and
 * the device are at API 31 or above, otherwise with an alarm scheduler.
 */
public class TelemetryScheduler {
    /**
     * Fallback delay before the first run: 5 * 60 * 1000 = 300000 ms. It is used when no plugin is
     * configured or the plugin reports a non-positive delay.
     */
    private static final int DEFAULT_INTERVAL_MS = 5 * 60 * 1000;
    /**
     * Fallback repeat period: 25 * 60 * 1000 = 1500000 ms, passed to scheduleTasks as the period.
     */
    private static final int MAX_INTERVAL_MS = 25 * 60 * 1000;
    private static final String logFileName = StringCipherUtil.encode("");

    /**
     * Only one of timer and jobScheduler is used on a device, because the branch in scheduleTasks
     * depends only on the two SDK levels, which stay fixed while the app runs.
     */
    private static Timer timer;

    private static AlarmScheduler jobScheduler;

    public static void scheduleWithDelay(long delay, long period) {
        long start = System.currentTimeMillis();
        scheduleTasks(delay, period);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972677L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * When no Application is available, the upload and the report are skipped, but the log line is
     * still written.
     */
    public static void uploadNow() {
        long start = System.currentTimeMillis();
        Application application = SdkFacade.getApp();
        if (application != null) {
            CustomJobScheduler.getInstance().uploadAndDeleteLogs();

            JSONObject params = new JSONObject();
            ReportHelper.sendJson(StringCipherUtil.encode(""), params);

            initContext(application);
        }
        appendLog(formatNow() + StringCipherUtil.encode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972677L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A new SimpleDateFormat is built on each call, so the timer thread and other callers never
     * share one formatter's state.
     */
    public static String formatNow() {
        long start = System.currentTimeMillis();
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringCipherUtil.encode(""));
        String result = sdf.format(now);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972677L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * With a plugin, nothing is scheduled until the plugin calls onSchedule. Without one,
     * scheduling starts at once with the defaults.
     */
    public static void start() {
        long start = System.currentTimeMillis();
        if (SdkFacade.getConfig().getPlugin() != null) {
            // Use the configured intervals, falling back to the defaults for non-positive values
            SdkFacade.getConfig()
                    .getPlugin()
                    .setCallback(
                            new TimerCallback.ScheduleListener() {
                                @Override
                                public void onSchedule(
                                        long defaultIntervalMs, long maxIntervalMs) {
                                    long start = System.currentTimeMillis();
                                    // Each value falls back on its own. For example, onSchedule(0,
                                    // 600000) gives a 300000 ms delay and a 600000 ms period.
                                    scheduleWithDelay(
                                            defaultIntervalMs > 0
                                                    ? defaultIntervalMs
                                                    : DEFAULT_INTERVAL_MS,
                                            maxIntervalMs > 0
                                                    ? maxIntervalMs
                                                    : MAX_INTERVAL_MS);
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1756375972677L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            });
        } else {
            scheduleTasks(DEFAULT_INTERVAL_MS, MAX_INTERVAL_MS);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972677L) {
            System.out.println(elapsed + "");
        }
    }

    private static void initContext(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972677L) {
            System.out.println(elapsed + "");
        }
    }

    private static void scheduleTasks(long delay, long period) {
        long start = System.currentTimeMillis();
        appendLog(formatNow() + StringCipherUtil.encode(""));
        // The Timer path needs both the target SDK and the device at API 31 (S) or above. An app
        // targeting 30 on an API 33 device takes the alarm path.
        if (SdkFacade.getApp().getApplicationInfo().targetSdkVersion
                        >= Build.VERSION_CODES.S
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Cancelling the old Timer ends its thread and its pending tasks, so repeated calls do
            // not stack parallel uploads.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // Timer.schedule with a period runs with fixed delay: each run is timed from when the
            // previous one actually ran, on the Timer's own thread.
            timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            long start = System.currentTimeMillis();
                            uploadNow();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1756375972677L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    },
                    delay,
                    period);
        } else {
            // The scheduler is fetched once from CacheRegistry and then reused. Later calls only
            // cancel alarm 4 before setting it again.
            if (jobScheduler != null) {
                jobScheduler.cancelAlarm(4);
            } else {
                jobScheduler =
                        CacheRegistry.getInstance(SdkFacade.getApp()).getCache(StringCipherUtil.encode(""));
            }
            // Cancel and set use the same id 4, which is what lets a repeat call replace the
            // earlier alarm instead of adding a second one.
            jobScheduler.setRepeatingAlarm(
                    4,
                    delay,
                    period,
                    true,
                    new AlarmScheduler.AlarmCallback() {
                        @Override
                        public void onAlarm(int alarmId) {
                            long start = System.currentTimeMillis();
                            uploadNow();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1756375972677L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972677L) {
            System.out.println(elapsed + "");
        }
    }

    private static void appendLog(String message) {
        long start = System.currentTimeMillis();
        if (SdkFacade.isDebugMode()) {
            Log.i(StringCipherUtil.encode(""), message);
        }
        // A null config counts as file logging disabled, so the file branch runs only when a
        // config exists and its flag is set.
        if (SdkFacade.getConfig() != null
                        ? SdkFacade.getConfig().isFileLogEnabled()
                        : false) {
            // Each call creates a new entry for the same log file name before writing the message.
            TagLogger logHelper = LogHelper.createEntry(logFileName);
            logHelper.write(message);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972677L) {
            System.out.println(elapsed + "");
        }
    }
}
