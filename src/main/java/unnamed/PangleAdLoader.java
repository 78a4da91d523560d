/*
 * Adapts CsjBiddingAdLoader to one ad source. getBidToken asks TTAdSdk's ad manager for a bidding
 * token for the slot that buildAdSlot produces. startLoad sets a load tag and then requests an ad.
 * onResume does no work of its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

public class PangleAdLoader extends CsjBiddingAdLoader {
    public PangleAdLoader(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem item, AdListener5 adListener5, AdViewConfig adViewConfig, String token) {
        super(context, antiAddictionBase, item, adListener5, adViewConfig, token);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375966036L) {
            System.out.println(duration + "");
        }
        return token;
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // The tag is set first, so it is already in place when requestAd runs.
        setLoadTag(StringCipherUtil.encode(""));
        requestAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375966036L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375966036L) {
            System.out.println(duration + "");
        }
    }
}
