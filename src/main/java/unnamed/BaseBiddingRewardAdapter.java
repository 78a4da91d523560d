/*
 * Loads rewarded-video ads through the GDT SDK, running a server-to-server bid first when the ad
 * type is 5 and the configured bid type is 1. requestBid either starts startBidding on a
 * background task or clears the bid fields and calls load directly. The bid callbacks move to the
 * main thread, then either store the token and price through reportBidPrice or report a failure
 * code. bidToken, serverBidPrice and levelValue are read later by onPriceReceived and reportShow,
 * whose URL templates are filled by string replacement and sent as asynchronous Volley requests.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告加载类。
 */
public abstract class BaseBiddingRewardAdapter extends AdInterstitialLoader {
    // 上报链接中的占位符
    private static final String pricePlaceholder = StringCipherUtil.decode("");
    /**
     * In sendBidReport, pricePlaceholder receives the fail reason, valuePlaceholder the price and
     * countPlaceholder the state. In reportShow, pricePlaceholder receives the price times 100 and
     * levelPlaceholder the level.
     */
    private static final String levelPlaceholder = StringCipherUtil.decode("");
    private static final String valuePlaceholder = StringCipherUtil.decode("");
    private static final String countPlaceholder = StringCipherUtil.decode("");
    /**
     * Weak cache for getActivity, so the adapter does not keep an Activity alive; it is refilled
     * whenever it is empty or its referent has been cleared.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Read once at construction. The value 1 selects server bidding, but most paths also require
     * getAdType() == 5; isBidding checks only this field.
     */
    public final int biddingMode = AdPositionManager2.getInstance().getBidType();
    /** The server bid's token and price, which the load hands to the SDK. */
    public String bidToken;
    /**
     * Set by reportBidPrice to the bid's price divided by 100, and cleared in requestBid before
     * each non-bidding load.
     */
    public Double serverBidPrice;
    /** The price level the win notice names (0: none). */
    public int levelValue;

    public BaseBiddingRewardAdapter(Context context, AntiAddictionBase antiAddictionBase,
                                    PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdListener5 adListener5, AdViewConfig adViewConfig, String tag) {
        super(context, antiAddictionBase, positionConfigItem, adListener5, adViewConfig, tag);
        // Primes activityRef so a later getActivity call can return the cached activity.
        getActivity();
    }

    /**
     * Stores the token and price on the adapter before passing the same values to onBidWin, so the
     * later load and onPriceReceived can find them.
     */
    public static void reportBidPrice(BaseBiddingRewardAdapter adLoader, String diagnosticHeader, Double bidPrice, String bidId, String creativeId) {
        adLoader.bidToken = diagnosticHeader;
        adLoader.serverBidPrice = bidPrice;
        adLoader.onBidWin(diagnosticHeader, bidPrice, bidId, creativeId);
    }

    /**
     * Error listener of the show request sent by reportShow; it writes one debug line under
     * logTag.
     */
    private void reportRequestError(final VolleyError error) {
        LogHelper.logDebug(logTag, StringCipherUtil.decode(""));
    }

    /**
     * Used when no buyer id is available: it replaces bidToken with a fixed decoded value and
     * loads without a server bid.
     */
    private void fallbackLoad() {
        bidToken = StringCipherUtil.decode("");
        loadWithoutBidding();
    }

    /**
     * Runs on TaskExecutor. The buyer id comes from the GDT manager with an empty option map, and
     * an empty id sends control back to the main thread for fallbackLoad.
     */
    private void startBidding() {
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<String, Object>());
        if (TextUtils.isEmpty(buyerId)) {
            MainThreadPoster.postToMain(this::fallbackLoad);
            return;
        }
        // Each result, success or failure, is re-posted to the main thread before it touches
        // adapter state.
        GdtBiddingClient.getInstance().requestBid(getPosId(), codeId, buyerId, getSessionId(), getRequestId(), new ResultCallback5<GDTS2SBiddingBean.Resp>() {
            // Shared exit for the transport-failure path and the unusable-response path; it posts
            // onBidAccepted to the main thread with the code and message.
            private void reportBidResult(String diagnosticId, String symbolicName) {
                MainThreadPoster.postToMain(() -> onBidAccepted(diagnosticId, symbolicName));
            }

            // Reached only through reportBidResult, so it runs when no usable bid was obtained. It
            // calls onBidPending, passes the joined code and message to applyBidToken, and sends
            // the load report with an empty price, reason 0 (sent as empty) and state 4.
            private void onBidAccepted(String code, String message) {
                onBidComplete(BaseBiddingRewardAdapter.this);
                applyBidToken(BaseBiddingRewardAdapter.this, code + StringCipherUtil.decode("") + message);
                sendBidReport("", 0, 4);
            }

            // The do-while(false) lets each check break out at its first failure and land on the
            // shared failure handling below.
            private void handleBidResponse(GDTS2SBiddingBean.Resp bidResp) {
                String bidToken = bidResp.getToken();
                List<GDTS2SBiddingBean.SeatBid> listBid = bidResp.getSeatbidList();
                boolean parseSeatBidFail = false;
                do {
                    // An empty seat list or an empty bid list both count as a failed parse.
                    if (listBid.isEmpty()) {
                        parseSeatBidFail = true;
                        break;
                    }
                    List<GDTS2SBiddingBean.Bid> bids = listBid.get(0).getBidList();
                    if (bids.isEmpty()) {
                        parseSeatBidFail = true;
                        break;
                    }
                    // Only the first bid of the first seat is used; any other seats or bids are
                    // ignored.
                    GDTS2SBiddingBean.Bid bid = bids.get(0);
                    if (String.valueOf(bid.getPrice()) == null) {
                        parseSeatBidFail = true;
                        break;
                    }
                    // 上报价格
                    try {
                        // The raw price is divided by 100, so a bid price of 1234 becomes 12.34 in
                        // serverBidPrice.
                        Double bidPrice = bid.getPrice() / 100.0;
                        // The bid's getNurl and getLurl values are passed on as the bidId and
                        // creativeId arguments of reportBidPrice.
                        String bidId = bid.getNurl();
                        String creativeId = bid.getLurl();
                        reportBidPrice(BaseBiddingRewardAdapter.this, bidToken, bidPrice, bidId, creativeId);
                    } catch (Exception e) {
                        parseSeatBidFail = true;
                        break;
                    }
                } while (false);

                if (parseSeatBidFail) {
                    // 无有效价格信息
                    String reason = String.valueOf(512);
                    String bidReason = StringCipherUtil.decode("");
                    // The nbr value picks one suffix to append to bidReason. An nbr that matches
                    // none of the branches keeps the base text but still replaces the code.
                    if (!TextUtils.isEmpty(bidResp.getNbr())) {
                        reason = bidResp.getNbr();
                        if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        } else if (StringCipherUtil.decode("").equals(reason)) {
                            bidReason += StringCipherUtil.decode("");
                        }
                    }
                    // Only the failure path reports here; a successful parse has already handed
                    // its result to reportBidPrice.
                    reportBidResult(reason, bidReason);
                }
            }

            // Parsing is posted to the main thread, so the adapter fields written by
            // reportBidPrice are only changed there.
            public void onBidResponse(GDTS2SBiddingBean.Resp bidResp) {
                MainThreadPoster.postToMain(() -> handleBidResponse(bidResp));
            }

            @Override
            public void onFail(String message) {
                // A request-level failure is reported with code 510 and the client's message.
                reportBidResult(String.valueOf(510), message);
            }

            @Override
            public void onSuccess(GDTS2SBiddingBean.Resp oRef) {
                GDTS2SBiddingBean.Resp bidResp = oRef;
                onBidResponse(bidResp);
            }
        });
    }

    /**
     * Error listener of the load report sent by sendBidReport, also reached through applyBidToken;
     * it only writes a debug line.
     */
    private void reportBidError(final VolleyError error) {
        LogHelper.logDebug(logTag + StringCipherUtil.decode(""), StringCipherUtil.decode(""));
    }

    /**
     * Success listener of the show request in reportShow; it logs one debug line.
     */
    private void reportRequestSuccess(String message) {
        LogHelper.logDebug(logTag, StringCipherUtil.decode(""));
    }

    /**
     * Success listener of the load-report request in sendBidReport; it logs one debug line.
     */
    private void reportAdFailure(String message) {
        LogHelper.logDebug(logTag + StringCipherUtil.decode(""), StringCipherUtil.decode(""));
    }

    /**
     * Static bridge used by the bid callback; it forwards the joined code and message to
     * reportBidError.
     */
    public static void applyBidToken(BaseBiddingRewardAdapter adLoader, String bidToken) {
        adLoader.reportBidError(bidToken);
    }

    /**
     * Static bridge used by the bid callback; it forwards to onBidPending.
     */
    public static void onBidComplete(BaseBiddingRewardAdapter adLoader) {
        adLoader.onBidPending();
    }

    @Override
    public void onBiddingFail(final AdLoader adLoader) {
        super.onBiddingFail(adLoader);
        // Nothing is reported when requests are not allowed or when bidding mode 1 is active.
        // Otherwise subclasses get one of two decoded tokens, chosen by comparing the other
        // loader's source name, together with this adapter's rank.
        if (!canRequest() || isBidding()) {
            return;
        }
        onBidResult(adLoader.getSourceName().equals(StringCipherUtil.decode(""))
                ? StringCipherUtil.decode("") : StringCipherUtil.decode(""), this.rank);
    }

    /**
     * Assumes the ad source is an SdkInitializer; any other source type makes this cast throw
     * ClassCastException.
     */
    public String getPosId() {
        // 请求竞价所用的广告位 id
        return ((SdkInitializer) this.getAdSource()).getAppId();
    }

    /**
     * For type 5 with mode 1, the price argument is ignored and serverBidPrice is used, if set.
     * For type 5 otherwise, -1 leaves the price untouched and 1500 becomes 15.0. Other types parse
     * priceText, and unparsable text leaves the price unchanged.
     */
    public void onPriceReceived(int price, String priceText) {
        if (getAdType() == 5) {
            if (biddingMode == 1) {
                if (serverBidPrice != null) {
                    setPrice(serverBidPrice);
                }
            } else if (price != -1) {
                setPrice(price / 100.0);
            }
        } else {
            try {
                this.setPrice(Double.valueOf(priceText));
            } catch (Exception e) {
            }
        }
    }

    public boolean hasActivity() {
        return this.getActivity() != null;
    }

    /**
     * Lookup order: the cached activity, then the activity behind context, then the top activity.
     * The result is cached even when it is null, so a later call retries the lookup.
     */
    public Activity getActivity() {
        Activity topActivity = null;
        if (activityRef != null && activityRef.get() != null) {
            topActivity = activityRef.get();
        } else {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity != null) {
                topActivity = activity;
            } else {
                topActivity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<Activity>(topActivity);
        }
        return topActivity;
    }

    @Override
    public void requestBid() {
        // With type 5 and mode 1 the bid runs off the main thread and the load happens later
        // through the bid callbacks. Every other case clears the previous bid's token and price so
        // onPriceReceived cannot reuse them, then loads directly.
        if (getAdType() == 5) {
            if (biddingMode == 1) {
                TaskExecutor.execute(this::startBidding);
            } else {
                this.bidToken = null;
                this.serverBidPrice = null;
                this.load();
            }
        } else {
            this.bidToken = null;
            this.serverBidPrice = null;
            this.load();
        }

    }

    @Override
    public boolean isBidding() {
        // Mode 1 alone decides this, whatever the ad type.
        if (biddingMode == 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns early without a load template, and sends only for type 5 in mode 1. A failReason of
     * 0 is written as empty. Because the filled URL is written back to loadUrlTemplate, a later
     * call finds the placeholders already replaced.
     */
    public void sendBidReport(String price, int failReason, int state) {
        if (this.loadUrlTemplate == null) {
            return;
        }
        if (getAdType() == 5) {
            if (biddingMode == 1) {
                String strFailReason = failReason == 0 ? "" : String.valueOf(failReason);
                LogHelper.logDebug(logTag + StringCipherUtil.decode(""), StringCipherUtil.decode("") + this.loadUrlTemplate + StringCipherUtil.decode("") + pricePlaceholder + StringCipherUtil.decode("") + strFailReason + StringCipherUtil.decode("") + valuePlaceholder + StringCipherUtil.decode("") + price + StringCipherUtil.decode("") + countPlaceholder + StringCipherUtil.decode("") + state);
                this.loadUrlTemplate = this.loadUrlTemplate.replace(pricePlaceholder, strFailReason).replace(valuePlaceholder, price).replace(countPlaceholder, String.valueOf(state));
                LogHelper.logDebug(logTag + StringCipherUtil.decode(""), StringCipherUtil.decode("") + failReason + StringCipherUtil.decode("") + this.loadUrlTemplate);
                StringRequest request = (StringRequest) StringRequest.newBuilder(SdkFacade.getApp())
                        .setUrl(this.loadUrlTemplate)
                        .setListener(response -> this.reportAdFailure(String.valueOf(response)))
                        .setErrorListener((VolleyError error) -> this.reportBidError(error))
                        .build2();
                request.sendAsync();
            }
        }

    }

    @Override
    public void reportShow() {
        // The show report is sent only when a show template exists, the ad type is 5 and bidding
        // mode is 1.
        if (this.showUrlTemplate != null && getAdType() == 5) {
            if (biddingMode == 1) {
                // BigDecimal keeps the cents exact: a price of 12.34 becomes "1234.00", whereas
                // double multiplication could produce a long fractional tail.
                String price = BigDecimal.valueOf(this.getPrice()).multiply(BigDecimal.valueOf(100L)).toString();
                this.showUrlTemplate = this.showUrlTemplate.replace(pricePlaceholder, price);
                // A levelValue of 0 fills the level slot with an empty string.
                this.showUrlTemplate = this.showUrlTemplate.replace(levelPlaceholder, this.levelValue == 0 ? "" : String.valueOf(this.levelValue));
                LogHelper.logDebug(logTag, StringCipherUtil.decode("") + this.levelValue + StringCipherUtil.decode("") + this.showUrlTemplate);
                StringRequest request = (StringRequest) StringRequest.newBuilder(SdkFacade.getApp())
                        .setUrl(this.showUrlTemplate)
                        .setListener(response -> this.reportRequestSuccess(String.valueOf(response)))
                        .setErrorListener((VolleyError error) -> this.reportRequestError(error))
                        .build2();
                request.sendAsync();
            }
        }

    }

    @Override
    public void reportLoad() {
        // The load report puts the MD5 of the source name in the price slot, the rank in the
        // fail-reason slot and state 1.
        this.sendBidReport(AdTokenFormatter.md5(appInfoProvider.getSourceName()), rank, 1);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceResolver.resolveSourceType(this);
    }

    /**
     * Receives the token chosen in onBiddingFail together with the rank.
     */
    public abstract void onBidResult(String bidToken, int rank);

    /**
     * Called from onBiddingSuccess when this adapter is not in bidding mode 1 and requests are
     * allowed.
     */
    public abstract void onBidFailed();

    /**
     * Dispatches on a decoded key and times the call in milliseconds. A non-null result must be a
     * JSONObject or the cast throws; a null result returns null.
     */
    public JSONObject parseResponse(Object selectStrategy) throws Throwable {
        LogHelper.logDebug(logTag, StringCipherUtil.decode(""));
        long startTime = System.currentTimeMillis();
        Object result = Dispatcher.dispatch(StringCipherUtil.decode(""), selectStrategy);
        long endTime = System.currentTimeMillis();
        JSONObject json;
        if (result != null) {
            json = (JSONObject) result;
        } else {
            json = null;
        }

        LogHelper.logDebug(StringCipherUtil.decode(""), StringCipherUtil.decode("") + StringCipherUtil.decode(result != null ? "" : "") + StringCipherUtil.decode("") + (endTime - startTime) + StringCipherUtil.decode(""));
        return json;
    }

    public RewardVideoAD createRewardVideoAd(Context context, String placementId, RewardVideoADListener rewardVideoADListener, String adUnitId) {
        Boolean videoOption = (Boolean) null;
        // Muted value 0 leaves the flag null, 1 gives false and any other value gives true. A null
        // flag picks the constructor without the flag, or passes true when an ad unit id is
        // present.
        switch (adInfo.getMuted()) {
            case 0:
                break;
            case 1: {
                videoOption = false;
                break;
            }
            default: {
                videoOption = true;
                break;
            }
        }
        RewardVideoAD ad;
        // An empty adUnitId selects the constructors that take no unit id.
        if (!TextUtils.isEmpty(adUnitId)) {
            if (videoOption != null) {
                ad = new RewardVideoAD(context, placementId,
                        rewardVideoADListener, videoOption, adUnitId);
            } else {
                ad = new RewardVideoAD(context, placementId,
                        rewardVideoADListener, true, adUnitId);
            }
        } else {
            if (videoOption != null) {
                ad = new RewardVideoAD(context, placementId,
                        rewardVideoADListener, videoOption);
            } else {
                ad = new RewardVideoAD(context, placementId,
                        rewardVideoADListener);
            }
        }
        // Every ad carries server-side verification data: the user id and the extra info built
        // with true.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.
                Builder().
                setUserId(this.getUserId()).
                setCustomData(this.buildExtraInfo(true)).
                build();
        ad.setServerSideVerificationOptions(options);
        return ad;
    }

    @Override
    public boolean supportsBidding() {
        // Returns true for every instance, whatever the bidding mode.
        return true;
    }

    public void notifyError(int code, String message) {
        // 支持错误回调的监听器会收到错误码和错误信息
        if (this.adListener != null) {
            // Listeners that implement AdErrorCallback get the code and message together; plain
            // listeners get only the message through onAdFailed.
            if (this.adListener instanceof AdErrorCallback) {
                AdErrorCallback errorCallback = (AdErrorCallback) this.adListener;
                errorCallback.onAdError(new ValueItem(code, message));
            } else {
                this.adListener.onAdFailed(message);
            }
        }
    }

    @Override
    public void onBiddingSuccess(final AdLoader adLoader) {
        super.onBiddingSuccess(adLoader);
        // Same guard as onBiddingFail; only non-bidding adapters that may still request call
        // onBidFailed.
        if (!canRequest() || isBidding()) {
            return;
        }
        this.onBidFailed();
    }

    @Override
    public void applyAdInfo() {
        // Builds info from the result JSON. A nested object is parsed from one string field, and
        // the user value falls back to that nested object when the top-level field is empty.
        JSONObject info = null;
        try {
            JSONObject thisJson = (JSONObject) this.getResultObject();
            if (thisJson != null) {
                info = new JSONObject();
                String userJson = thisJson.optString(StringCipherUtil.decode(""), null);
                info.put(StringCipherUtil.decode(""), thisJson.optString(StringCipherUtil.decode(""), null));
                info.put(StringCipherUtil.decode(""), thisJson.optString(StringCipherUtil.decode(""), null));
                JSONObject json = new JSONObject(thisJson.optString(StringCipherUtil.decode(""), StringCipherUtil.decode("")));
                info.put(StringCipherUtil.decode(""), json.optString(StringCipherUtil.decode(""), null));
                info.put(StringCipherUtil.decode(""), json.optString(StringCipherUtil.decode(""), null));
                if (TextUtils.isEmpty(userJson)) {
                    JSONObject userObj = json.optJSONObject(StringCipherUtil.decode(""));
                    if (userObj != null) {
                        userJson = userObj.optString(StringCipherUtil.decode(""));
                    }
                }
                info.put(StringCipherUtil.decode(""), userJson);
            }

            if (SdkFacade.isDebugMode()) {
                LogHelper.logInfo(logTag, StringCipherUtil.decode("") + (info != null ? info.toString() : StringCipherUtil.decode("")));
            }

        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.logError(null, StringCipherUtil.decode(""));
        } finally {
            // The finally block copies whatever info holds into adInfoHolder, even after an
            // exception, and skips the copy only when the result object was null or the exception
            // came before info was created.
            if (info != null) {
                adInfoHolder.setAppId(info.optString(StringCipherUtil.decode(""), null));
                adInfoHolder.setAppName(info.optString(StringCipherUtil.decode(""), null));
                adInfoHolder.setAdSourceId(info.optString(StringCipherUtil.decode(""), null));
                adInfoHolder.setIconUrl(info.optString(StringCipherUtil.decode(""), null));
                adInfoHolder.setDescription(info.optString(StringCipherUtil.decode(""), null));
            }
        }

        // Kept in its own try, so a failure reading the plugin version neither stops nor is
        // reported with the fields above.
        try {
            adInfoHolder.setSdkVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable t2) {
        }
    }


    public void applyExtras(Map<String, Object> map) {
        if (map != null) {
            // Only a String value under the decoded key is stored; any other type, or a null map,
            // leaves the extra info unchanged.
            Object Object = map.get(StringCipherUtil.decode(""));
            if (Object instanceof String) {
                adInfoHolder.setExtraInfo((String) Object);
            }
        }

    }

    /**
     * The literals used elsewhere in this class match these constants: 5 for the ad type, 1 for
     * the bidding mode, -1 for an unset price and 4 for the failure-report state.
     */
    public interface AdConstants {
        int MODE_BIDDING = 1;
        int PRICE_UNSET = -1;
        int STATE_FAILED = 3;
        int STATE_LOADED = 2;
        int STATE_SHOWN = 4;
        int TYPE_BIDDING_AD = 5;
    }
}
