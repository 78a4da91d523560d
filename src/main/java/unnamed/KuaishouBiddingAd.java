/*
 * Bids for an ad placement through the KsAdSDK server-to-server flow and reports the outcome to
 * tracking URLs. requestBid gets a bid token from the SDK, sends it through KuaiShouBidSource, and
 * either records the winning response and reports a win, or funnels every failure into one path
 * that posts to a background thread and reports a load result. The JSON kept in bidResponse after
 * a win is fed back into buildScene, so scenes built later carry the won bid. Subclasses supply
 * getAdData, which applyAdInfo reads to fill adInfoHolder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快手竞价广告基类
 */
public abstract class KuaishouBiddingAd extends AdInterstitialLoader {

    /**
     * Protobuf-JSON form of the rebuilt winning response; stays null until a win, and buildScene
     * adds it to every scene built after that.
     */
    public String bidResponse;

    public KuaishouBiddingAd(Context context, AntiAddictionBase AntiAddictionBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener5 adListener5, AdViewConfig adViewConfig, String sceneId) {
        super(context, AntiAddictionBase, positionConfigItem, adListener5, adViewConfig, sceneId);
    }

    /**
     * Volley callbacks for the show and load reports only write debug logs, so a failed report has
     * no effect on ad state.
     */
    private void reportShowSuccess(String response) {
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    private void reportLoadError(VolleyError error) {
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    /**
     * 获取快手竞价请求 token，SDK 未就绪时返回 null
     */
    private String fetchBidToken() {
        // A null load manager means the SDK is not initialised; requestBid treats the null result
        // like an empty token.
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    /**
     * 竞价失败时回调并上报加载结果
     *
     * @param code    竞价失败的 code
     * @param message 竞价失败 message
     */
    private void notifyBidResult(String code, String message) {
        // Guards against reporting a second failure once the loader has already been notified.
        if (notified) {
            return;
        }

        onBidPending();
        // The code and message are joined into one string, so the bid error carries both.
        reportBidError(code + StringCipherUtil.encode("") + message);
        reportLoad();
    }

    /**
     * 将加载状态映射为上报用的失败原因
     */
    private String mapStatusText(String statusText) {
        // Each of the three recognised status notes maps to its own reason; any other note,
        // including the empty one, falls through to the default.
        if (StringCipherUtil.encode("").equals(statusText)) {
            return StringCipherUtil.encode("");
        }
        if (StringCipherUtil.encode("").equals(statusText)) {
            return StringCipherUtil.encode("");
        }
        if (StringCipherUtil.encode("").equals(statusText)) {
            return StringCipherUtil.encode("");
        }
        return StringCipherUtil.encode("");
    }

    private void reportLoadSuccess(String response) {
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    private void reportShowError(VolleyError error) {
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    /**
     * Static entry used from the anonymous callback, which routes every failure through the
     * background post.
     */
    public static void dispatchBidResult(KuaishouBiddingAd ad, String code, String message) {
        ad.postBidResult(code, message);
    }

    private int resolveLoadState(String statusText) {
        // Only one status note counts as state 1; every other note, including the empty one
        // reportLoad uses when there is no provider, gives state 2, which is what makes reportLoad
        // add a fail reason.
        if (StringCipherUtil.encode("").equals(statusText)) {
            return 1;
        }
        return 2;
    }

    private void postBidResult(String code, String message) {
        // Runs the failure handling off the network callback's thread.
        MainThreadPoster.postBackground(() -> notifyBidResult(code, message));
    }

    /**
     * 回调竞价成功
     */
    public static void sendWinResult(KuaishouBiddingAd ad, String bidResponseJson, Double winPrice, String winUrl, String loseUrl) {
        ad.onBidWin(bidResponseJson, winPrice, winUrl, loseUrl);
    }

    /**
     * sdk 已加载时执行任务，否则上报竞败
     */
    public void runWhenSdkReady(Runnable runnable) {
        // Unlike notifyBidResult, this failure path marks the bid pending and reports the error
        // but sends no load report.
        if (KsAdSDK.getLoadManager() == null) {
            onBidPending();
            reportBidError(StringCipherUtil.encode(""));
        } else {
            runnable.run();
        }
    }


    /**
     * 获取快手竞价的价格
     *
     * @return 价格减去 0.01 - 0.05 随机值后的分值，最小为 0
     */
    @Override
    public int getBidPrice() {
        // Math.random() * 5 + 1 lies in [1, 6), so the floor is an integer from 1 to 5, meaning
        // 0.01 to 0.05 is taken off the price. For a price of 2.0 and an offset of 2, about 1.98
        // is scaled by 100 to 198; intValue truncates, and prices under 0.05 can go negative,
        // which max clamps to 0.
        double minusPrice = Math.floor(Math.random() * 5 + 1);
        return Math.max(0,
                BigDecimal.valueOf(getPrice() - minusPrice * 0.01)
                        .multiply(BigDecimal.valueOf(100))
                        .intValue()
        );
    }

    public void applyExtraInfo(Map<String, Object> extraInfo) {
        // A null map or a missing key leaves the extra info untouched; any value found is stored
        // as its toString form.
        if (extraInfo != null) {
            Object bidId = extraInfo.get(StringCipherUtil.encode(""));
            if (bidId != null) {
                adInfoHolder.setExtraInfo(bidId.toString());
            }
        }
    }

    /**
     * 发起快手 S2S 竞价请求
     */
    @Override
    public void requestBid() {
        // With bidding disabled the ad loads straight away, and no token or bid request is made.
        if (!isBiddingEnabled()) {
            loadWithoutBidding();
            return;
        }

        String KsBidToken = fetchBidToken();
        if (TextUtils.isEmpty(KsBidToken)) {
            // An empty or null token fails the bid with code 504 without contacting the bid
            // service.
            postBidResult(String.valueOf(504), StringCipherUtil.encode(""));
            return;
        }

        KuaiShouBidSource.getInstance().requestBid(
                KsBidToken,
                getSourceAdId(),
                getSourceType(),
                getSessionId(),
                new ResultCallback5() {
                    public void handleResponse(KuaiShouS2SBiddingBean.Resp response) {
                        KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = response.getKsOriginResponse();
                        String code = String.valueOf(ksOriginResponse.getResult());
                        String message = ksOriginResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                        // The do-while(false) acts as a breakable block: each break jumps to the
                        // shared failure handling below, and only a full win reaches the return.
                        do {
                            // A win needs result 1 and at least one bid; only the first bid is
                            // used.
                            if (ksOriginResponse.getResult() != 1 || adBidsList.isEmpty()) {
                                break;
                            }

                            KuaiShouS2SBiddingBean.AdBids item = adBidsList.get(0);
                            if (TextUtils.isEmpty(String.valueOf(item.getBidEcpm()))) {
                                break;
                            }

                            String winUrl = item.getWinNoticeUrl();

                            long bidEcpm = item.getEcpm();
                            if (!TextUtils.isEmpty(winUrl)) {
                                // The win notice URL's price placeholder is filled with the bid's
                                // ecpm before it is stored and reported.
                                winUrl = winUrl.replace(StringCipherUtil.encode(""), String.valueOf(bidEcpm));
                            }
                            try {
                                // Copies the response with the first bid's ecpm and filled win URL
                                // written back, so the JSON given to the SDK matches what is
                                // reported as the win.
                                KuaiShouS2SBiddingBean.KsOriginResponse newKsOriginResponse = ksOriginResponse.toBuilder()
                                        .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder()
                                                .setBidEcpm(bidEcpm)
                                                .setWinNoticeUrl(winUrl)
                                                .build())
                                        .build();
                                bidResponse = JsonFormat.printToString(newKsOriginResponse);
                                // ecpm is divided by 100 to get the win price, for example 1234
                                // becomes 12.34.
                                Double winPrice = item.getEcpm() / 100.0;
                                sendWinResult(KuaishouBiddingAd.this, bidResponse, winPrice, winUrl, item.getLossNoticeUrl());
                            } catch (Exception ignore) {
                                // A failure while rebuilding or serialising becomes code 512, and
                                // the error code and message from the response are replaced.
                                code = String.valueOf(512);
                                message = StringCipherUtil.encode("");
                                break;
                            }
                            return;
                        } while (false);
                        // Missing code or message fall back to 512 and a default text so the
                        // failure report always has both parts.
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(512);
                        }

                        if (TextUtils.isEmpty(message)) {
                            message = StringCipherUtil.encode("");
                        }

                        dispatchBidResult(KuaishouBiddingAd.this, code, message);
                    }

                    @Override
                    public void onFail(String statusText) {
                        // 快手请求竞价广告回调异常
                        dispatchBidResult(KuaishouBiddingAd.this, String.valueOf(510), statusText);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The bid source is expected to deliver a Resp here; any other type throws
                        // ClassCastException inside the callback.
                        handleResponse((KuaiShouS2SBiddingBean.Resp) response);
                    }
                });
    }

    @Override
    public boolean isBidping() {
        // Mirrors isBiddingEnabled, so this loader counts as bidding exactly when the bid request
        // path is used.
        return isBiddingEnabled();
    }

    /**
     * 构造快手广告场景参数
     *
     * @return KsScene.Builder
     */
    public KsScene.Builder buildScene() {
        // The source ad id must parse as a long; a non-numeric id throws NumberFormatException,
        // which also breaks fetchBidToken since it builds a scene.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(getSourceAdId()));
        Map<String, String> map = new HashMap<>();
        map.put(StringCipherUtil.encode(""), getRequestId());
        map.put(StringCipherUtil.encode(""), getSessionId());
        // Request and session ids go into the reward callback extra data so they come back with
        // reward callbacks.
        builder.rewardCallbackExtraData(map);
        if(!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    /**
     * 异步上报展示结果
     */
    @Override
    public void reportShow() {
        // Without a show URL template nothing is sent.
        if (showUrlTemplate == null) {
            return;
        }
        double losePrice = getPrice();
        // Two placeholders are filled: one with getPrice() and one with showPrice.
        String showUrl = showUrlTemplate.replace(StringCipherUtil.encode(""), String.valueOf(losePrice))
                .replace(StringCipherUtil.encode(""), String.valueOf(showPrice));
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode("") + losePrice + StringCipherUtil.encode("") + showPrice + showUrl);

        StringRequest show = (StringRequest) StringRequest.newBuilder(SdkFacade.getApp())
                .setUrl(showUrl)
                .setListener(response -> reportShowSuccess(String.valueOf(response)))
                .setErrorListener(this::reportShowError)
                .build2();
        // Sent asynchronously; the result only reaches the log-only listeners.
        show.sendAsync();
    }

    /**
     * 异步上报加载结果
     */
    @Override
    public void reportLoad() {
        if (loadUrlTemplate == null) {
            return;
        }
        AdLoader appInfo = appInfoProvider;
        // Without a loader provider the status note is treated as empty, which gives state 2 and
        // the default fail reason.
        String statusText = (appInfo != null) ? appInfo.getLoaderInfo().getStatusNote() : "";
        int powerState = resolveLoadState(statusText);
        // A fail reason is only looked up for state 2; state 1 gets a fixed value instead.
        String failReason = powerState == 2
                ? mapStatusText(statusText)
                : StringCipherUtil.encode("");
        // The template's three placeholders receive loadPrice, the load state and the fail reason.
        String loadUrl = loadUrlTemplate
                .replace(StringCipherUtil.encode(""), String.valueOf(loadPrice))
                .replace(StringCipherUtil.encode(""), String.valueOf(powerState))
                .replace(StringCipherUtil.encode(""), failReason);
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode("") + loadUrlTemplate);
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode("") + loadPrice + StringCipherUtil.encode("") + powerState + StringCipherUtil.encode("") + failReason);
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode("") + loadUrl);
        StringRequest load = (StringRequest) StringRequest.newBuilder(SdkFacade.getApp())
                .setUrl(loadUrl)
                .setListener(response -> reportLoadSuccess(String.valueOf(response)))
                .setErrorListener(this::reportLoadError)
                .build2();
        load.sendAsync();
    }
    /** The network's description of the loaded ad. */
    public abstract Object getAdData() throws Throwable;

    @Override
    public boolean isAdValid() {
        // Always true, so validity is never checked here.
        return true;
    }

    @Override
    public void applyAdInfo() {
        AdInfo adInfo;
        try {
            // Any Throwable from getAdData, including a failed cast to AdInfo, is logged and
            // leaves adInfoHolder unchanged.
            adInfo = (AdInfo) getAdData();
        } catch (Throwable t) {
            t.printStackTrace();
            LogHelper.logError(null, StringCipherUtil.encode(""));
            return;
        }

        if (adInfo != null && adInfo.adBaseInfo != null) {
            // A non-empty app name is taken to mean app details are present, so app name,
            // corporation and package are copied; otherwise the product name stands in for the app
            // name.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                adInfoHolder.setAppName(adInfo.adBaseInfo.appName);
                adInfoHolder.setCorporation(adInfo.adBaseInfo.corporationName);
                adInfoHolder.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                adInfoHolder.setAppName(adInfo.adBaseInfo.productName);
            }
            // The description is set in both branches whenever the base info exists.
            adInfoHolder.setDescription(adInfo.adBaseInfo.adDescription);
        }
    }

}
