/*
 * Builds the ad loader for one configured ad position. createAdLoader reads a key from params and
 * an integer ad type from the config item. Only when that key equals one encoded value does it map
 * the type to one of fifteen loader classes. Each loader is built with the same six arguments,
 * passed straight through. Every other combination returns null, so callers must handle a null
 * loader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    /**
     * The result is null when the key does not match, or when adType is not one of 2 through 15 or
     * 18. For example, adType 16 matches no case and returns null, and so does a null configItem.
     */
    public static AdLoader createAdLoader(Context context, AntiAddictionBase params,
                                   PositionConfigBean.PositionConfigItem configItem,
                                   AdListener5 listener, AdViewConfig adConfig, String reason) {
            long currentTime = System.currentTimeMillis();
            // A null params gives an empty key, so the equals call below cannot throw on null; the
            // branch then depends only on that comparison.
            String key = params != null ? params.getKey() : "";
            // A missing config item gives -1, which matches no case in the switch, so loader stays
            // null.
            int adType = configItem != null ? (configItem.getAdType()) : (-1);
            AdLoader loader = null;
            // The whole switch is gated by this key comparison. The value it compares against is
            // produced on each call by StringCipherUtil.encode and is not held as plain text here.
            if (key.equals(StringCipherUtil.encode("JQ8OJQQ="))) {
                    // Types 16 and 17 have no case and there is no default, so any type outside
                    // the listed set leaves loader null instead of raising an error.
                    switch (adType) {
                        case 2:
                            loader = new BaiduSplashSource(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 3:
                            loader = new BaiduFeedAdapter(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 4:
                            loader = new BaiduNativeAd(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 5:
                            loader = new BaiduFeedAd4(context, params, configItem,
                                listener, adConfig, reason);
                            break;
                        case 6:
                            loader = new RewardVideoAdWrapper2(context, params, configItem,
                                listener, adConfig, reason);
                            break;
                        case 7:
                            loader = new AdLoaderType7(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 8:
                            loader = new BaiduFeedAdLoader(context, params, configItem,
                                listener, adConfig, reason);
                            break;
                        case 9:
                            loader = new BaiduFeedAd3(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 10:
                            loader = new ExpressInterstitialAdapter(context, params, configItem,
                                listener, adConfig, reason);
                            break;
                        case 11:
                            loader = new RewardVideoAdWrapper(context, params, configItem,
                                listener, adConfig, reason);
                            break;
                        case 12:
                            loader = new BaiduFeedAd(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 13:
                            loader = new BaiduFeedAd2(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 14:
                            loader = new AdVideoWrapper(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 15:
                            loader = new SplashAdLoader(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                        case 18:
                            loader = new AdLoaderType18(context, params, configItem, listener,
                                adConfig, reason);
                            break;
                    }
            }
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1756375965911L) {
                System.out.println(elapsed + "ms)");
            }
            // Each call constructs a new loader; this method keeps no reference to it.
            return loader;
    }
}
