package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The GDT loader of ad type 7 (and the base of types 11 and 22), whose ad kind no file tells: its load fails.
 */
public class AdType7Adapter extends BaseBiddingRewardAdapter {

    public AdType7Adapter(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdViewConfig adViewConfig, String slotId) {
        super(context, requestParams, configItem, listener, adViewConfig, slotId);
    }

    @Override
    public void loadAd() {
        retryLoad();
        notifyLoadError("ad kind of type " + getAdType() + " is not known");
    }

    @Override
    public void showAd(Activity activity) {
    }

    @Override
    public void onBidResult(String adnId, int price) {
    }

    @Override
    public void onBidFailed() {
    }
}
