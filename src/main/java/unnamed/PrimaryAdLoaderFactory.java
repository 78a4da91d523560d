package unnamed;

import android.content.Context;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The loader factories of the ad networks the app is built with. Each network registers its
 * factory; the first factory that knows the source and ad type makes the loader.
 */
public final class PrimaryAdLoaderFactory {
    private static final List<AdLoaderFactory2> factories = new CopyOnWriteArrayList<>();

    private PrimaryAdLoaderFactory() {
    }

    public static void register(AdLoaderFactory2 factory) {
        if (factory != null && !factories.contains(factory)) {
            factories.add(factory);
        }
    }

    public static void unregister(AdLoaderFactory2 factory) {
        factories.remove(factory);
    }

    /** A loader for the source's config item, or null when no registered network makes one. */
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
