/*
 * Sends a server-to-server bid request over one of two protobuf paths and reports the result as a
 * CSJS2SBiddingBean.Resp through a ResultCallback5. requestBid picks the path from
 * AdPositionManager2: the standard path posts a CSJS2SBiddingBean.Req with token, session id and a
 * composed ad slot id, while the custom path builds a CSJS2SBiddingCustomBean.BidRequest on
 * TaskExecutor and turns its BidResponse back into a Resp. Both paths build the ad slot id from
 * SdkFacade.getConfigString() followed by the two slot arguments. One shared instance, created
 * lazily by Holder, keeps the context that every request is built with.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class BidRequester extends ApiClient {
    /**
     * Builds and sends the request on the calling thread and gives the parsed Resp to the callback
     * unchanged; the URL comes from DeviceInfoHelper.buildSignature using the current auth state.
     */
    private void requestStandardBid(final String str, final String str2, final String str3, String str4, final ResultCallback5<CSJS2SBiddingBean.Resp> resultCallback5) {
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.context, CSJS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(StringHelper.encode(str)).setSessionId(StringHelper.encode(str4)).addAdsLots(StringCipherUtil.decrypt("") + SdkFacade.getConfigString() + StringCipherUtil.decrypt("") + str2 + StringCipherUtil.decrypt("") + str3).build()).setUrl(DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAuthState(), StringCipherUtil.decrypt(""), StringCipherUtil.decrypt(""))).setMethod(1).setListener(resp -> {
            // Runs when the response has been parsed as CSJS2SBiddingBean.Resp; the JSON dump is
            // built only when LogHelper is enabled, so formatting costs nothing otherwise.
            long currentTimeMillis2 = System.currentTimeMillis();
            if (LogHelper.isEnabled()) {
                LogHelper.logInfo(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt("") + JsonFormat.printToString(resp));
            }
            resultCallback5.onSuccess(resp);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 <= 1756375966051L) {
                return;
            }
            System.out.println(currentTimeMillis3 + "");
        }).setErrorListener((VolleyError volleyError) -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // Only the error's message reaches the caller, and Throwable.getMessage can be null,
            // so onFail implementations should accept null.
            resultCallback5.onFail(volleyError.getMessage());
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 <= 1756375966051L) {
                return;
            }
            System.out.println(currentTimeMillis3 + "");
        }).build2()).sendAsync();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1756375966051L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    /**
     * Private so that Holder's INSTANCE is the only object; the application is read from SdkFacade
     * once, when Holder is first initialised.
     */
    private BidRequester() {
        super(SdkFacade.getApp());
    }

    /**
     * Returns null whichever branch runs; each request here sets its own full URL with setUrl
     * instead.
     */
    @Override
    public String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1756375966051L) {
            return null;
        }
        System.out.println(currentTimeMillis2 + "");
        return null;
    }

    /**
     * The str4 argument (IP) is used only by the custom path and str5 (session id) only by the
     * standard path; j is the minimum CPM for the custom path, where only values above zero are
     * sent.
     */
    public void requestBid(String str, String str2, String str3, String str4, String str5, long j, ResultCallback5<CSJS2SBiddingBean.Resp> resultCallback5) {
        long currentTimeMillis = System.currentTimeMillis();
        // Decides between the custom bid request and the standard one
        boolean z = SdkFacade.getSdkVersionCode() >= 30500 ? AdPositionManager2.getInstance().isInWhiteList(StringCipherUtil.decrypt("")) : AdPositionManager2.getInstance().isDefaultOpen();
        if (!z) {
            // The standard path is sent straight from the caller's thread.
            requestStandardBid(str, str2, str3, str5, resultCallback5);
        } else {
            // The custom path is moved onto TaskExecutor, so requestBid returns before that
            // request is even built.
            TaskExecutor.execute(() -> doRequestCustomBid(str, str2, str3, str4, j, resultCallback5));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1756375966051L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    /**
     * Thin wrapper so the lambda passed to TaskExecutor has a single method to call.
     */
    private void doRequestCustomBid(String str, String str2, String str3, String str4, long j, ResultCallback5 resultCallback5) {
        long currentTimeMillis = System.currentTimeMillis();
        requestCustomBid(str, str2, str3, str4, j, resultCallback5);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1756375966051L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    private void requestCustomBid(String str, final String str2, final String str3, final String str4, final long j, final ResultCallback5<CSJS2SBiddingBean.Resp> resultCallback5) {
        // The request id is the encoded version name, and the slot gets setMinimumCpm only when j
        // > 0; for example, j = 0 sends a slot with just its id.
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(this.context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).setRaw().setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(StringHelper.encode(ReportHelper.getVersionName())).setAdxName(StringCipherUtil.decrypt("")).setIp(StringHelper.encode(str4)).addAdslots(j > 0 ? CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringCipherUtil.decrypt("") + SdkFacade.getConfigString() + StringCipherUtil.decrypt("") + str2 + StringCipherUtil.decrypt("") + str3).setMinimumCpm(j).build() : CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringCipherUtil.decrypt("") + SdkFacade.getConfigString() + StringCipherUtil.decrypt("") + str2 + StringCipherUtil.decrypt("") + str3).build()).setSdkToken(StringHelper.encode(str)).build()).setUrl(StringCipherUtil.decrypt("")).setMethod(1).setListener(bidResponse -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // Converting the response is moved off the delivery thread onto TaskExecutor; the
            // callback itself is posted back to the main thread afterwards.
            TaskExecutor.execute(() -> {
                long currentTimeMillis3 = System.currentTimeMillis();
                if (LogHelper.isEnabled()) {
                    LogHelper.logInfo(StringCipherUtil.decrypt(""), StringCipherUtil.decrypt("") + JsonFormat.printToString(bidResponse));
                }
                // Protobuf builder setters return the same builder, so reason and desc are one
                // object and reason.build() includes the price and URLs set through desc.
                final CSJS2SBiddingBean.Resp.Builder reason = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(bidResponse.getStatusCode()).setReason(bidResponse.getReason());
                CSJS2SBiddingBean.Resp.Builder desc = reason.setDesc(bidResponse.getDesc());
                // With no ads the Resp carries only status code, reason and desc, and no price;
                // only the first ad is ever read.
                if (bidResponse.getAdsCount() > 0) {
                    // The custom price is divided by 100 to fit the Resp's double field, for
                    // example 1250 becomes 12.5.
                    desc.setPrice(bidResponse.getAds(0).getPrice() / 100.0d);
                    CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = bidResponse.getAds(0).getCreative();
                    // The markup and notice URLs are copied only when the creative has at least
                    // one win or loss notice URL; otherwise adm is left unset even if present.
                    if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                        desc.setAdm(creative.getAdm());
                        for (String str5 : creative.getWinNoticeUrlList()) {
                            desc.addWinNoticeUrl(str5);
                        }
                        for (String str6 : creative.getLossNoticeUrlList()) {
                            desc.addLossNoticeUrl(str6);
                        }
                    }
                }
                // Success on this path always reaches the callback through the main thread, unlike
                // the standard path, which calls onSuccess directly.
                MainThreadPoster.postToMain(() -> {
                    long currentTimeMillis4 = System.currentTimeMillis();
                    resultCallback5.onSuccess(reason.build());
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
                    if (currentTimeMillis5 <= 1756375966051L) {
                        return;
                    }
                    System.out.println(currentTimeMillis5 + "");
                });
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1756375966051L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            });
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 <= 1756375966051L) {
                return;
            }
            System.out.println(currentTimeMillis3 + "");
        }).setErrorListener((VolleyError volleyError) -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            // Failures skip the TaskExecutor and main-thread steps and call onFail directly,
            // passing just the error message.
            resultCallback5.onFail(volleyError.getMessage());
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 <= 1756375966051L) {
                return;
            }
            System.out.println(currentTimeMillis3 + "");
        }).build2()).sendAsync();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1756375966051L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    public static class Holder {
        /**
         * Held in a nested class so the BidRequester is created on the first getInstance call, and
         * JVM class initialisation makes that creation happen once.
         */
        private static final BidRequester INSTANCE = new BidRequester();

        private Holder() {
        }

        public static BidRequester getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1756375966051L) {
                return INSTANCE;
            }
            System.out.println(currentTimeMillis2 + "");
            return INSTANCE;
        }
    }

    /**
     * Delegates to Holder, so both getInstance methods return the same object.
     */
    public static BidRequester getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1756375966051L) {
            return Holder.getInstance();
        }
        System.out.println(currentTimeMillis2 + "");
        return Holder.getInstance();
    }
}
