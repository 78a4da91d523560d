/*
 * Loads interstitial-style ads through a server-to-server bidding flow on the Pangle (TTAdSdk)
 * SDK. requestBid fetches a bid token from the subclass and sends it to BidRequester with a floor
 * price. A winning response is handed to onBidWin on the main thread. Any failure goes through
 * postToBackground, which marks the bid pending, reports the error and fires the load-tracking
 * URLs. The winning adm is kept in bidAdm so that buildAdSlot can attach it to the cached
 * AdSlot.Builder. The applyAdInfo and applyExtras methods copy response metadata into adInfoHolder
 * for reporting.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲HS竞价源基类
 */
public abstract class CsjBiddingAdLoader extends AdInterstitialLoader {

    /**
     * When true, buildAdSlot calls supportRenderControl on the builder, but only on the first
     * call, because the builder is cached after that.
     */
    public boolean renderControlEnabled;
    /**
     * Written by the bid response handler and read by buildAdSlot, which attaches it with withBid
     * whenever it is non-empty.
     */
    public String bidAdm;
    /**
     * Created lazily by buildAdSlot and reused afterwards, so the screen and container sizes are
     * measured only once per loader.
     */
    private AdSlot.Builder slotBuilder;

    public CsjBiddingAdLoader(Context context, AntiAddictionBase hubContext,
                              PositionConfigBean.PositionConfigItem config,
                              AdListener5 listener5, AdViewConfig params, String posId) {
        super(context, hubContext, config, listener5, params, posId);
    }

    @Override
    public boolean isValid() {

        // Always reports valid; this loader does no expiry check of its own.
        return true;
    }

    @Override
    public void applyAdInfo() {
        // Both start as null so the finally block can tell how far parsing got before a failure.
        JSONObject bidInfoObj = null;
        JSONObject extraObj = null;
        try {
            // A result that is not a JSONObject throws ClassCastException here, which the
            // catch-all below absorbs.
            bidInfoObj = (JSONObject) getResultObject();
            if (bidInfoObj != null && bidInfoObj.has(StringCipherUtil.encode(""))) {
                // The nested object comes from a string field of the outer result, which is parsed
                // as its own JSON; two more outer fields are then copied into it.
                extraObj = new JSONObject(bidInfoObj.optString(StringCipherUtil.encode(""), StringCipherUtil.encode("")));
                extraObj.put(StringCipherUtil.encode(""), bidInfoObj.optString(StringCipherUtil.encode(""), null));
                extraObj.put(StringCipherUtil.encode(""),
                        bidInfoObj.optString(StringCipherUtil.encode(""), null));
            }
        } catch (Throwable ignore) {
            // Parsing errors are only logged. In this class getNativeAd returns null, so the
            // class-name label is set only when a subclass supplies a native ad.
            LogHelper.logError(null, StringCipherUtil.encode(""));
            if (null != getNativeAd()) {
                this.adInfoHolder.setAdPosNameLabel(getNativeAd().getClass().getName());
            }
        } finally {
            // This runs even after a parse error, so any fields already copied into extraObj still
            // reach adInfoHolder.
            if (null != extraObj) {
                this.adInfoHolder.setAuthor3(extraObj.optString(StringCipherUtil.encode(""), null));
                this.adInfoHolder.setTitle3(extraObj.optString(StringCipherUtil.encode(""), null));
                this.adInfoHolder.setDisplayName(extraObj.optString(StringCipherUtil.encode(""), null));
                this.adInfoHolder.setPath(extraObj.optString(StringCipherUtil.encode(""), null));
                this.adInfoHolder.setAuthor2(
                        extraObj.optString(StringCipherUtil.encode(""), null));
            }
            // If the holder still has no name, title3 falls back to the path value that was just
            // stored.
            if (null != bidInfoObj && TextUtils.isEmpty(this.adInfoHolder.getName())) {
                this.adInfoHolder.setTitle3(
                        this.adInfoHolder.getPath());
            }
        }
        try {
            // The SDK plugin version is best-effort; any failure leaves the nickname unset.
            adInfoHolder.setNickname(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable ignore) {
        }
    }


    /**
     * Tries three sources for the adm title in order, and the first non-empty one wins: a JSON
     * string field, then a nested object holding a JSON string with an inner object, then a plain
     * string field. A JSON error in one stage only moves on to the next.
     */
    private void extractAdm(JSONObject admObj) {
        if (admObj.has(StringCipherUtil.encode(""))) {
            try {
                String admStr = admObj.optString(StringCipherUtil.encode(""));
                JSONObject admStrObj = new JSONObject(admStr);
                String admValue = admStrObj.optString(StringCipherUtil.encode(""));
                if (!TextUtils.isEmpty(admValue)) {
                    adInfoHolder.setTitle3(admValue);
                    return;
                }
            } catch (JSONException ignore) {
            }
        }
        if (admObj.has(StringCipherUtil.encode(""))) {
            try {
                JSONObject nObj = admObj.optJSONObject(StringCipherUtil.encode(""));
                if (nObj != null) {
                    String admStr = nObj.optString(StringCipherUtil.encode(""));
                    JSONObject admStrObj = new JSONObject(admStr);
                    JSONObject admStrObjObj = admStrObj.optJSONObject(StringCipherUtil.encode(""));
                    if (admStrObjObj != null) {
                        String admValue = admStrObjObj.optString(StringCipherUtil.encode(""));
                        if (!TextUtils.isEmpty(admValue)) {
                            adInfoHolder.setTitle3(admValue);
                            return;
                        }
                    }
                }
            } catch (JSONException ignore) {
            }
        }
        try {
            String admStr = admObj.optString(StringCipherUtil.encode(""));
            if (!TextUtils.isEmpty(admStr)) {
                adInfoHolder.setTitle3(admStr);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Only String values are copied, so a missing key, a null value or a non-string value leaves
     * the holder field unchanged.
     */
    public void applyExtras(Map<String, Object> infoMap) {
        if (infoMap != null) {
            Object msgObj = infoMap.get(StringCipherUtil.encode(""));
            Object name2Obj = infoMap.get(StringCipherUtil.encode(""));
            if (msgObj instanceof String) {
                adInfoHolder.setMessage((String) msgObj);
            }
            if (name2Obj instanceof String) {
                adInfoHolder.setLegacyTitle((String) name2Obj);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public Object getNativeAd() {

        return null;
    }

    /**
     * Static bridge that lets the anonymous callback reach onBidWin on the loader instance it is
     * given.
     */
    public static void invokeSetBid(CsjBiddingAdLoader loader, String adm, Double price,
                                    String winUrls, String lossUrls) {
        loader.onBidWin(adm, price, winUrls, lossUrls);
    }

    /**
     * Static bridge that routes a failure code and message into the pending-load path.
     */
    public static void invokeBidCallback(CsjBiddingAdLoader loader, String status, String msg) {
        loader.postToBackground(status, msg);
    }

    @Override
    public void requestBid() {
        // When bidding is not allowed, the loader skips the token and the network round trip and
        // loads directly.
        if (canRequest()) {
            String bidToken = getBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                // A missing token is reported with code 504 and no bid request is sent.
                postToBackground(String.valueOf(504), StringCipherUtil.encode(""));
                return;
            }
            // The floor price is sent in hundredths of priceHint and truncated by intValue. For
            // example, 1.235 becomes 123.5, which is sent as 123. A null, zero or negative hint
            // sends 0.
            long floorPrice = 0;
            if (priceHint != null) {
                Double floorPriceD = priceHint;
                if (floorPriceD != null && floorPriceD > 0) {
                    floorPrice = BigDecimal.valueOf(floorPriceD).multiply(BigDecimal.valueOf(100.0)).intValue();
                }
            }
            BidRequester.getInstance().requestBid(bidToken, appId, codeId, sceneType,
                    getBidParams(), floorPrice, new ResultCallback5() {
                        @Override
                        public void onSuccess(Object resp) {
                            onResponse((CSJS2SBiddingBean.Resp) resp);
                        }

                        @Override
                        public void onFail(String errMsg) {
                            errMsg = TextUtils.isEmpty(errMsg) ? StringCipherUtil.encode("") : errMsg;
                            // Transport failures use code 510 and fall back to a default message
                            // when the error text is empty.
                            invokeBidCallback(CsjBiddingAdLoader.this, String.valueOf(510), errMsg);
                        }

                        public void onResponse(CSJS2SBiddingBean.Resp resp) {
                            // The response is parsed on a worker thread, and only the final
                            // callback is posted to the main thread.
                            TaskExecutor.execute(() -> {
                                String statusCode = String.valueOf(resp.getStatusCode());
                                // An empty status string is replaced with 512 before it is
                                // compared.
                                statusCode = TextUtils.isEmpty(statusCode) ? String.valueOf(512) : statusCode;
                                bidAdm = resp.getAdm();
                                // Only the success status together with a non-empty adm counts as
                                // a win; every other combination falls through to the failure
                                // callback.
                                if (StringCipherUtil.encode("").equals(statusCode) && !TextUtils.isEmpty(bidAdm)) {
                                    try {
                                        // The price is parsed through its string form, so an
                                        // unparsable value throws and turns the win into a 512
                                        // failure.
                                        final Double bidPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                                        final ProtocolStringList winUrlList = resp.getWinNoticeUrlList();
                                        final ProtocolStringList lossUrlList = resp.getLossNoticeUrlList();
                                        // The win and loss notice URL lists are serialized to JSON
                                        // array strings before they are passed to onBidWin.
                                        String winUrls = JSON.toJSONString(winUrlList);
                                        String lossUrls = JSON.toJSONString(lossUrlList);
                                        MainThreadPoster.postToMain(() -> {
                                            // bidAdm is set again on the main thread right before
                                            // onBidWin, so the field holds this response's adm
                                            // when the win is applied.
                                            bidAdm = resp.getAdm();
                                            invokeSetBid(CsjBiddingAdLoader.this, bidAdm, bidPrice, winUrls, lossUrls);
                                        });
                                        // The return prevents the failure callback below from also
                                        // firing after a win.
                                        return;
                                    } catch (Exception e) {
                                        statusCode = String.valueOf(512);
                                    }
                                }
                                final String desc = resp.getDesc();
                                final String failCode = statusCode;
                                // The response description is used as the failure message, or a
                                // default when it is empty.
                                MainThreadPoster.postToMain(() -> invokeBidCallback(CsjBiddingAdLoader.this, failCode, TextUtils.isEmpty(desc) ? StringCipherUtil.encode("") : desc));
                            });
                        }
                    });
        } else {
            loadWithoutBidding();
        }
    }

    private void postToBackground(String status, String msg) {
        Runnable runnable = () -> doLoad(status, msg);
        // The pending-load work goes through MainThreadPoster.runOrPostToMain with the flag false.
        MainThreadPoster.runOrPostToMain(runnable, false);
    }

    private void doLoad(String bidStatus, String bidMsg) {
        // Once the ad has loaded, late failures are ignored, so a duplicate callback cannot report
        // a second time.
        if (loaded) {
            return;
        }
        onBidPending();
        // Status and message are joined with a separator into one error string before the load
        // URLs are fired.
        reportBidError(bidStatus + StringCipherUtil.encode("") + bidMsg);
        reportLoad();
    }

    /**
     * The reporting callbacks below only write debug logs; the response or error object they
     * receive is not inspected.
     */
    private void reportRequestSuccess(String response) {
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    private void reportWinError(VolleyError error) {
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    private void reportSuccessCallback(String response) {
        LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
    }

    private void reportRequestError(VolleyError error) {
        LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
    }

    private void reportLossCallback(String response) {
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    private void reportLossError(VolleyError error) {
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
    }

    @Override
    public void reportShow() {
        // Show URLs are fired only when a template exists and bidding is allowed. The template is
        // a JSON array of URL strings, and each URL gets its own asynchronous request.
        if (null != showUrlTemplate && canRequest()) {
            List<String> urlList = JSON.parseArray(showUrlTemplate, String.class);
            if (null != urlList) {
                for (String url : urlList) {
                    LogHelper.logDebug(
                            StringCipherUtil.encode(""),
                            StringCipherUtil.encode("") + url);
                    ApiRequest request = (ApiRequest) StringRequest.newBuilder(SdkFacade.getApp())
                            .setUrl(url)
                            .setListener(response -> reportSuccessCallback(String.valueOf(response)))
                            .setErrorListener(CsjBiddingAdLoader.this::reportRequestError).build2();
                    request.sendAsync();
                }
            }
        }
    }

    @Override
    public void reportInitUrls() {
        // The parent's reporting runs first. Then each URL from the load template gets one
        // placeholder substituted and is requested, with results logged through the win handlers.
        super.reportInitUrls();
        List<String> urlList = JSON.parseArray(loadUrlTemplate, String.class);
        if (null != urlList) {
            for (String url : urlList) {
                url = url.replace(StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""));
                LogHelper.logDebug(
                        logTag + StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + url);
                ApiRequest request = (ApiRequest) StringRequest.newBuilder(SdkFacade.getApp())
                        .setUrl(url)
                        .setListener(response -> reportRequestSuccess(String.valueOf(response)))
                        .setErrorListener(CsjBiddingAdLoader.this::reportWinError).build2();
                request.sendAsync();
            }
        }
    }

    @Override
    public void reportLoad() {
        // This uses the same load template as reportInitUrls, but substitutes three placeholders
        // and logs through the loss handlers.
        if (null != loadUrlTemplate && canRequest()) {
            String bidSrc;
            AdLoader loader = appInfoProvider;
            // Maps the provider's source type onto one of five bid-source labels. An unknown type
            // or a missing provider leaves the label empty, so the placeholder is cleared rather
            // than left in the URL.
            if (loader != null) {
                String sourceType = loader.getSourceType();
                if (sourceType.equals(StringCipherUtil.encode(""))) {
                    bidSrc = StringCipherUtil.encode("");
                } else if (sourceType.equals(StringCipherUtil.encode(""))) {
                    bidSrc = StringCipherUtil.encode("");
                } else if (sourceType.equals(StringCipherUtil.encode(""))) {
                    bidSrc = StringCipherUtil.encode("");
                } else if (sourceType.equals(StringCipherUtil.encode(""))) {
                    bidSrc = StringCipherUtil.encode("");
                } else if (sourceType.equals(StringCipherUtil.encode(""))) {
                    bidSrc = StringCipherUtil.encode("");
                } else {
                    bidSrc = "";
                }
            } else {
                bidSrc = "";
            }
            List<String> urlList = JSON.parseArray(loadUrlTemplate, String.class);
            if (null != urlList) {
                for (String url : urlList) {
                    // Placeholders are replaced in turn: a fixed value, the current load count,
                    // then the bid-source label.
                    url =
                            url.replace(StringCipherUtil.encode(""),
                                    StringCipherUtil.encode(""))
                                    .replace(StringCipherUtil.encode(""),
                                            String.valueOf(getLoadCount()))
                                    .replace(StringCipherUtil.encode(
                                            ""), bidSrc);
                    LogHelper.logDebug(
                            logTag + StringCipherUtil.encode(""),
                            StringCipherUtil.encode("")
                                    + String.valueOf(getLoadCount()) +
                                    StringCipherUtil.encode("") + bidSrc +
                                    StringCipherUtil.encode("") + url);
                    ApiRequest request = (ApiRequest) StringRequest.newBuilder(SdkFacade.getApp())
                            .setUrl(url)
                            .setListener(response -> reportLossCallback(String.valueOf(response)))
                            .setErrorListener(CsjBiddingAdLoader.this::reportLossError).build2();
                    request.sendAsync();
                }
            }
        }
    }

    @SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
    public JSONObject parseJsonResponse(Object response) throws Throwable {
        final long startTime = System.currentTimeMillis();
        JSONObject result;
        result = (JSONObject) CallDispatcher.dispatch(StringCipherUtil.encode(""), response);
        final long endTime = System.currentTimeMillis();
        LogHelper.logDebug(StringCipherUtil.encode(""),
                StringCipherUtil.encode("") +
                        (result != null ? StringCipherUtil.encode("") : StringCipherUtil.encode("")) +
                        StringCipherUtil.encode("") + (endTime - startTime)
                        + StringCipherUtil.encode(""));
        return result;
    }


    @Override
    public void release() {
        // Nothing beyond the parent's cleanup is released here; the cached slotBuilder and bidAdm
        // stay set.
        super.release();
    }

    @SuppressWarnings("WeakerAccess")
    public TTAdNative createTtAdNative() {
        // A new TTAdNative is created from the SDK's ad manager for this loader's context on each
        // call.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public boolean isBidping() {

        // Always reports that this loader bids, which routes it through requestBid.
        return true;
    }

    @SuppressWarnings("SameReturnValue")
    public abstract String getBidToken();

    public void applySlotExtras(AdSlot.Builder slotBuilder) {
        // The prime rit and load sequence are attached only while preload is enabled globally.
        if (AdPositionManager2.getInstance().isPreloadEnabled()) {
            slotBuilder.setPrimeRit(primeRit);
            slotBuilder.setAdloadSeq(adloadSeq);
        }
    }

    public AdSlot buildAdSlot() {
        // The builder is built once. Later calls skip size measurement and only refresh the bid
        // fields below.
        if (null == slotBuilder) {
            // Image size is given in pixels and express-view size in dp. For example, a 1080x1920
            // px screen at density 3 gives 360x640 dp.
            int screenWidth = ScreenUtils.getAppScreenWidth();
            int screenHeight = ScreenUtils.getAppScreenHeight();
            slotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                    .setUserID(getUserId())
                    .setMediaExtra(buildExtraInfo(true))
                    // 用来标识横竖版广告，1 代表竖版广告，2 代表横版广告
                    .setOrientation(1);
            applySlotExtras(slotBuilder);
            if (renderControlEnabled) {
                slotBuilder.supportRenderControl();
            }
            // For splash ads, the container's measured size replaces the screen size. A container
            // with zero width or height, such as one not yet laid out, keeps the screen size
            // instead.
            if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
                final ViewGroup adContainerView = params.getContainer();
                if (null != adContainerView) {
                    final int adContainerWidth = adContainerView.getWidth();
                    final int adContainerHeight = adContainerView.getHeight();
                    if (adContainerWidth > 0 && adContainerHeight > 0) {
                        slotBuilder.setImageAcceptedSize(adContainerWidth, adContainerHeight);
                        slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(adContainerWidth), SizeUtils.px2dp(adContainerHeight));
                    } else {
                        slotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                        slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    }
                }
            }
        }
        // The bid adm is attached on every call where it is set, and media extra is rebuilt with
        // it, so a bid that arrives after the first build still reaches the SDK.
        if (!TextUtils.isEmpty(bidAdm)) {
            slotBuilder.withBid(bidAdm);
            slotBuilder.setMediaExtra(buildExtraInfo(true));
        }
        return slotBuilder.build();
    }
}
