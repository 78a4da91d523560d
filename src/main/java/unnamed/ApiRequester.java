/*
 * Sends JSON POST requests through the request builder inherited from ApiClient, each to a path
 * that buildAltUrl resolves. The three post methods share one pattern. Each wraps the caller's
 * data in a fresh params object, logs it at debug level, then builds a request with a 15-second
 * timeout and one retry and sends it asynchronously. Results come back only through the supplied
 * response and error listeners. getBaseUrl overrides the base address with a string produced by
 * StringCipherUtil.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester extends ApiClient {
    /**
     * Tag shared by every debug log line this class writes.
     */
    private static final String LOG_TAG = StringCipherUtil.encode("");

    public ApiRequester(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringCipherUtil.encode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    /**
     * Body holds a single entry whose value is obj itself. The method returns once the request is
     * sent off; callback or error fires later.
     */
    public void postData(JSONObject obj, Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String logPath = StringCipherUtil.encode("");
        String path = buildAltUrl(logPath);
        JSONObject params = new JSONObject();
        try {
            String jsonKey = StringCipherUtil.encode("");
            params.put(jsonKey, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogHelper.logDebug(LOG_TAG, JsonUtils2.formatJson(params.toString()));

        // Volley policy: 15000 ms initial timeout, at most 1 retry, backoff multiplier 1. The
        // retry's timeout grows by 15000 × 1, to 30000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1f);
        // build2's result is cast to ApiRequest, and this throws ClassCastException if the builder
        // yields another type. setRetryCount(1) sets the builder's own count alongside the Volley
        // policy.
        ApiRequest request = (ApiRequest) getStore().setUrl(path).setParams(params).setErrorHandler(policy)
                .setListener(callback).setErrorListener(error).setRetryCount(1).build2();
        request.sendAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Same flow as postData, but the body carries two entries: a boolean true under one key and
     * obj under another.
     */
    public void postDataWithFlag(JSONObject obj, Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String logPath = StringCipherUtil.encode("");
        String path = buildAltUrl(logPath);
        JSONObject params = new JSONObject();
        try {
            String jsonKey = StringCipherUtil.encode("");
            params.put(jsonKey, true);
            String jsonKey2 = StringCipherUtil.encode("");
            params.put(jsonKey2, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogHelper.logDebug(LOG_TAG, JsonUtils2.formatJson(params.toString()));

        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1f);
        ApiRequest request = (ApiRequest) getStore().setUrl(path).setParams(params).setErrorHandler(policy)
                .setListener(callback).setErrorListener(error).setRetryCount(1).build2();
        request.sendAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * type is always stored. A non-null obj is sent as an encoded string of its JSON text plus a
     * true marker, while a null obj gives a body holding only type.
     */
    public void postPayload(String type, JSONObject obj, Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        String logPath = StringCipherUtil.encode("");
        String path = buildAltUrl(logPath);
        JSONObject params = new JSONObject();
        try {
            String jsonKey = StringCipherUtil.encode("");
            params.put(jsonKey, type);

            if (obj != null) {
                // obj.toString() gives compact JSON text, and StringCodec.encodeString turns it
                // into the string sent, so on this path the raw object is not placed in params.
                String dataPayload = StringCodec.encodeString(obj.toString());

                String jsonKey3 = StringCipherUtil.encode("");
                params.put(jsonKey3, dataPayload);
                String jsonKey2 = StringCipherUtil.encode("");
                params.put(jsonKey2, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                String jsonKey = StringCipherUtil.encode("");
                params.put(jsonKey, obj);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Logs type and the unencoded obj rather than params, so the output is readable. Unlike
        // the other two methods, it runs only in debug mode and only for a non-null obj.
        if (SdkFacade.isDebugMode() && obj != null) {
            try {
                JSONObject requestLog = new JSONObject();
                String keyType = StringCipherUtil.encode("");
                requestLog.put(keyType, type);
                String keyData = StringCipherUtil.encode("");
                requestLog.put(keyData, obj);
                LogHelper.logDebug(LOG_TAG, JsonUtils2.formatJson(requestLog.toString()));
            } catch (Exception e) {
                // debug logging only; failures are ignored
            }
        }

        // Same 15000 ms, one-retry policy as the other two methods, so all three behave alike on
        // timeout.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1f);
        ApiRequest request = (ApiRequest) getStore().setUrl(path).setParams(params).setErrorHandler(policy)
                .setListener(callback).setErrorListener(error).setRetryCount(1).build2();
        request.sendAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "");
        }
    }
}
