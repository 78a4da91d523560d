package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * Baidu ad type 7 (and the base of type 18): no file tells which ad kind it is, so its load fails.
 */
public class AdLoaderType7 extends BiddingAdLoader {

    public AdLoaderType7(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdViewConfig adViewConfig, String sessionId) {
        super(context, antiAddictionBase, positionConfigItem, adListener, adViewConfig, sessionId);
    }

    @Override
    public void loadAd() {
        notifyLoadError("ad kind of Baidu ad type " + getAdType() + " is not known");
    }

    @Override
    public void showAd(Activity activity) {
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    @Override
    public Object getAd() {
        return null;
    }
}
