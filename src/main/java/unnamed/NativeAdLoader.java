/*
 * Loads one native feed ad through the SDK's TTAdNative API and exposes it as CsjNativeAdData.
 * buildAdSlot4 builds the request slot, and both getBidToken and loadAd use it, so the token and
 * the load describe the same request. loadAd stores the first returned ad in nativeAd, which
 * destroy and getReflectedExtraInfo use later. Failures retry and report an error, and showAd only
 * reports the impression.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeAdLoader extends CsjBiddingAdLoader {
    private TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AntiAddictionBase antiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adCallback, AdViewConfig adViewConfig, String adUnitId) {
        super(context, antiAddictionBase, positionConfigItem, adCallback, adViewConfig, adUnitId);
    }

    /**
     * Asks for one ad at a 600x257 image size with native type 2. applySlotExtras may change the
     * builder before build is called.
     */
    private AdSlot buildAdSlot4() {
        AdSlot.Builder b = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        // 当广告为bidding类广告时，需要设置bid
        if (!TextUtils.isEmpty(this.bidAdm)) {
            b.withBid(this.bidAdm);
        }

        applySlotExtras(b);

        AdSlot adSlot = b.build();
        return adSlot;
    }

    @Override
    public String getBidToken() {
        // The token comes from a freshly built slot, so it reflects the current bidAdm.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), false, 2);
    }

    /**
     * 请求广告
     */
    @Override
    public void loadAd() {
        TTAdNative mTTAdNative = createTtAdNative();
        mTTAdNative.loadNativeAd(buildAdSlot4(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // retryLoad runs before the error reaches listeners.
                retryLoad();
                notifyLoadError(code + StringCipherUtil.encode("") + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty result is handled the same way as an SDK error.
                if (ads == null || ads.isEmpty()) {
                    retryLoad();
                    notifyLoadError(StringCipherUtil.encode(""));
                    return;
                }
                // Only the first ad is kept, and any others are ignored.
                nativeAd = ads.get(0);
                applyExtras(nativeAd.getMediaExtraInfo());
                setNativeAdData(new CsjNativeAdData(nativeAd, adListener, NativeAdLoader.this));
                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                // adListener may be null. setNativeAdData has already run, so the ad data is in
                // place when onAdLoaded fires.
                if (adListener != null)
                    adListener.onAdLoaded();
            }
        });
    }

    @Override
    public void destroy() {
        // nativeAd stays null if no load has succeeded, so destroy can run before or without a
        // load.
        if (nativeAd != null) nativeAd.destroy();
        super.destroy();
    }


    @Override
    public void showAd(Activity activity) {
        // Nothing is rendered here; the method only reports that the ad was shown.
        reportShown();
    }

    @Override
    public Object getResultObject() throws Throwable {
        return getReflectedExtraInfo();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * Reads a field of nativeAd by reflection, then a field of that object, then calls a method on
     * the innermost object and returns its result. Any failure along the way, such as a null
     * nativeAd or a missing member, reaches the caller through the declared Throwable.
     */
    public JSONObject getReflectedExtraInfo() throws Throwable {
        Object innerObject = ReflectUtils.reflect(nativeAd).
                field(StringCipherUtil.encode("")).get();

        Object nestedObject = ReflectUtils.reflect(innerObject).
                field(StringCipherUtil.encode("")).get();

        return ReflectUtils.reflect(nestedObject).method(StringCipherUtil.encode("")).
                get();
    }

}
