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

    public boolean renderControlEnabled;
    public String bidAdm;
    private AdSlot.Builder slotBuilder;

    public CsjBiddingAdLoader(Context context, AntiAddictionBase hubContext,
                              PositionConfigBean.PositionConfigItem config,
                              AdListener5 listener5, AdViewConfig viewConfig, String posId) {
        super(context, hubContext, config, listener5, viewConfig, posId);
    }

    @Override
    public boolean isValid() {

        return true;
    }

    @Override
    public void applyBidInfo() {
        JSONObject bidInfoObj = null;
        JSONObject extraObj = null;
        try {
            bidInfoObj = (JSONObject) getRawResponse();
            if (bidInfoObj != null && bidInfoObj.has(StringCipherUtil.encode(""))) {
                extraObj = new JSONObject(bidInfoObj.optString(StringCipherUtil.encode(""), StringCipherUtil.encode("")));
                extraObj.put(StringCipherUtil.encode(""), bidInfoObj.optString(StringCipherUtil.encode(""), null));
                extraObj.put(StringCipherUtil.encode(""),
                        bidInfoObj.optString(StringCipherUtil.encode(""), null));
            }
        } catch (Throwable ignore) {
            LogHelper.logError(null, StringCipherUtil.encode(""));
            if (null != getNativeAd()) {
                this.positionConfig.setAdPosNameLabel(getNativeAd().getClass().getName());
            }
        } finally {
            if (null != extraObj) {
                this.positionConfig.setAuthor3(extraObj.optString(StringCipherUtil.encode(""), null));
                this.positionConfig.setTitle3(extraObj.optString(StringCipherUtil.encode(""), null));
                this.positionConfig.setDisplayName(extraObj.optString(StringCipherUtil.encode(""), null));
                this.positionConfig.setPath(extraObj.optString(StringCipherUtil.encode(""), null));
                this.positionConfig.setAuthor2(
                        extraObj.optString(StringCipherUtil.encode(""), null));
            }
            if (null != bidInfoObj && TextUtils.isEmpty(this.positionConfig.getName())) {
                this.positionConfig.setTitle3(
                        this.positionConfig.getPath());
            }
        }
        try {
            positionConfig.setNickname(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable ignore) {
        }
    }


    private void extractAdm(JSONObject admObj) {
        if (admObj.has(StringCipherUtil.encode(""))) {
            try {
                String admStr = admObj.optString(StringCipherUtil.encode(""));
                JSONObject admStrObj = new JSONObject(admStr);
                String admValue = admStrObj.optString(StringCipherUtil.encode(""));
                if (!TextUtils.isEmpty(admValue)) {
                    positionConfig.setTitle3(admValue);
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
                            positionConfig.setTitle3(admValue);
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
                positionConfig.setTitle3(admStr);
            }
        } catch (Exception ignore) {
        }
    }

    public void applyExtras(Map<String, Object> infoMap) {
        if (infoMap != null) {
            Object msgObj = infoMap.get(StringCipherUtil.encode(""));
            Object name2Obj = infoMap.get(StringCipherUtil.encode(""));
            if (msgObj instanceof String) {
                positionConfig.setMessage((String) msgObj);
            }
            if (name2Obj instanceof String) {
                positionConfig.setLegacyTitle((String) name2Obj);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public Object getNativeAd() {

        return null;
    }

    public static void invokeSetBid(CsjBiddingAdLoader loader, String adm, Double price,
                                    String winUrls, String lossUrls) {
        loader.setBid(adm, price, winUrls, lossUrls);
    }

    public static void invokeBidCallback(CsjBiddingAdLoader loader, String status, String msg) {
        loader.postToBackground(status, msg);
    }

    @Override
    public void requestBidding() {
        if (canRequest()) {
            String bidToken = getBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                postToBackground(String.valueOf(504), StringCipherUtil.encode(""));
                return;
            }
            long floorPrice = 0;
            if (getBidInfo() != null) {
                Double floorPriceD = getBidInfo().getPrice();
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
                            invokeBidCallback(CsjBiddingAdLoader.this, String.valueOf(510), errMsg);
                        }

                        public void onResponse(CSJS2SBiddingBean.Resp resp) {
                            BackgroundRunner.execute(() -> {
                                String statusCode = String.valueOf(resp.getStatusCode());
                                statusCode = TextUtils.isEmpty(statusCode) ? String.valueOf(512) : statusCode;
                                bidAdm = resp.getAdm();
                                if (StringCipherUtil.encode("").equals(statusCode) && !TextUtils.isEmpty(bidAdm)) {
                                    try {
                                        final Double bidPrice = Double.parseDouble(String.valueOf(resp.getPrice()));
                                        final ProtocolStringList winUrlList = resp.getWinNoticeUrlList_2();
                                        final ProtocolStringList lossUrlList = resp.getLossNoticeUrlList_2();
                                        String winUrls = JSON.toJSONString(winUrlList);
                                        String lossUrls = JSON.toJSONString(lossUrlList);
                                        MainThreadPoster.postToMain(() -> {
                                            bidAdm = resp.getAdm();
                                            invokeSetBid(CsjBiddingAdLoader.this, bidAdm, bidPrice, winUrls, lossUrls);
                                        });
                                        return;
                                    } catch (Exception e) {
                                        statusCode = String.valueOf(512);
                                    }
                                }
                                final String desc = resp.getDesc();
                                final String failCode = statusCode;
                                MainThreadPoster.postToMain(() -> invokeBidCallback(CsjBiddingAdLoader.this, failCode, TextUtils.isEmpty(desc) ? StringCipherUtil.encode("") : desc));
                            });
                        }
                    });
        } else {
            reportNoBidToken();
        }
    }

    private void postToBackground(String status, String msg) {
        Runnable runnable = () -> doLoad(status, msg);
        MainThreadPoster.runOrPostToMain(runnable, false);
    }

    private void doLoad(String bidStatus, String bidMsg) {
        if (loaded) {
            return;
        }
        prepareLoad();
        executeLoad(bidStatus + StringCipherUtil.encode("") + bidMsg);
        reportBidResults();
    }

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
    public void reportSuccessUrls() {
        if (null != successUrlsJson && canRequest()) {
            List<String> urlList = JSON.parseArray(successUrlsJson, String.class);
            if (null != urlList) {
                for (String url : urlList) {
                    LogHelper.logDebug(
                            StringCipherUtil.encode(""),
                            StringCipherUtil.encode("") + url);
                    ApiRequest request = (ApiRequest) NetRequest.newBuilder(SdkFacade.getApp())
                            .setUrl(url)
                            .setListener(CsjBiddingAdLoader.this::reportSuccessCallback)
                            .setErrorListener(CsjBiddingAdLoader.this::reportRequestError).build2();
                    request.sendAsync();
                }
            }
        }
    }

    @Override
    public void reportInitUrls() {
        super.reportInitUrls();
        List<String> urlList = JSON.parseArray(initUrlsJson, String.class);
        if (null != urlList) {
            for (String url : urlList) {
                url = url.replace(StringCipherUtil.encode(""),
                        StringCipherUtil.encode(""));
                LogHelper.logDebug(
                        logTag + StringCipherUtil.encode(""),
                        StringCipherUtil.encode("") + url);
                ApiRequest request = (ApiRequest) NetRequest.newBuilder(SdkFacade.getApp())
                        .setUrl(url)
                        .setListener(CsjBiddingAdLoader.this::reportRequestSuccess)
                        .setErrorListener(CsjBiddingAdLoader.this::reportWinError).build2();
                request.sendAsync();
            }
        }
    }

    @Override
    public void reportBidResults() {
        if (null != initUrlsJson && canRequest()) {
            String bidSrc;
            AdLoader loader = adLoader;
            if (loader != null) {
                String sourceType = loader.getSource().getSourceType();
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
            List<String> urlList = JSON.parseArray(initUrlsJson, String.class);
            if (null != urlList) {
                for (String url : urlList) {
                    url =
                            url.replace(StringCipherUtil.encode(""),
                                    StringCipherUtil.encode(""))
                                    .replace(StringCipherUtil.encode(""),
                                            String.valueOf(loadCount))
                                    .replace(StringCipherUtil.encode(
                                            ""), bidSrc);
                    LogHelper.logDebug(
                            logTag + StringCipherUtil.encode(""),
                            StringCipherUtil.encode("")
                                    + String.valueOf(loadCount) +
                                    StringCipherUtil.encode("") + bidSrc +
                                    StringCipherUtil.encode("") + url);
                    ApiRequest request = (ApiRequest) NetRequest.newBuilder(SdkFacade.getApp())
                            .setUrl(url)
                            .setListener(CsjBiddingAdLoader.this::reportLossCallback)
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
    public void onRelease() {
        super.onRelease();
    }

    @SuppressWarnings("WeakerAccess")
    public TTAdNative createTtAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public boolean isBidSupported() {

        return true;
    }

    @SuppressWarnings("SameReturnValue")
    public abstract String getBidToken();

    public void applySlotExtras(AdSlot.Builder slotBuilder) {
        if (AdPositionManager2.getInstance().isPreloadEnabled()) {
            slotBuilder.setPrimeRit(primeRit);
            slotBuilder.setAdloadSeq(adloadSeq);
        }
    }

    public AdSlot buildAdSlot() {
        if (null == slotBuilder) {
            int screenWidth = ScreenUtils.getAppScreenWidth();
            int screenHeight = ScreenUtils.getAppScreenHeight();
            slotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                    .setUserID(getUserId())
                    .setMediaExtra(getMediaExtra())
                    // 用来标识横竖版广告，1 代表竖版广告，2 代表横版广告
                    .setOrientation(1);
            applySlotExtras(slotBuilder);
            if (renderControlEnabled) {
                slotBuilder.supportRenderControl();
            }
            if (getAdSourceType() == AdSourceType.SPLASH && viewConfig != null) {
                final ViewGroup adContainerView = viewConfig.getContainer();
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
        if (!TextUtils.isEmpty(bidAdm)) {
            slotBuilder.withBid(bidAdm);
            slotBuilder.setMediaExtra(getMediaExtra());
        }
        return slotBuilder.build();
    }
}
