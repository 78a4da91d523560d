/*
 * API client that posts JSON bodies asynchronously to an endpoint made by buildEndpoint, reporting
 * the response or the error through the listeners it is given.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class RequestService extends ApiClient {

    private final String fallbackToken = StringCipherUtil.encode("");

    public RequestService(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // The base URL comes from StringCipherUtil. The timing check around it does not change the
        // result.
        long currentTime = System.currentTimeMillis();
        String result = StringCipherUtil.encode("");
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375968348L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void sendRequest(int method, String url, String path, String code, String type, Callbacks.ResponseListener<JSONObject> sdkCallback, Callbacks.ErrorListener sdkErrorCallBack) {
        long currentTime = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375968348L) {
            System.out.println(elapsed + "");
        }
    }


    public void postJson(@NonNull JSONObject jsonBody, Callbacks.ResponseListener<JSONObject> sdkCallback, Callbacks.ErrorListener sdkErrorCallBack) {
        long currentTime = System.currentTimeMillis();
        String urlApi = buildEndpoint(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        // The builder from getStore takes the URL, body, both listeners and a retry count of 1.
        // build2's result is cast to ApiRequest, so any other type makes this throw
        // ClassCastException.
        ApiRequest request = (ApiRequest) getStore()
                .setUrl(urlApi)
                .setParams(jsonBody)
                .setListener(sdkCallback)
                .setErrorListener(sdkErrorCallBack)
                .setRetryCount(1)
                .build2();
        // Returns without waiting, and the listeners run later with the JSON response or the
        // error.
        request.sendAsync();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1756375968348L) {
            System.out.println(elapsed + "");
        }
    }
}
