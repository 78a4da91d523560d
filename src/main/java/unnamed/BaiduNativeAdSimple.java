/*
 * Feed ad loader that adds nothing of its own: the constructor passes every argument to
 * FeedAdLoader unchanged, and showAd hands the activity straight to the parent's showAd, where all
 * display work happens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class BaiduNativeAdSimple extends FeedAdLoader {

    public BaiduNativeAdSimple(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdViewConfig adViewConfig, String posId) {
        super(context, antiAddictionBase, positionConfigItem, adListener, adViewConfig, posId);
    }

    @Override
    public void showAd(Activity activity) {
        long v = System.currentTimeMillis();
        super.showAd(activity);
        long v1 = System.currentTimeMillis() - v;
        if (v1 > 1756375966036L) {
            System.out.println(v1 + "ms)");
        }
    }
}
