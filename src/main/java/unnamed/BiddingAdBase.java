/*
 * Adds server-to-server bidding to an interstitial loader. requestBid either loads without bidding
 * when canRequest is false, or asks S2SBiddingClient for a bid on a TaskExecutor thread. The reply
 * is moved to the main thread and the first seat's first bid is parsed: a price goes to onBidWin,
 * and any other outcome runs onBidPending, reportBidError and reportLoad. reportLoad and
 * reportShow fill placeholders in URL templates, encrypting the price with the app key, and send
 * the URL asynchronously. handleResult retries a LoadResult on the main looper until a fixed
 * limit, and applyAdInfo copies the loaded material into adInfoHolder.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.sdk.base.models.rtb.AdPrivacy;
import com.sigmob.sdk.base.models.rtb.MaterialMeta;
import com.sigmob.windad.WindAds;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * The report and bid paths cast getAdSource() to WindAdsAdapter to read the app key and app id, so
 * every concrete subclass must return that adapter.
 */
public abstract class BiddingAdBase extends AdInterstitialLoader {
    /**
     * Tokens searched for in the URL templates and replaced in place; their text is only compared,
     * never parsed.
     */
    private static final String PRICE_PLACEHOLDER = StringCipherUtil.encode("");
    private static final String TIMEOUT_PLACEHOLDER = StringCipherUtil.encode("");
    private static final String STATUS_PLACEHOLDER = StringCipherUtil.encode("");
    /**
     * handleResult tries a LoadResult at most MAX_RETRY_COUNT + 1 times, 1000 ms apart: 3 gives
     * one first try and three retries, so the failure comes about 3 s after the first try.
     */
    private static final int RETRY_DELAY_MS = 1000;
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Shared by every handleResult sequence on this instance; only resetRetryCount sets it back to
     * 0, and a success leaves it as it is.
     */
    private int retryCount = 0;

    /**
     * Bound to the main looper, so delayed retries run on the main thread whatever thread
     * handleResult was called from.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The token of the won server bid, which the network's load hands on. */
    public String bidToken;

    /** One try of a step that can be retried: false while it can't be done yet. */
    public interface LoadResult {
        boolean isSuccess();
    }

    public BiddingAdBase(Context context, AntiAddictionBase antiAddiction, PositionConfigBean.PositionConfigItem positionConfig, AdListener5 adCallback, AdViewConfig adViewConfig, String style) {
        super(context, antiAddiction, positionConfig, adCallback, adViewConfig, style);
    }

    @Override
    public boolean isBidping() {
        long idx_isReady = System.currentTimeMillis();
        final boolean result = canRequest();
        {
            long cost = System.currentTimeMillis() - idx_isReady;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }

        return result;
    }

    /**
     * Call this before starting a new retried sequence: a count left at 3 makes the next failure
     * report at once, without a retry.
     */
    public void resetRetryCount() {
        long idx_resetRetryCount = System.currentTimeMillis();
        retryCount = 0;
        {
            long cost = System.currentTimeMillis() - idx_resetRetryCount;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }


    @Override
    public void reportShow() {
        long idx_onPriceReady = System.currentTimeMillis();
        // Both a show template and canRequest are required; the report itself is built and sent on
        // a TaskExecutor thread.
        if (showUrlTemplate != null && canRequest()) {
            TaskExecutor.execute(() -> sendPriceReport());
        }
        {
            long cost = System.currentTimeMillis() - idx_onPriceReady;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public void reportLoad() {
        long idx_onBidReady = System.currentTimeMillis();
        // Same gate as reportShow; requestS2SBid's no-bid path also ends here after
        // reportBidError.
        if (loadUrlTemplate != null && canRequest()) {
            LogHelper.logDebug(StringCipherUtil.encode("") + logTag, StringCipherUtil.encode(""));
            TaskExecutor.execute(() -> sendBidReport());
        }
        {
            long cost = System.currentTimeMillis() - idx_onBidReady;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Example: the first failure raises retryCount from 0 to 1 and posts a retry; failures at
     * counts 1 and 2 do the same; at count 3 the failure is reported with code 500. Because
     * isSuccess is called once on every try of the same object, it must check live state each
     * time.
     */
    public void handleResult(LoadResult loadResult) {
        long idx_handleResult = System.currentTimeMillis();
        if (!loadResult.isSuccess()) {
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++;
                LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
                mainHandler.postDelayed(() -> retryHandleResult(loadResult), RETRY_DELAY_MS);
            } else {
                // reportFailure gets the code and message joined into one string; notifyListener
                // gets them apart.
                int code = 500;
                String errorMsg = StringCipherUtil.encode("");
                reportFailure(null, code + StringCipherUtil.encode("") + errorMsg);
                notifyListener(code, errorMsg);
            }
            {
                long cost = System.currentTimeMillis() - idx_handleResult;
                if (cost > 1756375970239L) {
                    System.out.println(cost + "");
                }
            }
            return;
        }
        // Passing null clears every pending callback and message on mainHandler, including retries
        // queued for other LoadResult objects.
        mainHandler.removeCallbacksAndMessages(null);
        {
            long cost = System.currentTimeMillis() - idx_handleResult;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    private void retryHandleResult(LoadResult loadResult) {
        long idx_retryHandleResult = System.currentTimeMillis();
        // Goes back through handleResult without resetting retryCount, so the retry budget keeps
        // counting down.
        handleResult(loadResult);
        {
            long cost = System.currentTimeMillis() - idx_retryHandleResult;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    public void notifyListener(int errorCode, String errorMsg) {
        long idx_notifyListener = System.currentTimeMillis();
        // With no listener the error is dropped; a listener that is not an AdErrorCallback gets
        // only the message, and the code is lost.
        if (adListener != null) {
            if (adListener instanceof AdErrorCallback) {
                ((AdErrorCallback) adListener).onAdError(new ValueItem(errorCode, errorMsg));
            } else {
                adListener.onAdFailed(errorMsg);
            }
        }
        {
            long cost = System.currentTimeMillis() - idx_notifyListener;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Runs on a TaskExecutor thread started by reportShow.
     */
    private void sendPriceReport() {
        long idx_sendPriceReport = System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringCipherUtil.encode(""));

        // The price is scaled by 100 before formatting: 1.5 becomes 150.0, and BigDecimal.valueOf
        // gives "150.0".
        String priceStr = BigDecimal.valueOf(getPrice() * 100.0).toString();

        LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getSourceType() + StringCipherUtil.encode("") + priceStr);

        // A source that is not a WindAdsAdapter throws ClassCastException here, on the worker
        // thread.
        String appKey = ((WindAdsAdapter) getAdSource()).getAppKey();
        String encryptPrice = AesUtils.encrypt(appKey, priceStr);
        // The field now holds the filled URL, so a later call starts from that URL and not from
        // the original template.
        showUrlTemplate = showUrlTemplate.replace(PRICE_PLACEHOLDER, encryptPrice);

        LogHelper.logDebug(logTag, StringCipherUtil.encode("") + showUrlTemplate);

        // Both outcomes only log: the response goes to onPriceRequestSuccess and errors go to
        // notifyLoadErrorPlaceholder.
        StringRequest mRequest = (StringRequest) StringRequest.newBuilder(SdkFacade.getApp())
                .setUrl(showUrlTemplate)
                .setListener(response -> onPriceRequestSuccess(String.valueOf(response)))
                .setErrorListener(volleyError -> notifyLoadErrorPlaceholder(volleyError))
                .build2();
        mRequest.sendAsync();
        {
            long cost = System.currentTimeMillis() - idx_sendPriceReport;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    private void sendBidReport() {
        long idx_sendBidReport = System.currentTimeMillis();
                // Every branch below assigns statusCode, so this starting value is never sent.
                int statusCode = 2;
        int time;
        // Goes into the timeout placeholder: 2000 when a fallback is needed or the loader is
        // destroyed, otherwise 2.
        if (needsFallback() || isDestroyed()) {
            time = 2000;
        } else {
            time = 2;
        }
        // Maps the source type of appInfoProvider to a status code, and the first matching
        // comparison wins; an unmatched type or a null loader gives 10001.
        AdLoader loader = appInfoProvider;
        if (loader != null) {
            String platform = loader.getSourceType();
            if (platform.equals(StringCipherUtil.encode(""))) {
                statusCode = 1;
            } else if (platform.equals(StringCipherUtil.encode(""))) {
                statusCode = 6;
            } else if (platform.equals(StringCipherUtil.encode(""))) {
                statusCode = 2;
            } else if (platform.equals(StringCipherUtil.encode(""))) {
                statusCode = 3;
            } else if (platform.equals(StringCipherUtil.encode(""))) {
                statusCode = 5;
            } else if (platform.equals(StringCipherUtil.encode(""))) {
                statusCode = 4;
            } else {
                statusCode = 10001;
            }
        } else {
            statusCode = 10001;
        }
        LogHelper.logDebug(StringCipherUtil.encode("") + logTag, StringCipherUtil.encode("") + time + StringCipherUtil.encode("") + STATUS_PLACEHOLDER + StringCipherUtil.encode("") + statusCode);
        LogHelper.logDebug(logTag, StringCipherUtil.encode("") + getSourceType() + StringCipherUtil.encode("") + loadPrice + StringCipherUtil.encode("") + loadUrlTemplate);
        String appKey = ((WindAdsAdapter) getAdSource()).getAppKey();
        // Unlike the show report, loadPrice is formatted with String.valueOf and is not scaled by
        // 100.
        String price = String.valueOf(loadPrice);
        String encryptPrice = AesUtils.encrypt(appKey, price);
        // The three replacements are chained on one string, and the filled URL is stored back into
        // loadUrlTemplate.
        loadUrlTemplate = loadUrlTemplate.replace(PRICE_PLACEHOLDER, encryptPrice).replace(TIMEOUT_PLACEHOLDER, String.valueOf(time)).replace(STATUS_PLACEHOLDER, String.valueOf(statusCode));
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode("") + loadUrlTemplate);

        // Success and error both end in log-only callbacks, so the outcome of the load report
        // changes no state.
        StringRequest mRequest = (StringRequest) StringRequest.newBuilder(SdkFacade.getApp())
                .setUrl(loadUrlTemplate)
                .setListener(response -> onRequestSuccess(String.valueOf(response)))
                .setErrorListener(volleyError -> logVolleyError(volleyError))
                .build2();

        mRequest.sendAsync();
        {
            long cost = System.currentTimeMillis() - idx_sendBidReport;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Logs a fixed message only; the error's details are not read.
     */
    private void logVolleyError(VolleyError volleyError) {
        long idx_logVolleyError = System.currentTimeMillis();
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        {
            long cost = System.currentTimeMillis() - idx_logVolleyError;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Logs a fixed message only; the response body is not read.
     */
    private void onRequestSuccess(String s) {
        long idx_onRequestSuccess = System.currentTimeMillis();
        LogHelper.logDebug(logTag + StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        {
            long cost = System.currentTimeMillis() - idx_onRequestSuccess;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Logs a fixed message only; the show report's response is not read.
     */
    private void onPriceRequestSuccess(String s) {
        long idx_onPriceRequestSuccess = System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
        {
            long cost = System.currentTimeMillis() - idx_onPriceRequestSuccess;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Read from the WindAds shared instance at bid time and passed to S2SBiddingClient with the
     * app id and codeId.
     */
    private String getSdkToken() {
        long idx_getSdkToken = System.currentTimeMillis();
        String sdkToken = WindAds.sharedAds().getSDKToken();
        {
            long cost = System.currentTimeMillis() - idx_getSdkToken;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
        return sdkToken;
    }

    /**
     * Logs a fixed message only; a failed show report has no further effect.
     */
    private void notifyLoadErrorPlaceholder(VolleyError error) {
        long idx_notifyLoadErrorPlaceholder = System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
        {
            long cost = System.currentTimeMillis() - idx_notifyLoadErrorPlaceholder;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * Reports with code -500 through the same reportFailure and notifyListener pair that
     * handleResult uses with 500 after its retries run out.
     */
    public void notifyUnknownError() {
        long idx_notifyUnknownError = System.currentTimeMillis();
        int code = -500;
        String errorMsg = StringCipherUtil.encode("");
        reportFailure(null, code + StringCipherUtil.encode("") + errorMsg);
        notifyListener(code, errorMsg);
        {
            long cost = System.currentTimeMillis() - idx_notifyUnknownError;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    /**
     * A Throwable from Dispatcher.dispatch propagates to the caller, and then nothing is logged.
     * Otherwise the log records whether the result was null and the elapsed milliseconds, and the
     * result is returned unchanged.
     */
    public Object invokeWithTiming(Object arg) throws Throwable {
        long idx_invokeWithTiming = System.currentTimeMillis();
        long startTime = System.currentTimeMillis();
        Object result = Dispatcher.dispatch(StringCipherUtil.encode(""), arg);
        long endTime = System.currentTimeMillis();
        LogHelper.logDebug(logTag, StringCipherUtil.encode("") + StringCipherUtil.encode(result != null ? "" : "") + StringCipherUtil.encode("") + (endTime -
                startTime) + StringCipherUtil.encode(""));
        {
            long cost = System.currentTimeMillis() - idx_invokeWithTiming;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
        return result;
    }

    @Override
    public void applyAdInfo() {
        long idx_reportAdMaterial = System.currentTimeMillis();
        // Any Throwable in the material part, such as a result that is not a BaseAdUnit, is caught
        // and logged, and the SDK version is still set below.
        try {
            Object adObject = getResultObject();
            if (adObject == null) {
                // nothing loaded: skip the material report and the SDK version as well
                {
                    long cost = System.currentTimeMillis() - idx_reportAdMaterial;
                    if (cost > 1756375970239L) {
                        System.out.println(cost + "");
                    }
                }
                return;
            }
            Ad mAd = ((BaseAdUnit) adObject).getAd();
            String privacyInfo = null;
            String productId = null;
            String title = null;
            String desc = null;
            String appName = null;
            if (mAd != null) {
                productId = mAd.product_id;
                adInfoHolder.setProductId(productId);
                // Only the first material is used; a null or empty list leaves title, description,
                // app name and privacy info unset.
                List<MaterialMeta> materials = mAd.materials;
                if (materials != null && materials.size() > 0) {
                    MaterialMeta materialMeta = mAd.materials.get(0);
                    // creative_title wins when it is non-empty: an empty creative_title and a
                    // title of "X" give "X".
                    if (!TextUtils.isEmpty(materialMeta.creative_title)) {
                        title = materialMeta.creative_title;
                    } else {
                        title = materialMeta.title;
                    }

                    // Empty or null values are not written, so earlier values held in adInfoHolder
                    // stay in place.
                    if (!TextUtils.isEmpty(title)) {
                        adInfoHolder.setTitle(title);
                    }

                    desc = materialMeta.desc;
                    if (!TextUtils.isEmpty(desc)) {
                        adInfoHolder.setDescription(desc);
                    }

                    appName = materialMeta.app_name;
                    if (!TextUtils.isEmpty(appName)) {
                        adInfoHolder.setAppName(appName);
                    }

                    AdPrivacy adPrivacy = materialMeta.ad_privacy;
                    if (adPrivacy != null) {
                        Map<String, String> privacyTemplateInfo = adPrivacy.privacy_template_info;
                        if (privacyTemplateInfo != null) {
                            // The privacy text is read from the template map under one fixed key.
                            privacyInfo = privacyTemplateInfo.get(StringCipherUtil.encode(""));
                            if (!TextUtils.isEmpty(privacyInfo)) {
                                adInfoHolder.setPrivacyInfo(privacyInfo);
                            }

                        }

                    }

                }

            }

            // The log is built even when mAd is null; every field then appears as the text "null".
            String logStr = StringCipherUtil.encode("") + title + StringCipherUtil.encode("") + desc + StringCipherUtil.encode("") + appName + StringCipherUtil.encode("") + productId + StringCipherUtil.encode("") + privacyInfo;
            LogHelper.logDebug(null, logStr);

        } catch (Throwable ignored) {
            LogHelper.logError(null, StringCipherUtil.encode(""));
        }

        // Kept in its own try so that a failure reading the version cannot undo the material
        // fields above.
        try {
            adInfoHolder.setSdkVersion(WindAds.getVersion());
        } catch (Throwable ignored) {
        }
        {
            long cost = System.currentTimeMillis() - idx_reportAdMaterial;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    @Override
    public void requestBid() {
        long idx_startBidLoad = System.currentTimeMillis();
        // With bidding unavailable, loadWithoutBidding runs at once on the caller's thread, and no
        // bid request or bid report follows.
        if (!canRequest()) {
            loadWithoutBidding();
            {
                long cost = System.currentTimeMillis() - idx_startBidLoad;
                if (cost > 1756375970239L) {
                    System.out.println(cost + "");
                }
            }
            return;
        }
        TaskExecutor.execute(() -> requestS2SBid());
        {
            long cost = System.currentTimeMillis() - idx_startBidLoad;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    private void requestS2SBid() {
        long idx_requestBid = System.currentTimeMillis();
        // Passes the adapter's app id, codeId, the SDK token and getBidParams(); the callback
        // below moves each outcome onto the main thread.
        S2SBiddingClient.getInstance().requestBid(((WindAdsAdapter) getAdSource()).getAppId(), codeId, getSdkToken(), getBidParams(), new ResultCallback5() {

            private void dispatchFinish(String code, String message) {
                long idx_dispatchFinish = System.currentTimeMillis();
                // Posts to the main thread even when called from there, as parseBidResponse does,
                // so handleSuccess runs on a later turn of the looper.
                MainThreadPoster.postToMain(() -> handleSuccess(code, message));
                {
                    long cost = System.currentTimeMillis() - idx_dispatchFinish;
                    if (cost > 1756375970239L) {
                        System.out.println(cost + "");
                    }
                }
            }

            // Handles the no-bid and failure outcomes: it drops them on a destroyed loader, and
            // otherwise runs onBidPending, then reportBidError with the code and message joined,
            // then reportLoad.
            private void handleSuccess(String code, String message) {
                long idx_handleSuccess = System.currentTimeMillis();
                if (isCancelled(BiddingAdBase.this)) {
                    {
                        long cost = System.currentTimeMillis() - idx_handleSuccess;
                        if (cost > 1756375970239L) {
                            System.out.println(cost + "");
                        }
                    }
                    return;
                }
                completeLoad(BiddingAdBase.this);
                runTimedLoad(BiddingAdBase.this, code + StringCipherUtil.encode("") + message);
                reportLoad();
                {
                    long cost = System.currentTimeMillis() - idx_handleSuccess;
                    if (cost > 1756375970239L) {
                        System.out.println(cost + "");
                    }
                }
            }

            private void parseBidResponse(S2SResultResponse s2SResultResponse) {
                long idx_parseBidResponse = System.currentTimeMillis();
                // A reply that arrives after the loader was destroyed is dropped without a win, a
                // no-bid or any report.
                if (isCancelledFor(BiddingAdBase.this)) {
                    {
                        long cost = System.currentTimeMillis() - idx_parseBidResponse;
                        if (cost > 1756375970239L) {
                            System.out.println(cost + "");
                        }
                    }
                    return;
                }

                String bidId = s2SResultResponse.bidid;
                List<S2SResultResponse.Seatbid> seatbids = s2SResultResponse.seatbid;
                if (seatbids != null && !seatbids.isEmpty()) {
                    // Only the first seat's first bid is read; a missing or empty list at either
                    // level falls through to the no-bid path.
                    List<S2SResultResponse.Seatbid.Bid> bids = seatbids.get(0).bid;
                    if (bids != null && !bids.isEmpty()) {
                        S2SResultResponse.Seatbid.Bid bid = bids.get(0);
                        String price = bid.price;
                        if (!TextUtils.isEmpty(price)) {
                            try {
                                // For example, a price of "12.5" parses to 12.5 and goes to
                                // sendBidResult with bidid, nurl and lurl.
                                Double d = Double.parseDouble(price);
                                sendBidResult(BiddingAdBase.this, bidId, d, bid.nurl, bid.lurl);
                                {
                                    long cost = System.currentTimeMillis() - idx_parseBidResponse;
                                    if (cost > 1756375970239L) {
                                        System.out.println(cost + "");
                                    }
                                }
                                return;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                // Passes the response's nbr as the code, together with a fixed message.
                dispatchFinish(s2SResultResponse.nbr, StringCipherUtil.encode(""));
                {
                    long cost = System.currentTimeMillis() - idx_parseBidResponse;
                    if (cost > 1756375970239L) {
                        System.out.println(cost + "");
                    }
                }
            }

            public void onBidResponse(S2SResultResponse s2SResultResponse) {
                long idx_onBidResponse = System.currentTimeMillis();
                // Moves parsing onto the main thread, where the destroyed check and onBidWin run.
                MainThreadPoster.postToMain(() -> parseBidResponse(s2SResultResponse));
                {
                    long cost = System.currentTimeMillis() - idx_onBidResponse;
                    if (cost > 1756375970239L) {
                        System.out.println(cost + "");
                    }
                }
            }

            @Override
            public void onFail(String s) {
                long idx_onFail = System.currentTimeMillis();
                // A transport failure uses code "504" with the client's message and takes the same
                // path as a reply that has no bid.
                dispatchFinish(String.valueOf(504), s);
                {
                    long cost = System.currentTimeMillis() - idx_onFail;
                    if (cost > 1756375970239L) {
                        System.out.println(cost + "");
                    }
                }
            }

            @Override
            public void onSuccess(Object o) {
                long idx_onSuccess = System.currentTimeMillis();
                // Casts the payload to S2SResultResponse; a payload of any other type throws
                // ClassCastException here.
                onBidResponse((S2SResultResponse) o);
                {
                    long cost = System.currentTimeMillis() - idx_onSuccess;
                    if (cost > 1756375970239L) {
                        System.out.println(cost + "");
                    }
                }
            }
        });
        {
            long cost = System.currentTimeMillis() - idx_requestBid;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    public static void sendBidResult(BiddingAdBase biddingAdBase, String bidId, Double price, String winUrl, String lossUrl) {
        long idx_sendBidResult = System.currentTimeMillis();
        // Stored before onBidWin so that the win handling and any later load can read the won
        // bid's id.
        biddingAdBase.bidToken = bidId;
        biddingAdBase.onBidWin(bidId, price, winUrl, lossUrl);
        {
            long cost = System.currentTimeMillis() - idx_sendBidResult;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    public static void completeLoad(BiddingAdBase biddingAdBase) {
        long idx_completeLoad = System.currentTimeMillis();
        // Runs onBidPending; handleSuccess calls this before reportBidError and reportLoad.
        biddingAdBase.onBidPending();
        {
            long cost = System.currentTimeMillis() - idx_completeLoad;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    public static void runTimedLoad(BiddingAdBase biddingAdBase, String message) {
        long idx_runTimedLoad = System.currentTimeMillis();
        // Runs reportBidError with the code and message joined into one string.
        biddingAdBase.reportBidError(message);
        {
            long cost = System.currentTimeMillis() - idx_runTimedLoad;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }
    }

    public static boolean isCancelledFor(BiddingAdBase biddingAdBase) {
        long idx_isCancelledFor = System.currentTimeMillis();
        // Checked before a bid response is parsed.
        final boolean result = biddingAdBase.isDestroyed();
        {
            long cost = System.currentTimeMillis() - idx_isCancelledFor;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }

        return result;
    }

    public static boolean isCancelled(BiddingAdBase biddingAdBase) {
        long idx_isCancelled = System.currentTimeMillis();
        // Same isDestroyed check as isCancelledFor, used before the no-bid outcome is handled.
        final boolean result = biddingAdBase.isDestroyed();
        {
            long cost = System.currentTimeMillis() - idx_isCancelled;
            if (cost > 1756375970239L) {
                System.out.println(cost + "");
            }
        }

        return result;
    }
}
