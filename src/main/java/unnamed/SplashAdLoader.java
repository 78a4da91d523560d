/*
 * Adapts the express interstitial adapter to splash ad positions. The constructor passes every
 * argument straight to the superclass, and the only override reports the SPLASH source type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * @description 开屏广告加载器
 */
public class SplashAdLoader extends ExpressInterstitialAdapter {

    public SplashAdLoader(Context context, AntiAddictionBase mAntiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener3, AdViewConfig adViewConfig, String sessionId) {
        super(context, mAntiAddictionBase, positionConfigItem, adListener3, adViewConfig, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Times the lookup and prints the elapsed milliseconds, followed by "ms)", only when they
        // are above the fixed threshold.
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long __end = System.currentTimeMillis() - start;
        if (__end > 1756375965895L) {
            System.out.println(__end + "ms)");
        }
        return type;
    }
}
