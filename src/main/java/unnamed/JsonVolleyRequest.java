/*
 * Sends JSON requests through the builder returned by the inherited getStore. Each public request
 * method follows the same steps: it fills an optional JSONObject of parameters, gets a URL from
 * DeviceInfoHelper.buildSignature using the secure id and one path constant, and sets the
 * listeners and a retry count of 1. It then builds the request, casts it to ApiRequest and sends
 * it asynchronously, returning before any response arrives. Callers get results only through the
 * listeners they pass in, except in sendFireAndForget, whose listeners do nothing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonVolleyRequest extends ApiClient {

    /**
     * The path constants are decoded once, when the class loads. Each request method passes
     * exactly one of them to buildSignature.
     */
    private static final String authPath = StringCipherUtil.encode("");
    private static final String reportPath = StringCipherUtil.encode("");
    private static final String bindPath = StringCipherUtil.encode("");
    private static final String unbindPath = StringCipherUtil.encode("");
    private static final String queryPath = StringCipherUtil.encode("");
    @Override
    public String getBaseUrl() {
        long starttime = System.currentTimeMillis();
        String baseUrl = StringCipherUtil.encode("");
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968036L) {
            System.out.println(endtime + "");
        }
        return baseUrl;
    }

    /**
     * All request state comes from ApiClient, so this constructor only passes the context to it.
     */
    public JsonVolleyRequest(Context context) {
        super(context);
    }

    /**
     * Although named for login, this method targets bindPath. A failed put is only printed, so the
     * request still goes out with whatever parameters were already added.
     */
    public void sendLoginRequest(String sceneId, String nodeId, Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {
        long starttime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.encode(""), sceneId);
            params.put(StringCipherUtil.encode(""), nodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getSecureId(), StringCipherUtil.encode(""), bindPath);
        // The cast assumes build2 returns an ApiRequest; any other type throws ClassCastException
        // before anything is sent.
        ApiRequest request = (ApiRequest) getStore().setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2();
        request.sendAsync();
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968036L) {
            System.out.println(endtime + "");
        }
    }

    /**
     * Sends no body parameters (setParams(null)) and targets reportPath rather than authPath.
     */
    public void requestAuthInfo(Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {
        long starttime = System.currentTimeMillis();
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getSecureId(), StringCipherUtil.encode(""), reportPath);
        ApiRequest request = (ApiRequest) getStore().setUrl(url)
                .setParams(null)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2();
        request.sendAsync();
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968036L) {
            System.out.println(endtime + "");
        }
    }

    /**
     * Builds the same two parameters as sendLoginRequest, but posts them to queryPath.
     */
    public void fetchLoginInfo(String sceneId, String nodeId, Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener) {
        long starttime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.encode(""), sceneId);
            params.put(StringCipherUtil.encode(""), nodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getSecureId(), StringCipherUtil.encode(""), queryPath);
        ApiRequest request = (ApiRequest) getStore().setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2();
        request.sendAsync();
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968036L) {
            System.out.println(endtime + "");
        }
    }

    /**
     * Posts to unbindPath. A JSONException from put is dropped silently, and both listeners are
     * empty, so the caller never learns whether the request succeeded.
     */
    public void sendFireAndForget(String cardValue, String nickName) {
        long starttime = System.currentTimeMillis();
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getSecureId(), StringCipherUtil.encode(""), unbindPath);
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.encode(""), cardValue);
            params.put(StringCipherUtil.encode(""), nickName);
        } catch (JSONException e) {}
        // Listeners are still supplied even though they ignore their input, and the request keeps
        // the same single retry as the other methods.
        ApiRequest request = (ApiRequest) getStore().setUrl(url)
                .setParams(params)
                .setListener(new Callbacks.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject parsedData) {
                        long starttime = System.currentTimeMillis();
                        long endtime = System.currentTimeMillis() - starttime;
                        if (endtime > 1756375968036L) {
                            System.out.println(endtime + "");
                        }
                    }

                })
                .setErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long starttime = System.currentTimeMillis();
                        long endtime = System.currentTimeMillis() - starttime;
                        if (endtime > 1756375968036L) {
                            System.out.println(endtime + "");
                        }
                    }
                })
                .setRetryCount(1)
                .build2();
        request.sendAsync();
        long endtime = System.currentTimeMillis() - starttime;
        if (endtime > 1756375968036L) {
            System.out.println(endtime + "");
        }
    }
}
