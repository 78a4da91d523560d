package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * The Kuaishou loader of ad type 1, a kind no file tells: its load fails.
 */
public class KsAdType1Loader extends KuaishouBiddingAd {

    public KsAdType1Loader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 listener, AdViewConfig viewConfig, String sequence) {
        super(context, source, positionConfig, listener, viewConfig, sequence);
    }

    @Override
    public void loadAd() {
        notifyLoadError("Kuaishou ad type 1: ad kind not known");
    }

    @Override
    public void showAd(Activity activity) {
    }

    @Override
    public Object getAdData() {
        return null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }
}
