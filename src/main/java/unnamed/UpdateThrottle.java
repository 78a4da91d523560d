/*
 * Lets StatsReporter.report run at most once per 600-second window, counted in whole seconds since
 * boot; failures go to ErrorLogger, whose callback setCallback installs.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * 限制刷新频率
 *
 */
public class UpdateThrottle {

    private static final long CHECK_INTERVAL_THROTTLE = 600;

    private static long lastCheckSeconds = -CHECK_INTERVAL_THROTTLE;

    /**
     * 尝试刷新，如果距上次刷新不足CHECK_INTERVAL_THROTTLE秒或出错，则返回false
     */
    public static boolean tryRefresh(Context context) {
        try {
            PluginRegistry.getInstance().init(context);

            long now = SystemClock.elapsedRealtime() / 1000L;
            if (now - lastCheckSeconds < CHECK_INTERVAL_THROTTLE) {
                return false;
            }

            // Stamped before reporting, so if report throws, calls in the next 600 s still return
            // false.
            lastCheckSeconds = now;

            StatsReporter.report(context);

            return true;

        } catch (Exception ignore) {
            ErrorLogger.log(ignore);
        }
        return false;
    }

    public static void setCallback(UpdateThrottle.Callback2 callback) {
        ErrorLogger.setCallback(callback);
    }

    /**
     * 接收消息的回调
     *
     */
    public interface Callback2 {
        void onMessage(String msg);
    }
}
