package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loader factories tried after the built-in networks and the plug-in sources: networks the app
 * adds late, such as test networks.
 */
public final class FallbackAdLoaderFactory {
    private static final List<AdLoaderFactory2> factories = new CopyOnWriteArrayList<>();

    private FallbackAdLoaderFactory() {
    }

    public static void register(AdLoaderFactory2 factory) {
        if (factory != null && !factories.contains(factory)) {
            factories.add(factory);
        }
    }

    public static void unregister(AdLoaderFactory2 factory) {
        factories.remove(factory);
    }

    public static AdLoader createAdLoader(Context context, AntiAddictionBase source, PositionConfigBean.PositionConfigItem item,
                                          AdListener5 listener, AdViewConfig viewConfig, String positionId) {
        for (AdLoaderFactory2 factory : factories) {
            AdLoader loader = factory.createLoader(context, source, item, listener, viewConfig, positionId);
            if (loader != null) {
                return loader;
            }
        }
        return null;
    }
}
