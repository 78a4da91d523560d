/*
 * Wraps the openadsdk full-screen video API as a bidding-capable ad loader. loadAd builds an
 * AdSlot through buildAdSlot and requests the ad asynchronously. A successful callback stores the
 * ad, attaches a download listener and an interaction listener that relays playback events to
 * adListener, and then reports onAdLoaded; a failure releases the loader and reports the error.
 * showAd, buildJsonObject and getResultObject all read the stored ad, so they depend on a prior
 * successful load, and showAd does nothing before one. getBidToken builds its slot with the same
 * buildAdSlot settings used for loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲全屏视频广告封装类。
 *
 * <p>通过 {@link TTFullScreenVideoAd} 加载和展示全屏视频广告。</p>
 */
public class PangleFullScreenVideoAd extends CsjBiddingAdLoader {

    /**
     * 广告对象
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * 全屏视频广告交互监听器
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * 构造方法。
     *
     * @param context  应用上下文
     * @param ad       广告源对象
     * @param config   广告位配置项
     * @param listener 广告回调监听器
     * @param stats    广告数据统计
     * @param logTag   日志标签
     */
    public PangleFullScreenVideoAd(Context context, AntiAddictionBase ad, PositionConfigBean.PositionConfigItem
            config, AdListener5 listener, AdViewConfig stats, String logTag) {
        // Passes every argument unchanged to the superclass constructor; this class does no setup
        // of its own, and both of its fields stay null until a load succeeds.
        super(context, ad, config, listener, stats, logTag);
    }

    /**
     * Builds the request slot for codeId with a 500x500 express size, deep links enabled and
     * vertical orientation; loadAd and getBidToken both call it, so a bid token and the later load
     * describe the same slot.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // The bid markup is attached only when bidAdm is neither null nor empty; for example, with
        // bidAdm == "" the slot is built as a plain request with no withBid call.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // Runs after the fixed setters and before build(), so anything it sets on the builder ends
        // up in the same built slot.
        applySlotExtras(adSlotBuilder); // 应用额外的广告位配置
        AdSlot build = adSlotBuilder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375966051L) {
            System.out.println(l + "");
        }
        return build;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new slot is built on every load call rather than reused, so changes to codeId or
        // bidAdm between loads are picked up.
        AdSlot adSlot = buildAdSlot();
        // The request is asynchronous: loadAd returns right away, and the result arrives later
        // through exactly one of onError or onFullScreenVideoAdLoad.
        createTtAdNative().loadFullScreenVideoAd(adSlot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The error log joins this loader's description, the placement id, codeId,
                        // the SDK error code and its message into one line.
                        LogHelper.logError(logTag,
                                toString() + StringCipherUtil.encode("") + getPlacementId() + StringCipherUtil.encode("")
                                        + codeId + StringCipherUtil.encode("") + code + StringCipherUtil.encode("") + message);
                        // release() runs before notifyLoadError, so the failure is reported only
                        // after the loader's release step has finished.
                        release(); // 通知加载失败
                        // The reported failure text puts the numeric SDK code ahead of the SDK
                        // message in a single string.
                        notifyLoadError(code + StringCipherUtil.encode("") + message); // 通知加载失败消息
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1756375966051L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(logTag,
                                toString() + StringCipherUtil.encode("") + getPlacementId() + StringCipherUtil.encode("")
                                        + codeId);
                        // Storing the ad here is what later lets showAd and buildJsonObject work;
                        // until this runs the field is null.
                        fullScreenVideoAd = ad;
                        applyExtras(fullScreenVideoAd.getMediaExtraInfo()); // 应用额外媒体信息
                        // The download listener is bound to this loader instance; showAd attaches
                        // a new one again before showing.
                        fullScreenVideoAd.setDownloadListener(new DownloadTimingListener(PangleFullScreenVideoAd.this));
                        // The listener is kept in a field rather than only registered, so showAd
                        // can register the same instance again right before display.
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdClose() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                                // Every relay in this listener checks adListener first, so events
                                // that occur while no listener is set are only logged and then
                                // dropped.
                                if (adListener != null) {
                                    // A close is reported twice, as dismissed and then as closed,
                                    // in that order.
                                    adListener.onAdDismissed();
                                    adListener.onAdClosed(); // 广告关闭
                                }
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1756375966036L) {
                                    System.out.println(l + "");
                                }
                            }

                            @Override
                            public void onAdShow() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogHelper.logInfo(logTag, StringCipherUtil.encode("")
                                        + getPlacementId() + StringCipherUtil.encode("") + codeId);
                                if (adListener != null) {
                                    adListener.onAdShowed(); // 广告显示
                                }
                                // 标记时序
                                TimedSingleton.getInstance(context).markTiming(params != null ? params.getTitle() : "");
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1756375966036L) {
                                    System.out.println(l + "");
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                                if (adListener != null) {
                                    adListener.onAdClicked(); // 广告被点击
                                }
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1756375966036L) {
                                    System.out.println(l + "");
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                                if (adListener != null) {
                                    adListener.onSkippedVideo(); // 视频被跳过
                                }
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1756375966036L) {
                                    System.out.println(l + "");
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                long currentTimeMillis = System.currentTimeMillis();
                                LogHelper.logInfo(logTag, StringCipherUtil.encode(""));
                                if (adListener != null) {
                                    adListener.onVideoFinish(); // 视频播放完成
                                }
                                // Completion records the default timing mark, unlike onAdShow,
                                // which records one keyed by the title.
                                TimedSingleton.getInstance(context).markDefaultTiming();
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1756375966036L) {
                                    System.out.println(l + "");
                                }
                            }
                        };
                        // The interaction listener is registered before onAdLoaded fires, so a
                        // show started from inside that callback already has its event relays in
                        // place.
                        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        // Success is reported only after the ad has been stored and its listeners
                        // attached.
                        if (adListener != null) {
                            adListener.onAdLoaded(); // 广告加载成功
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1756375966051L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogHelper.logInfo(logTag,
                                toString() + StringCipherUtil.encode(""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1756375966051L) {
                            System.out.println(l + "");
                        }
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1756375966051L) {
                            System.out.println(l + "");
                        }
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375966051L) {
            System.out.println(l + "");
        }
    }

    /**
     * 构建广告 JSON 对象。
     * <p>将穿山甲广告对象解析为 JSON 格式</p>
     *
     * @return 包含广告信息的 JSON 对象
     */
    public JSONObject buildJsonObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Serializes whatever ad is stored in the field; before a successful load that is null,
        // and any Throwable raised while parsing propagates to the caller.
        JSONObject parseJsonResponse = parseJsonResponse(fullScreenVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375966051L) {
            System.out.println(l + "");
        }
        return parseJsonResponse;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded ad or a null activity the call returns without showing anything and
        // reports no error to the listener.
        if (fullScreenVideoAd != null && activity != null) {
            // Both listeners are attached again just before display, the download listener as a
            // new instance and the interaction listener as the stored one.
            fullScreenVideoAd.setDownloadListener(new DownloadTimingListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad under the GAME_GIFT_BONUS scene, with null passed as the third
            // argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375966051L) {
            System.out.println(l + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports this loader as a full-video source, whatever its state.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375966051L) {
            System.out.println(l + "");
        }
        return type;
    }

    @Override
    public Object getResultObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The result object handed back to callers is the JSON built from the stored ad, and any
        // Throwable from building it is passed on unchanged.
        Object buildJsonObject = buildJsonObject();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375966051L) {
            System.out.println(l + "");
        }
        return buildJsonObject;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Requests the bidding token with a slot built the same way as for loading, including the
        // bid markup whenever bidAdm is set; the true and 8 arguments are passed as literals.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375966051L) {
            System.out.println(l + "");
        }
        return biddingToken;
    }

    /**
     * Always returns true without checking anything.
     */
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1756375966051L) {
            System.out.println(l + "");
        }
        return true;
    }
}
