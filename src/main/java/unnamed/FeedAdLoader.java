/*
 * Loads one Pangle (穿山甲) feed ad in self-render mode and exposes it to the surrounding loader
 * framework. loadAd builds an AdSlot from a lazily created, cached builder and requests the ad
 * through a new TTAdNative. On success it wraps the first ad in CsjNativeAdData, applies the ad's
 * media extras and notifies adListener. On error it retries and reports the failure. getBidToken
 * reuses the same builder, so bidding and loading share slot settings. destroy releases the held
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告加载器
 */
public class FeedAdLoader extends CsjBiddingAdLoader {

    /**
     * 信息流广告对象
     */
    private TTFeedAd feedAd;

    /**
     * The flag is set after super returns, so the first buildAdSlot3 call adds
     * supportRenderControl to the builder.
     */
    public FeedAdLoader(
            Context context,
            AntiAddictionBase statsRecorder,
            PositionConfigBean.PositionConfigItem requestParams,
            AdListener5 callback,
            AdViewConfig adConfig,
            String slotCodeId) {
        super(context, statsRecorder, requestParams, callback, adConfig, slotCodeId);

        // 开启自渲染
        renderControlEnabled = true;
    }

    /**
     * Cached across calls to buildAdSlot3 and created on first use.
     */
    private AdSlot.Builder slotBuilder2;

    /**
     * 构建广告请求参数
     *
     * @return 广告请求参数
     */
    private AdSlot buildAdSlot3() {

        // The base settings are applied only on the first call; later calls reuse the builder with
        // whatever was applied before.
        if (null == slotBuilder2) {
            applySlotExtras(slotBuilder2 = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(640, 320)
                    .setUserID(getUserId())
                    .setMediaExtra(buildExtraInfo(true))
                    .setOrientation(1));

            if (renderControlEnabled) {
                slotBuilder2.supportRenderControl();
            }
        }

        // 是否是竞价模式
        if (!TextUtils.isEmpty(bidAdm)) {
            // When bidAdm is non-empty, the bid is attached to the cached builder and the media
            // extra is rebuilt on every call. The bid stays on the builder for later builds.
            slotBuilder2.withBid(bidAdm);
            slotBuilder2.setMediaExtra(buildExtraInfo(true));
        }

        return slotBuilder2.build();
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        // A fresh native instance is created for each load request.
        TTAdNative feedAdNative = createTtAdNative();
        feedAdNative.loadFeedAd(buildAdSlot3(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogHelper.logInfo(logTag, StringCipherUtil.decode("")
                        + getPlacementId() + StringCipherUtil.decode("")
                        + codeId + StringCipherUtil.decode("")
                        + code + StringCipherUtil.decode("")
                        + message);
                // A retry is started before the error is passed to notifyLoadError.
                retryLoad();
                String errorMsg = code + StringCipherUtil.decode("") + message;
                notifyLoadError(errorMsg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LogHelper.logInfo(logTag, StringCipherUtil.decode("")
                        + getPlacementId() + StringCipherUtil.decode("")
                        + codeId);

                // A null or empty result only triggers a retry. Neither notifyLoadError nor
                // adListener is called in that case.
                if (null == ads || ads.isEmpty()) {
                    retryLoad();
                    return;
                }

                // Only the first ad is kept, which matches the request's setAdCount(1).
                feedAd = ads.get(0);
                setNativeAdData(new CsjNativeAdData(feedAd, adListener, FeedAdLoader.this));

                Map<String, Object> extraMsg = ads.get(0).getMediaExtraInfo();
                applyExtras(extraMsg);

                // 回调加载成功
                if (adListener != null) {
                    // Fires only after the native data and extras have been set, so the listener
                    // sees a populated loader.
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * 额外解析出来的参数
     *
     * @return 额外解析出来的参数
     */
    @Override
    public Object getResultObject() throws Throwable {
        return getExtraJson();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public String getBidToken() {
        AdSlot adSlot = buildAdSlot3();
        // Calling this can create the cached builder, so a later loadAd reuses the slot settings
        // built here.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 5);
    }

    /**
     * 提取额外解析出来参数
     *
     * @return 额外解析出来参数
     */
    public JSONObject getExtraJson() throws Throwable {
        // feedAd is null until a load succeeds.
        return parseJsonResponse(feedAd);
    }

    @Override
    public void showAd(Activity activity) {
        // Only reports the display; rendering is left to the native data set in loadAd.
        reportShown();
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {
        // The base cleanup runs first; clearing the field afterwards keeps a second destroy from
        // releasing the same ad again.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }
}
