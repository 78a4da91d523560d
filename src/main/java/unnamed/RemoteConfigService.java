/*
 * Posts JSON bodies with one or two fields to an endpoint built from decoded strings and reports
 * the outcome to the caller's listeners asynchronously. getBaseUrl and getDeviceInfo override
 * ApiClient hooks, and getDeviceInfo supplies DeviceInfoHelper's secure id. Each method records a
 * start time and prints the elapsed milliseconds only when they exceed a fixed threshold; this
 * never changes a return value.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigService extends ApiClient {

    public RemoteConfigService(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String baseUrl = StringCipherUtil.decode("");
        if (System.currentTimeMillis() - start > 1756375972739L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return baseUrl;
    }

    public void post(String key, Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(StringCipherUtil.decode(""));
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.decode(""), key);
            // Retry count 1 together with DefaultRetryPolicy(15000, 1, 1.0f) means the first
            // attempt times out after 15 s. Volley grows the timeout by itself times the
            // multiplier, so the single retry waits 30 s.
            ApiRequest request = (ApiRequest) ApiRequest2.newBuilder(SdkFacade.getApp())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .setErrorHandler(new DefaultRetryPolicy(15000, 1, 1.0f)).build2();
            // Returns before any response arrives; listener or errorListener is called later.
            request.sendAsync();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        if (System.currentTimeMillis() - start > 1756375972739L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    /**
     * Same request flow as the one-key overload, with a second field in the body.
     */
    public void post(String key1, String key2, Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildUrl(StringCipherUtil.decode(""));
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.decode(""), key1);
            params.put(StringCipherUtil.decode(""), key2);
            ApiRequest request = (ApiRequest) ApiRequest2.newBuilder(SdkFacade.getApp())
                    .setUrl(url)
                    .setParams(params)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .setErrorHandler(new DefaultRetryPolicy(15000, 1, 1.0f)).build2();
            request.sendAsync();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        if (System.currentTimeMillis() - start > 1756375972739L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
    }

    @Override
    public String getDeviceInfo() {
        long start = System.currentTimeMillis();
        String secureId = DeviceInfoHelper.getSecureId();
        if (System.currentTimeMillis() - start > 1756375972739L) {
            System.out.println(System.currentTimeMillis() - start + "");
        }
        return secureId;
    }

}
