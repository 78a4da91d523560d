package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * The GDT loader of ad type 11, whose ad kind no file tells: its load fails (as AdType7Adapter's).
 */
public class AdType11Adapter extends AdType7Adapter {

    public AdType11Adapter(Context context, AntiAddictionBase requestParams, PositionConfigBean.PositionConfigItem configItem, AdListener5 listener, AdViewConfig adViewConfig, String slotId) {
        super(context, requestParams, configItem, listener, adViewConfig, slotId);
    }
}
