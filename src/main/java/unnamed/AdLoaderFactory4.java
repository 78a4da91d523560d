/*
 * Builds an AdLoader for one ad position by picking an adapter class from the position's ad type.
 * It does this only when the request's source key equals the name returned by
 * StringCipherUtil.decode, and every other case returns null. The chosen adapter gets the same six
 * arguments this method received, so the context, listener, config and position id pass straight
 * through. AdLoaderDelegate calls this after its own case-insensitive source check.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {
    public static AdLoader createLoader(Context context, AntiAddictionBase adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 listener, AdViewConfig adConfig, String adPositionId) {
        BaseBiddingRewardAdapter baseBiddingRewardAdapter;
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = null;
        String source = "";
        int adType = -1;
        // When positionConfigItem is null, adType stays -1, which matches no branch below, so the
        // method returns null instead of throwing.
        if (adRequestParams != null) {
            source = adRequestParams.getKey();
        }
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        // loaders are built only for a single source
        if (source.hashCode() == 70423 && source.equals(StringCipherUtil.decode("ACoz"))) {
            // Types 3, 22 and 23 are tested before the switch. Type 23 and type 12 both produce
            // GdtInterstitialAd2, so those two types share one adapter class.
            if (adType == 3) {
                baseBiddingRewardAdapter = new NativeExpressAd(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
            } else if (adType == 22) {
                baseBiddingRewardAdapter = new AdType22Adapter(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
            } else if (adType == 23) {
                baseBiddingRewardAdapter = new GdtInterstitialAd2(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
            } else {
                // Types 6 to 13 each map to one adapter. For example, adType 9 gives
                // GdtInterstitialAdapter and adType 10 gives TencentBannerAd.
                switch (adType) {
                    case 6:
                        baseBiddingRewardAdapter = new RewardVideoAdAdapter(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
                        break;
                    case 7:
                        baseBiddingRewardAdapter = new AdType7Adapter(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
                        break;
                    case 8:
                        baseBiddingRewardAdapter = new SplashAdWrapper(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
                        break;
                    case 9:
                        baseBiddingRewardAdapter = new GdtInterstitialAdapter(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
                        break;
                    case 10:
                        baseBiddingRewardAdapter = new TencentBannerAd(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
                        break;
                    case 11:
                        baseBiddingRewardAdapter = new AdType11Adapter(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
                        break;
                    case 12:
                        baseBiddingRewardAdapter = new GdtInterstitialAd2(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
                        break;
                    case 13:
                        baseBiddingRewardAdapter = new RewardVideoAdLoader(context, adRequestParams, positionConfigItem, listener, adConfig, adPositionId);
                        break;
                    // Any other type, such as 5 or the fallback -1, leaves the adapter null, so
                    // the caller gets no loader.
                    default:
                        baseBiddingRewardAdapter = null;
                        break;
                }
            }
            // Each adapter class above is assigned through BaseBiddingRewardAdapter and returned
            // as an AdLoader, so every one of them must extend that class.
            loader = baseBiddingRewardAdapter;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1756375970177L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        // This is null when the source did not match or the type had no adapter.
        return loader;
    }
}
