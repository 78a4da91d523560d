package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The GDT loader of ad type 11, whose ad kind no file tells: its load fails.
 */
public class AdType11Adapter extends BaseBiddingRewardAdapter {

    public AdType11Adapter(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdViewConfig adViewConfig, String slotId) {
        super(context, requestParams, configItem, listener, adViewConfig, slotId);
    }

    @Override
    public void loadAd() {
        retryLoad();
        notifyLoadError("ad kind of type 11 is not known");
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
