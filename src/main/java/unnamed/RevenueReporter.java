package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Takes the revenue of each shown ad of its ad type and tells the callback of the figure it keeps.
 */
public interface RevenueReporter {

    int getAdType();

    void loadAd(AdLoader adLoader, RevenueCallback callback);

    void setCallback(RevenueCallback callback);
}
