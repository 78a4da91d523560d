package unnamed;

import java.util.Map;

import javax.management.MXBean;

@MXBean
public interface AdStats {

    static AdStats getInstance() {
        return AdCore.getInstance().getAdStats();
    }

    /**
     * @return 广告缓存总数
     */
    @Deprecated
    static long getLegacyCacheCount() {
        return AdCore.getInstance().getAdStats().getCacheCount();
    }

    /**
     * @return 重发次数
     */
    @Deprecated
    static int getLegacyRetryCount() {
        return (int) AdCore.getInstance().getAdStats().getRetryCount();
    }

    /**
     * @return 广告缓存总数
     */
    long getCacheCount();

    /**
     * @return 重发次数
     */
    long getRetryCount();

    /**
     * @return 广告请求成功总数
     */
    long getSuccessCount();

    /**
     * @return 广告请求失败总数
     */
    long getFailCount();

    /**
     * @return 广告点击关闭总数
     */
    long getCloseCount();

    /**
     * @return 广告有效展示次数
     */
    long getExposureCount();

    /**
     * @return 广告点击总数（广告展示总数 = 广告点击总数 + 广告点击关闭总数）
     */
    long getClickCount();

    /**
     * @return 命中次数
     */
    long getHitCount();

    /**
     * @return 广告请求总数（请求总数 = 请求成功总数 + 请求失败总数）
     */
    default long getTotalAttempts() {
        return getSuccessCount() + getFailCount();
    }

    /**
     * @return 获取请求失败率（失败率 = 请求失败总数 / 广告请求总数）
     */
    default double getFailRate() {
        long adFailCountTmp = getFailCount();
        long totalTmp = getSuccessCount() + adFailCountTmp;
        return totalTmp == 0 ? 0 : (adFailCountTmp / (double) totalTmp);
    }

    /**
     * @return 获取点击率  (点击率 = 点击总数 / 广告展示总数)
     */
    default double getClickRate() {
        long totalShowTmp = getTotalShows();
        return totalShowTmp == 0 ? 1 : (getClickCount() / (double) totalShowTmp);
    }

    /**
     * @return 获取命中率 (命中率 = 命中次数 / 广告请求总数（请求总数 = 请求成功总数 + 请求失败总数）)
     */
    default double getHitRate() {
        long totalTmp = getSuccessCount() + getFailCount();
        return totalTmp == 0 ? 0 : (getHitCount() / (double) totalTmp);
    }

    /**
     * @return 获取广告展示总数（广告展示总数 = 广告点击总数 + 广告点击关闭总数）
     */
    default long getTotalShows() {
        return getClickCount() + getCloseCount();
    }

    /**
     * @return 获取关闭率（关闭率 = 关闭总数 / 广告展示总数）
     */
    default double getCloseRate() {
        long totalShowTmp = getTotalShows();
        return totalShowTmp == 0 ? 0 : (getCloseCount() / (double) totalShowTmp);
    }

    /**
     * @return 获取有效曝光率（有效曝光率（广告有效展示次数 / 广告展示总数））
     */
    default double getExposureRate() {
        long exposureTmp = getExposureCount();
        long totalShowTmp = getTotalShows();
        return totalShowTmp == 0 ? 0 : (exposureTmp / (double) totalShowTmp);
    }

    Map<String, Long> getCountsByName();

    void renderBanner();
}
