package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Makes the loaders of one ad network.
 */
public interface AdLoaderFactory2 {

    /** A loader for the config item, or null when the network does not serve its source or type. */
    AdLoader createLoader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem item,
                          AdListener5 listener, AdViewConfig viewConfig, String positionId);
}
