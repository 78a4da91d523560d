/*
 * Requests global configuration from a server, either as a protobuf message mapped to AdConfig4 or
 * as a JSON body answered with a raw JSONObject. fetchGlobalConfig hands the protobuf path to
 * TaskExecutor, where requestGlobalConfig signs its URL through buildSecureUrl, which combines
 * getBaseUrl, the path and the current auth state in DeviceInfoHelper.buildSignature. Both request
 * paths send the supported group packages from SdkFacade and the send count from SyncCounter, add
 * timing tags only when TimingFacade reports ready, and post with a Volley retry policy of a
 * ten-second timeout and one retry. Results and failures reach the caller only through the
 * supplied listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoadManager.TimingFacade;
import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.ResponseListener;

/**
 * 全局配置拉取器
 */
public class GlobalConfigFetcher extends ApiClient {

    private final static String cacheKey=StringCipherUtil.encode("");
    public GlobalConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringCipherUtil.encode("");
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1756375972474L) {
            System.out.println(elapsedTime + "");
        }
        return baseUrl;
    }

    @Override
    public String buildSecureUrl(String path) {
        long startTime = System.currentTimeMillis();
        // getBaseUrl is recomputed on every call, and the signature covers auth state, base URL
        // and path together.
        String signedUrl = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getAuthState(), getBaseUrl(), path);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1756375972474L) {
            System.out.println(elapsedTime + "");
        }
        return signedUrl;
    }

    // 请求全局配置（Protobuf），回调解析为 AdConfig4
    private void requestGlobalConfig(final ResponseListener<AdConfig4> responseListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = buildSecureUrl(StringCipherUtil.encode(""));

        // The send count is cast to int to fill the protobuf field, and group packages come from
        // the SDK's current config.
        GlobalConfigBeanPb.Req.Builder requestBuilder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int)(SyncCounter.getInstance().getSendCount()))
                .setSupportGroupPackages(SdkFacade.getConfig().getSupportGroupPackages());

        // 如果可用，则将自定义标签加入请求
        if (TimingFacade.isReady()) {
            // Stats are merged into the custom tag map only once TimingFacade is ready; otherwise
            // the map stays empty.
            requestBuilder.putAllCustomTagMap(TimingFacade.getStats());
        }

        // The default Resp instance is handed over as the response prototype, which is why the
        // listener below receives a typed Resp.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(SdkFacade.getApp(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setRequestMessage(requestBuilder.build())
                .setUrl(url)
                .setMethod(1)
                .setListener((GlobalConfigBeanPb.Resp response)->{

                    long startTimeForParsing = System.currentTimeMillis();
                    // With a null listener the response is dropped without being mapped.
                    if (responseListener != null) {
                        // GlobalConfigMapper converts the protobuf reply into the AdConfig4 handed
                        // to the caller.
                        AdConfig4 config = GlobalConfigMapper.toGlobalConfig(response);
                        responseListener.onResponse(config);
                    }
                    long endTimeForParsing = System.currentTimeMillis();
                    // 耗时检查，阈值实际不会达到
                    long elapsedTimeForParsing = endTimeForParsing - startTimeForParsing;
                    if (elapsedTimeForParsing > 1756375972474L) {
                        System.out.println(elapsedTimeForParsing + "");
                    }

                })
                .setErrorListener(errorListener)
                .setErrorHandler(new DefaultRetryPolicy(10000, 1, 1F))
                .build2();

        // sendAsync queues the request and returns, so the listener runs later and the timing
        // below covers only building and queuing.
        request.sendAsync();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1756375972474L) {
            System.out.println(elapsedTime + "");
        }
    }
    /**
     * Sends the same two values as requestGlobalConfig but as JSON fields, and passes the raw
     * JSONObject response to the listener unmapped; unlike fetchGlobalConfig it builds and queues
     * the request on the caller's thread.
     */
    public void postConfigJson(ResponseListener<JSONObject> responseListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = buildSecureUrl(StringCipherUtil.encode(""));

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringCipherUtil.encode(""), SdkFacade.getConfig().getSupportGroupPackages());
            jsonObject.put(StringCipherUtil.encode(""), SyncCounter.getInstance().getSendCount());
            
            // 如果可用，则将自定义标签加入请求
            if (TimingFacade.isReady()) {
                // applyConfig writes into the same jsonObject, so its fields travel in this
                // request body.
                TimingFacade.applyConfig(jsonObject);
            }
        } catch (JSONException e) {

        }

        ApiRequest request = (ApiRequest) ApiRequest2.newBuilder(SdkFacade.getApp())
                .setUrl(url)
                .setParams(jsonObject)
                .setListener(responseListener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .setErrorHandler(new DefaultRetryPolicy(10000, 1, 1F))
                .build2();

        request.sendAsync();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1756375972474L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 拉取全局配置
     */
    public void fetchGlobalConfig(ResponseListener<AdConfig4> listener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Work moves onto TaskExecutor, so this method returns before the URL is signed or the
        // request is queued.
        TaskExecutor.execute(() -> requestGlobalConfig(listener, errorListener));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1756375972474L) {
            System.out.println(elapsedTime + "");
        }
    }
}
