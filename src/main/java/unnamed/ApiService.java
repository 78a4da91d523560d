/*
 * Builds and sends asynchronous POST requests to one service, whose base address and endpoint
 * paths come from StringCipherUtil.encode. Each public post method assembles an optional body: a
 * JSON object of four fields, a JSON array of key/value objects, or nothing. It signs the endpoint
 * through buildSecureUrl and gives everything to the request store from the parent ApiClient. The
 * store builds the request with build2 and sends it with one retry. Responses and failures arrive
 * only through the supplied callbacks, and each method prints its own elapsed time when that
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API提供类
 * <p>
 */
public class ApiService extends ApiClient {

    /**
     * Endpoint paths, computed once at class load; each post method uses exactly one of them.
     */
    private static final String pathObject = StringCipherUtil.encode("");
    private static final String pathEmpty = StringCipherUtil.encode("");
    private static final String pathNoBody = StringCipherUtil.encode("");
    private static final String pathArray = StringCipherUtil.encode("");

    public ApiService(Context context) {
        super(context);
    }

    /**
     * 基础地址
     */
    @Override
    public String getBaseUrl() {
        long start_getBaseUrl = System.currentTimeMillis();
        // Recomputed on every call, including once per request through buildSecureUrl.
        String baseUrl = StringCipherUtil.encode("");
        long time_getBaseUrl = System.currentTimeMillis() - start_getBaseUrl;
        if(time_getBaseUrl > 1756375972739L) {
            System.out.println(time_getBaseUrl + "");
        }
        return baseUrl;
    }

    /**
     * 以key, value方式传参
     *
     * @param value1
     * @param value2
     * @param value3
     * @param value4
     */
    public void postFourParams(String value1, String value2, String value3, String value4, Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorListener errorListener) {
        long start_postFourParams = System.currentTimeMillis();

        JSONObject requestData = new JSONObject();
        // A failed put is only printed; the request is still sent with whatever fields went in
        // before the failure.
        try {
            requestData.put(StringCipherUtil.encode(""), value1);
            requestData.put(StringCipherUtil.encode(""), value2);
            requestData.put(StringCipherUtil.encode(""), value3);
            requestData.put(StringCipherUtil.encode(""), value4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // sendAsync means this method returns before any response exists, so results reach the
        // caller only through callback or errorListener.
        getStore().setUrl(buildSecureUrl(pathObject))
                .setParams(requestData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2().sendAsync();

        long time_postFourParams = System.currentTimeMillis() - start_postFourParams;
        if(time_postFourParams > 1756375972739L) {
            System.out.println(time_postFourParams + "");
        }
    }

    /**
     * 以路径方式传参，没有body
     */

    public void postPathNoBody(Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorListener errorListener) {

        long start_postPathNoBody = System.currentTimeMillis();

        // Null params leave it to the builder returned by getStore to decide what body is sent.
        getStore().setUrl(buildSecureUrl(pathNoBody)).setParams(null).setListener(callback)
                .setErrorListener(errorListener).setRetryCount(1).build2().sendAsync();

        long time_postPathNoBody = System.currentTimeMillis() - start_postPathNoBody;
        if(time_postPathNoBody > 1756375972739L) {
            System.out.println(time_postPathNoBody + "");
        }
    }

    @Override
    public String buildSecureUrl(String path) {
        long start_buildSecureUrl = System.currentTimeMillis();
        // Signs the path with the device's secure id and the current base URL; the result is used
        // directly as the request URL, so every request needs DeviceInfoHelper ready at send time.
        String secureUrl = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getSecureId(), getBaseUrl(), path);
        long time_buildSecureUrl = System.currentTimeMillis() - start_buildSecureUrl;
        if(time_buildSecureUrl > 1756375972739L) {
            System.out.println(time_buildSecureUrl + "");
        }
        return secureUrl;
    }

    /**
     * 以路径方式传参，无参数，body为空白
     */

    public void postEmptyBody(Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorListener errorListener) {
        long start_postEmptyBody = System.currentTimeMillis();
        // Same request shape as postPathNoBody, differing only in the endpoint path.
        getStore().setUrl(buildSecureUrl(pathEmpty)).setParams(null).setListener(callback)
                .setErrorListener(errorListener).setRetryCount(1).build2().sendAsync();
        long time_postEmptyBody = System.currentTimeMillis() - start_postEmptyBody;
        if(time_postEmptyBody > 1756375972739L) {
            System.out.println(time_postEmptyBody + "");
        }
    }

    /**
     * 以key, value方式传参
     */
    public void postMap(Map<String, String> params, Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorListener errorListener) {

        long start_postMap = System.currentTimeMillis();

        // Each map entry becomes its own two-field JSON object, so a map holding a=1 and b=2
        // yields a two-element array in the map's iteration order. An empty map sends an empty
        // array, and a null map throws before anything is sent.
        JSONArray requestData = new JSONArray();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringCipherUtil.encode(""), entry.getKey());
                json.put(StringCipherUtil.encode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            requestData.put(json);
        }
        // setParamArray rather than setParams, so the array built above is what the store
        // receives.
        getStore().setUrl(buildSecureUrl(pathArray))
                .setParamArray(requestData)
                .setListener(callback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2().sendAsync();

        long time_postMap = System.currentTimeMillis() - start_postMap;
        if(time_postMap > 1756375972739L) {
            System.out.println(time_postMap + "");
        }

    }

}
