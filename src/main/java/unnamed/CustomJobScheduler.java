package unnamed;

import com.yao.guang.statistics.cache.StatCacheManager;

/**
 * The scheduled upload that TelemetryScheduler runs: the statistics cache sends its stored events
 * as one batch and drops those already uploaded.
 */
public final class CustomJobScheduler {
    private static final CustomJobScheduler INSTANCE = new CustomJobScheduler();

    private CustomJobScheduler() {
    }

    public static CustomJobScheduler getInstance() {
        return INSTANCE;
    }

    public void uploadAndDeleteLogs() {
        StatCacheManager.getInstance(SdkFacade.getApp()).flush();
    }
}
