/*
 * Measures intervals: elapsedSince subtracts a tick saved from elapsedRealtime and scales by the
 * factor for that tick's unit.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

/**
 * 计时工具
 *
 */
public final class ElapsedClock {
    private ElapsedClock() {

    }

    /**
     * API 17+ ticks are nanoseconds: 2,500,000 ns × 1e-6 gives 2.5 ms.
     */
    private static final double timeUnitScale = Build.VERSION.SDK_INT >= 17 ? 1 / Math.pow(10, 6) : 1;

    /**
     * 参数为 elapsedRealtime() 的返回值，结果单位为毫秒
     */
    public static double elapsedSince(long time) {
        return (elapsedRealtime() - time) * timeUnitScale;
    }

    @TargetApi(17)
    public static long elapsedRealtime() {
        if (Build.VERSION.SDK_INT >= 17) {
            return SystemClock.elapsedRealtimeNanos();
        } else {
            return SystemClock.elapsedRealtime();
        }
    }
}
