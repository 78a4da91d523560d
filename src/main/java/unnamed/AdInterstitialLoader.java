package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A loader whose price comes from a bid the app runs with the network: the bid is requested
 * before the ad is loaded.
 */
public abstract class AdInterstitialLoader extends AdLoader {

    public AdInterstitialLoader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem item,
                                AdListener5 listener, AdViewConfig params, String sessionId) {
        super(context, source, item, listener, params, sessionId);
    }

    /** Requests the bid, then loads the ad at the bid's price. */
    public void startRequest() {
        load();
    }
}
