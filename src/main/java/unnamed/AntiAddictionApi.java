/*
 * Wraps the endpoints of a remote service. Each public method turns a path constant into a URL
 * with buildUrl and fills a JSONObject with the caller's values under keys obtained from
 * StringCipherUtil.encode. It then builds an ApiRequest2 with the caller's listeners and a retry
 * count of 1, and starts it with sendAsync. The only state shared between calls is the context
 * handed to the ApiClient constructor, and results or failures reach the caller only through the
 * supplied listeners. Several methods skip the token key when the token is null or empty, and two
 * of them then send no parameter object at all.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AntiAddictionApi extends ApiClient {
    /**
     * Endpoint paths, each computed once when the class loads and later joined by buildUrl. The
     * remaining ones map one to one onto the public request methods below, and verifyPath serves
     * sendVerifyCode.
     */
    private static final String ageRulePath = StringCipherUtil.encode("");
    private static final String reportPath = StringCipherUtil.encode("");
    private static final String recordPath = StringCipherUtil.encode("");
    private static final String checkPath = StringCipherUtil.encode("");
    private static final String submitPath = StringCipherUtil.encode("");
    private static final String configPath = StringCipherUtil.encode("");

    private static final String verifyPath = StringCipherUtil.encode("");

    public AntiAddictionApi(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        String result;
        result = StringCipherUtil.encode("");
        return result;
    }

    @Override
    public String getDeviceInfo() {
        String result;
        result = DeviceInfoHelper.getSecureId();
        return result;
    }

    public void sendVerifyCode(
            String phone,
            Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener
    ) {
        // The phone number is put under a single key without an isEmpty check, unlike the token
        // handling in the other methods.
        String url = buildUrl(verifyPath);
        JSONObject params = new JSONObject();
        try {
            // A JSONException is swallowed, so the request still goes out with whatever params
            // holds at that point.
            params.put(StringCipherUtil.encode(""), phone);
        } catch (JSONException e) {
        }
        ((ApiRequest2) ApiRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2()).sendAsync();
    }

    public void reportEvent(
            String token,
            String event,
            int duration,
            int hour,
            String extra,
            Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener
    ) {
        // Event, duration and hour are always added, while token and extra only count when
        // non-empty. The body therefore has three to five keys; for example, an empty token with
        // extra "x" gives four keys.
        String url = buildUrl(reportPath);
        
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(token)) {
                params.put(StringCipherUtil.encode(""), token);
            }
            params.put(StringCipherUtil.encode(""), event);
            params.put(StringCipherUtil.encode(""), duration);
            params.put(StringCipherUtil.encode(""), hour);
            if (!TextUtils.isEmpty(extra)) {
                params.put(StringCipherUtil.encode(""), extra);
            }
        } catch (JSONException e) {
            // 忽略
        }
        
        ((ApiRequest2) ApiRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2())
                .sendAsync();
    }
    
    public void submitRecord(
            String token,
            String event,
            int duration,
            Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener
    ) {
        // Follows the same pattern as reportEvent but without hour or extra. The constant integer
        // 1 is always sent under its own key, so the body has three keys without a token and four
        // with one.
        String url = buildUrl(submitPath);

        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(token)) {
                params.put(StringCipherUtil.encode(""), token);
            }
            params.put(StringCipherUtil.encode(""), event);
            params.put(StringCipherUtil.encode(""), duration);
            params.put(StringCipherUtil.encode(""), 1);
        } catch (JSONException e) {
            // 忽略
        }

        ((ApiRequest2) ApiRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2())
                .sendAsync();
    }
    
    public void queryRecord(
            String token,
            Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener
    ) {
        String url = buildUrl(recordPath);

        // 无 token 时不带请求参数
        JSONObject params = null;
        // With a non-empty token the body is a one-key object; otherwise setParams receives null
        // rather than an empty JSONObject.
        if (!TextUtils.isEmpty(token)) {
            params = new JSONObject();
            try {
                params.put(StringCipherUtil.encode(""), token);
            } catch (JSONException e) {
                // 忽略
            }
        }

        ((ApiRequest2) ApiRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2())
                .sendAsync();
    }
    
    public void checkRealName(
            String token,
            Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener
    ) {
        String url = buildUrl(checkPath);
        
        // Unlike queryRecord and fetchAgeRule, an object is always created here, so a missing
        // token yields an empty body instead of null params.
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(token)) {
                params.put(StringCipherUtil.encode(""), token);
            }
        } catch (JSONException e) {
            // 忽略
        }

        ((ApiRequest2) ApiRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2())
                .sendAsync();
    }
    
    public void fetchAgeRule(
            String token,
            Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener
    ) {
        String url = buildUrl(ageRulePath);

        // 无 token 时不带请求参数
        JSONObject params = null;
        // Follows the same null-or-one-key rule as queryRecord, aimed at the age rule path.
        if (!TextUtils.isEmpty(token)) {
            params = new JSONObject();
            try {
                params.put(StringCipherUtil.encode(""), token);
            } catch (JSONException e) {
                // 忽略
            }
        }

        ((ApiRequest2) ApiRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2())
                .sendAsync();
    }

    public void fetchConfig(
            Callbacks.ResponseListener<JSONObject> listener,
            Callbacks.ErrorListener errorListener
    ) {
        String url = buildUrl(configPath);
        // No fields are ever added, so this request always carries an empty JSON object rather
        // than null.
        JSONObject params = new JSONObject();


        ((ApiRequest2) ApiRequest2.newBuilder(context)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build2())
                .sendAsync();
    }

}
