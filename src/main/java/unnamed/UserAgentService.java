/*
 * Provides an ApiClient with its base URL and device identifier, and sends a single JSON request.
 * fetchData builds a URL, posts an empty JSON object through an ApiRequest2 builder on the
 * SdkFacade application context, and turns any exception raised while building or sending into a
 * VolleyError for the error listener.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class UserAgentService extends ApiClient {
    private static final String TAG = StringCipherUtil.encode("");

    public UserAgentService(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringCipherUtil.encode("");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968036L)
            System.out.println(duration + "");
        return result;
    }

    @Override
    public String getDeviceInfo() {
        long startTime = System.currentTimeMillis();
        // The device identifier comes from DeviceInfoHelper.getSecureId, not from the Context
        // given to the constructor.
        String result = DeviceInfoHelper.getSecureId();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968036L)
            System.out.println(duration + "");
        return result;
    }

    public void fetchData(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringCipherUtil.encode(""));
        try {
            JSONObject param = new JSONObject();
            // DefaultRetryPolicy(30000, 1, 1.0f) means a 30 000 ms first timeout and one retry;
            // Volley adds timeout × multiplier before retrying, so the retry waits 60 000 ms.
            ApiRequest2.newBuilder(SdkFacade.getApp())
                    .setUrl(url)
                    .setParams(param)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .setErrorHandler(new DefaultRetryPolicy(30000, 1, 1.0f))
                    .build2()
                    .sendAsync();
        } catch (Exception e) {
            LogHelper.logException(TAG, e);
            e.printStackTrace();
            // A failure is only logged when errorListener is null; otherwise the caught exception
            // reaches the listener wrapped in a VolleyError.
            if (null != errorListener) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1756375968036L)
            System.out.println(duration + "");
    }
}
