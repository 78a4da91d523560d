/*
 * Maps an ad source key and an ad type to a concrete AdLoader. The key comes from the passed
 * AntiAddictionBase and the type from the position config item. A string switch on the key, then
 * an integer switch on the type, picks one of eleven loader classes, each built with the same six
 * arguments. Any key or type without a case leaves the result null, so callers must check it.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 根据广告源和广告类型创建对应的广告加载器，不匹配时返回 null。
 */
public class AdLoaderFactory5 {

    /**
     * Returns a new loader on each call; nothing is cached between calls.
     */
    public static AdLoader createAdLoader(Context context, AntiAddictionBase antiAddictionBase,
                                          PositionConfigBean.PositionConfigItem ad, AdListener5 adListener,
                                          AdViewConfig adViewConfig, String adSceneViewID) {
        // The start and end times only feed the elapsed-time print at the end; they never affect
        // which loader is returned.
        long thisStartTime = System.currentTimeMillis();
        // A null source gives an empty key and a null item gives type -1. The switches below then
        // never dereference null: the empty key hashes to 0, which matches no case, and -1 has no
        // case, so either null input returns null rather than throwing.
        String adDataSource = antiAddictionBase != null ? antiAddictionBase.getKey() : "";
        int adType = ad != null ? ad.getAdType() : -1;
        AdLoader adLoader = null;
        // Switching on hashCode and then confirming with equals is how Java lowers a string
        // switch; the equals check keeps another key with the same hash from reaching the loader
        // cases.
        switch (adDataSource.hashCode()) {
            case 1202078029:
                if (adDataSource.equals(StringCipherUtil.encode(""))) {
                    // Types 6 and 8, like any other unlisted value, fall through every case and
                    // leave adLoader null.
                    switch (adType) {
                        case 1:
                            adLoader = new KsAdType1Loader(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 2:
                            adLoader = new KsFullScreenVideoAdapter( context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 3:
                            adLoader = new KsNativeAdLoader(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 4:
                            adLoader = new KsFeedAdProvider(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 5:
                            adLoader = new KsDrawAdLoader(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 7:
                            adLoader = new KsSplashAd(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 9:
                            adLoader = new KsRewardAdapter(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 10:
                            adLoader = new EmptyTagAdapter(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 11:
                            adLoader = new AdInterstitialWrapper(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 12:
                            adLoader = new FullScreenVideoAdapter2(context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                        case 13:
                            adLoader = new ContentAdLoader( context, antiAddictionBase, ad, adListener, adViewConfig, adSceneViewID);
                            break;
                    }
                }
                break;
        }

        long thisEndTime = System.currentTimeMillis();
        long thisCost = thisEndTime - thisStartTime;
        if(thisCost > 1756375969817L) {
            System.out.println(thisCost + "");
        }
        // A null result means no source or type matched; nothing is logged for that case here.
        return adLoader;
    }
}
