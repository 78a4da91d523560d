/*
 * Process-wide singleton API client that requests bids for an ad position and reports a
 * KuaiShouS2SBiddingBean.Resp, or an error message, through a ResultCallback5. requestBid chooses
 * one of two paths from the SDK version code and AdPositionManager2 settings. One is a
 * server-to-server JSON request whose reply is mapped field by field into the protobuf response.
 * The other is a protobuf request built from the token, session id and position id. Both paths
 * send asynchronously with one retry, so results reach the listener later.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快手广告源
 */
public class KuaiShouBidSource extends ApiClient {

    public KuaiShouBidSource() {
        super(SdkFacade.getApp());
    }

    /**
     * The holder class creates the instance when it is first accessed, and JVM class
     * initialization makes that happen once.
     */
    public static class SingletonHolder {
        private static final KuaiShouBidSource INSTANCE = new KuaiShouBidSource();

        private SingletonHolder() {
        }

        public static KuaiShouBidSource getInstance() {
            return INSTANCE;
        }
    }

    public static KuaiShouBidSource getInstance() {
        return SingletonHolder.getInstance();
    }

    public final void requestBid(String sdkToken, String posId, String adSourceCode, String sessionId,
                                 ResultCallback5<KuaiShouS2SBiddingBean.Resp> listener) {
        // newer SDK versions check the white list, older ones the S2S switch
        if (SdkFacade.getSdkVersionCode() >= 30500
                ? AdPositionManager2.getInstance().isInWhiteList(StringCipherUtil.encode(""))
                : AdPositionManager2.getInstance().isS2SBiddingEnabled()) {
            // The base URL is not requested itself; it goes into the JSON body sent to the fixed
            // endpoint.
            String baseUrl = AdPositionManager2.getInstance().getKuaiShouBiddingBaseUrl();

            sendS2SBidRequest(sdkToken, posId, baseUrl, adSourceCode, listener);

        } else {
            // sessionId is used only on this path; the server-to-server path ignores it.
            sendBidRequest(sdkToken, posId, sessionId, listener);
        }
    }

    private void sendBidRequest(String sdkToken, String posId, String sessionId,
                                ResultCallback5<KuaiShouS2SBiddingBean.Resp> listener) {
        // A non-numeric posId throws NumberFormatException here, before any request is made, and
        // it reaches the caller instead of onFail.
        KuaiShouS2SBiddingBean.AdImpInfo.Builder adImpInfoBuilder = KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                .setPosId(Long.parseLong(posId));
        KuaiShouS2SBiddingBean.Req request = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(StringHelper.encode(sdkToken))
                .setSessionId(StringHelper.encode(sessionId))
                .addAdImpInfo(adImpInfoBuilder.build())
                .build();


        String authState = DeviceInfoHelper.getAuthState();
        // The signature built from the auth state becomes the request URL.
        String signature = DeviceInfoHelper.buildSignature(authState, StringCipherUtil.encode(""), StringCipherUtil.encode(""));

        ProtobufRequest<KuaiShouS2SBiddingBean.Resp> apiRequest = (ProtobufRequest<KuaiShouS2SBiddingBean.Resp>) ProtobufRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(request)
                .setUrl(signature)
                .setRetryCount(1)
                .setListener(resp -> {

                    // The response is converted to JSON text only when logging is enabled.
                    if (LogHelper.isEnabled()) {
                        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + JsonFormat.printToString(resp));
                    }

                    listener.onSuccess(resp);
                })
                .setErrorListener(error -> {
                    listener.onFail(error.getMessage());
                }).build2();
        apiRequest.sendAsync();
    }

    private final void sendS2SBidRequest(String accessToken, String posId,
                                         String baseUrl, String adSourceCode,
                                         ResultCallback5<KuaiShouS2SBiddingBean.Resp> listener) {
        String urlEnd = StringCipherUtil.encode("");

        // JSON building errors, and any exception thrown while building or sending, are reported
        // to onFail instead of propagating.
        try {
            JSONObject params = new JSONObject();
            params.put(StringCipherUtil.encode(""), baseUrl);
            params.put(StringCipherUtil.encode(""), adSourceCode);
            params.put(StringCipherUtil.encode(""), accessToken);

            JSONArray adImpInfosArray = new JSONArray();
            JSONObject adImpInfos = new JSONObject();
            adImpInfos.put(StringCipherUtil.encode(""), posId);
            // Each call asks for a single impression, stored as the only array element at index 0.
            adImpInfos.put(StringCipherUtil.encode(""), 1);
            adImpInfosArray.put(0, adImpInfos);

            params.put(StringCipherUtil.encode(""), adImpInfosArray);

            JsonRequest apiRequest = (JsonRequest) ApiRequest2.newBuilder(SdkFacade.getApp())
                    .setCacheEnabled()
                    .setRawJson()
                    .setLocalJson()
                    .setUrl(urlEnd)
                    .setRetryCount(1)
                    .setParams(params)
                    .setListener(resp -> {

                        try {
                            // Missing fields get defaults: result and llsid become -1, and the
                            // string fields become empty.
                            long result = resp.optLong(StringCipherUtil.encode(""), -1L);
                            String errorMsg = resp.optString(StringCipherUtil.encode(""), "");

                            long llsid = resp.optLong(StringCipherUtil.encode(""), -1L);

                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder bidKuaiShouS2SBidObResBuilder =
                                    KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                                            .setResult(result)
                                            .setErrorMsg(errorMsg)
                                            .setLlsid(llsid)
                                            .setEgid(resp.optString(StringCipherUtil.encode(""), ""))
                                            .setCookie(resp.optString(StringCipherUtil.encode(""), ""))
                                            .setImpAdInfo(resp.optString(StringCipherUtil.encode(""), ""))
                                            .setExtra(resp.optString(StringCipherUtil.encode(""), ""))
                                    ;

                            JSONArray adBidsArr = resp.optJSONArray(StringCipherUtil.encode(""));
                            // A missing or empty bid array leaves the response with no AdBids.
                            // Entries that are not JSON objects are skipped.
                            if (adBidsArr != null && adBidsArr.length() > 0) {
                                for (int idx = 0; idx < adBidsArr.length(); idx++) {
                                    JSONObject adBidsOb = adBidsArr.optJSONObject(idx);
                                    if (adBidsOb != null) {
                                        KuaiShouS2SBiddingBean.AdBids adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                                .setCreativeId(adBidsOb.optLong(StringCipherUtil.encode(""), -1))
                                                .setEcpm(adBidsOb.optLong(StringCipherUtil.encode(""), 0))
                                                .setBidEcpm(adBidsOb.optLong(StringCipherUtil.encode(""), 0))
                                                .setWinNoticeUrl(adBidsOb.optString(StringCipherUtil.encode(""), ""))
                                                .setLossNoticeUrl(adBidsOb.optString(StringCipherUtil.encode(""), ""))
                                                .build();
                                        bidKuaiShouS2SBidObResBuilder.addAdBids(adBids);
                                    }
                                }
                            }

                            // The request id is llsid as text, for example "-1" when the reply
                            // lacks it.
                            KuaiShouS2SBiddingBean.Resp bidResp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                                    .setRequestId("" + llsid)
                                    .setKsOriginResponse(bidKuaiShouS2SBidObResBuilder.build())
                                    .build();
                            listener.onSuccess(bidResp);
                        } catch (Exception e) {
                            // Mapping errors become a failure callback rather than escaping into
                            // the request layer.
                            listener.onFail(e.getMessage());
                        }
                    })
                    .setErrorListener(error -> {
                        // A null error still produces a failure callback, with a fallback message.
                        listener.onFail(error != null ? error.getMessage() : StringCipherUtil.encode(""));
                    }).build2();
            apiRequest.sendAsync();
        } catch (Exception e) {
            listener.onFail(e.getMessage());
        }
    }

    @Override
    public String getBaseUrl() {
        return StringCipherUtil.encode("");
    }

    @Override
    public String getDeviceInfo() {
        // This is the same auth state that sendBidRequest uses to build its signature.
        return DeviceInfoHelper.getAuthState();
    }


}
