/*
 * Turns a configured JsonRequest into a Volley request whose JSON body is encoded with Convert and
 * whose reply is decoded, unwrapped from a code/msg/data envelope and delivered as a JSONArray.
 * NetRequestBuilder produces the request. createRequest wraps the caller's listeners so each
 * result or error is logged with the request details before it reaches them. JsonStringRequest
 * does the wire work: parseNetworkResponse decodes the raw bytes, and deliverResponse checks the
 * code and passes the data string on. The constructor's listener then parses that string into a
 * JSONArray.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过网络请求
 */
public final class NetRequest extends JsonRequest<NetRequest, JSONArray> {


    public NetRequest(JsonRequest.Builder<NetRequest, JSONArray> builder) {
        super(builder);
        // method2 is later passed as the expected response code, so with 0 only an envelope whose
        // code is 0 counts as success.
        method2 = 0;
    }

    /**
     * Logs the request and the error message when logging is on, then passes the error to
     * errorListener2 only if one was set.
     */
    private void deliverError(String str, VolleyError volleyError) {
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "============================");
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "拿到结果");
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "Method:" + this.retryCount2);
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "RequestUrl:" + this.url2);
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "RequestData:" + (this.params2 != null ? this.params2.toString() : ""));
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "hearerStr:" + str);
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "Response:" + (volleyError != null ? volleyError.getMessage() : ""));
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "============================");
        }
        Callbacks.ErrorListener errorListener = this.errorListener2;
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }
    }

    /**
     * Mirrors deliverError for success: logs the array when logging is on, then calls listener3 if
     * it is set.
     */
    private void deliverArray(String str, JSONArray array) {
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "============================");
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "拿到结果");
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "Method:" + this.retryCount2);
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "RequestUrl:" + this.url2);
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "RequestData:" + (this.params2 != null ? this.params2.toString() : ""));
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "hearerStr:" + str);
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "Response:" + (array != null ? array.toString() : ""));
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "============================");
        }
        Callbacks.ResponseListener<JSONArray> responseListener = this.listener3;
        if (responseListener != null) {
            responseListener.onResponse(array);
        }
    }

    @Override
    public Request<?> createRequest(String str, JSONObject body) {
        // Both wrappers capture the header string, so the delivery log shows the same headers as
        // the outgoing request log.
        Callbacks.ResponseListener responseListener = (Callbacks.ResponseListener<JSONArray>) jSONArray -> {
            deliverArray(str, jSONArray);
        };

        Callbacks.ErrorListener errorListener = (volleyError) -> {
            deliverError(str, volleyError);
        };

        // retryCount2 goes into the HTTP-method slot and method2 into the expected-code slot,
        // matching the constructor's parameter order.
        JsonStringRequest request = new JsonStringRequest(this.retryCount2, this.url2, body, str, responseListener, errorListener, this.method2);
        DefaultRetryPolicy retryPolicy = errorHandler2;
        // Without a configured policy, the request uses a 30000 ms initial timeout, one retry and
        // a backoff multiplier of 1.0.
        request.setRetryPolicy(retryPolicy == null ? new DefaultRetryPolicy(30000, 1, 1.0f) : retryPolicy);
        if (LogHelper.isEnabled()) {
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "============================");
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "发起请求");
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "Method:" + this.retryCount2);
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "RequestUrl:" + this.url2);
            // The array is only logged here; the JsonStringRequest above is built solely from
            // body.
            if (this.paramArray2 != null) {
                LogHelper.logVerbose("ygsdk_NET_REQUEST", "RequestArray:" + this.paramArray2.toString());
            } else {
                LogHelper.logVerbose("ygsdk_NET_REQUEST", "RequestData:" + (this.params2 != null ? this.params2.toString() : ""));
            }
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "hearerStr:" + str);
            LogHelper.logVerbose("ygsdk_NET_REQUEST", "============================");
        }
        return request;
    }


    public static class NetRequestBuilder extends JsonRequest.Builder<NetRequest, JSONArray> {
        public NetRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public NetRequest build2() {
            // Missing params become an empty JSONObject, so later code can call toString on it; a
            // null url is rejected instead.
            if (params == null) {
                params = new JSONObject();
            }
            if (url != null) {
                return new NetRequest(this);
            }
            throw new IllegalArgumentException("Net request argument is null");
        }
    }

    public static class JsonStringRequest extends com.android.volley.toolbox.JsonRequest {


        /**
         * Sent as the Authorization header when non-empty, replacing the inherited headers; see
         * getHeaders.
         */
        public String authHeader;
        public int expectedCode = 0;

        @Override
        public void deliverResponse(Object obj) {

            // obj is the decoded text from parseNetworkResponse. Example:
            // {"code":0,"data":"[1,2]"} with expectedCode 0 passes "[1,2]" on, while
            // {"code":5,"msg":"x"} becomes a YGServerError with code 5 and message x. Since optInt
            // yields 0 for a missing code, an envelope without code also succeeds when
            // expectedCode is 0.
            String response = (String) obj;
            LogHelper.logInfo("NetResponse", "full response : " + response);
            try {
                JSONObject jSONObject = new JSONObject(response);
                int optInt = jSONObject.optInt("code");
                if (optInt == expectedCode) {
                    super.deliverResponse(jSONObject.optString("data"));
                    return;
                }
                String msg = jSONObject.optString("msg");
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(optInt);
                serverError.setMessage(msg);

                deliverError(serverError);
            } catch (Exception e) {
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                }
                // Text that is not a valid JSON envelope becomes a ParseError carrying the
                // original stack trace.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }

        public JsonStringRequest(int method, String url, JSONObject jsonRequest, String authHeader,
                                 Callbacks.ResponseListener<JSONArray> listener, Callbacks.ErrorListener errorListener, int expectedCode) {
            // The body is the Convert-encoded JSON text, so jsonRequest must be non-null. Parse
            // failures of the data string go to errorListener, which must then also be non-null.
            super(method, url, Convert.encode(jsonRequest.toString()), (response) -> {
                try {
                    if (listener != null) {
                        listener.onResponse(new JSONArray((String) response));
                    }
                } catch (JSONException e) {
                    errorListener.onError(new VolleyError(e));
                }

            }, errorListener);
            if (LogHelper.isEnabled()) {
                LogHelper.logVerbose("ygsdk_NET_REQUEST", "requestBody:" + Convert.encode(jsonRequest.toString()));
            }

            this.expectedCode = expectedCode;
            this.authHeader = authHeader;

            // Signed headers do not carry the device id
            try {
                // authHeader is tried as JSON text; if parsing fails, the exception is swallowed
                // and the header stays as given.
                JSONObject jsonObject = new JSONObject(this.authHeader);
                if (jsonObject.has("signatureD")) {
                    jsonObject.remove("deviceId");
                    this.authHeader = jsonObject.toString();
                }
            } catch (JSONException ignored) {
            }

        }

        @Override
        public String getBodyContentType() {
            return "application/json;charset=UTF-8";
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // Raw bytes become a String in the platform default charset before Convert.decode;
                // any failure is returned as a ParseError rather than thrown.
                return Response.success(
                        Convert.decode(new String(response.data)),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // With a header set, the returned map holds only Authorization and drops whatever the
            // superclass would supply.
            if (TextUtils.isEmpty(this.authHeader)) {
                return super.getHeaders();
            }
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("Authorization", this.authHeader);
            return hashMap;
        }


    }

}
