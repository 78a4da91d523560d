package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Baidu ad type 18: no file tells which ad kind it is, so its load fails (as AdLoaderType7's).
 */
public class AdLoaderType18 extends AdLoaderType7 {

    public AdLoaderType18(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener, AdViewConfig adViewConfig, String sessionId) {
        super(context, antiAddictionBase, positionConfigItem, adListener, adViewConfig, sessionId);
    }
}
