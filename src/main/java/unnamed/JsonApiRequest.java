/*
 * Builds and sends JSON POST-style requests through a Volley queue, configured with a fluent
 * builder. createBuilder gets the builder with a queue from VolleyRequestQueues, the caller chains
 * setters, and build() copies the settings into the public fields. sendRequest and
 * sendEncryptedRequest then build a signed device-info body with buildBody and a wrapped payload
 * with buildParams. createRequest combines them into an ApiJsonRequest whose callbacks log the
 * exchange and forward the outcome to the listeners. Each send reads the fields again, so changing
 * a field between sends affects the next request.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * api 数据请求类
 */
public class JsonApiRequest {

    /**
     * Log tag shared by every verbose log line that createRequest, handleResponse and handleError
     * write.
     */
    public static final String TAG = StringCipherUtil.encode("");

    /**
     * Object payload; build() replaces null with an empty JSONObject, so after build() buildParams
     * can always wrap it.
     */
    public JSONObject jsonParams;
    /**
     * Array payload; buildParams uses it instead of jsonParams only when it is non-null and has at
     * least one element.
     */
    public JSONArray jsonArrayParams;
    public Callbacks.ResponseListener<JSONObject> responseListener;
    /**
     * The annotation is not enforced here. Only build() rejects a null url, and the public
     * constructor and public field can still leave it null.
     */
    @NonNull public String url;

    public Context context;
    public RequestQueue requestQueue;
    public Callbacks.ErrorListener errorListener;

    /**
     * When null, createRequest falls back to a 10000 ms timeout with one retry and a backoff
     * multiplier of 1.0.
     */
    public DefaultRetryPolicy retryPolicy;
    public int method;
    /**
     * Passed unchanged to ApiJsonRequest. It is separate from the retries configured by
     * retryPolicy.
     */
    public int retryCount;

    /**
     * Copies every builder setting through the builder's static getters, because the builder's
     * fields are private. Because the constructor is public, calling it directly skips build()'s
     * url check and its empty-params default.
     */
    public JsonApiRequest(JsonApiRequestBuilder builder) {
        this.jsonParams = JsonApiRequestBuilder.getJsonParams(builder);
        this.jsonArrayParams = JsonApiRequestBuilder.getJsonArrayParams(builder);
        this.url = JsonApiRequestBuilder.getUrl(builder);
        this.responseListener = JsonApiRequestBuilder.getResponseListener(builder);
        this.errorListener = JsonApiRequestBuilder.getErrorListener(builder);
        this.context = JsonApiRequestBuilder.getContext(builder);
        this.retryPolicy = JsonApiRequestBuilder.getRetryPolicy(builder);
        this.requestQueue = JsonApiRequestBuilder.getRequestQueue(builder);
        this.method = JsonApiRequestBuilder.getMethod(builder);
        this.retryCount = JsonApiRequestBuilder.getRetryCount(builder);
    }

    /**
     * Usual entry point. The builder it returns already holds the context and the queue from
     * VolleyRequestQueues.getSecureRequestQueue, so callers only set the url, payload and
     * listeners.
     */
    public static JsonApiRequestBuilder createBuilder(Context context) {
        long start = System.currentTimeMillis();
        JsonApiRequestBuilder builder = JsonApiRequestBuilder
                .create(context, VolleyRequestQueues.getSecureRequestQueue(context));
        long end = System.currentTimeMillis();
        long time = end-start;
        if(time>1756375968458L) {
            System.out.println(time+"");
        }
        return builder;
    }

    /**
     * Mutable fluent builder. Each setter stores its argument without validation and returns the
     * same instance, so calls can be chained in any order before build().
     */
    public static class JsonApiRequestBuilder {
        private JSONObject jsonParams;
        private JSONArray jsonArrayParams;
        private String url;
        private Callbacks.ResponseListener<JSONObject> responseListener;
        private Callbacks.ErrorListener errorListener;
        private Context context;
        private RequestQueue requestQueue;
        private DefaultRetryPolicy retryPolicy;
        /**
         * POST is the default verb unless setMethod is called with another Request.Method
         * constant.
         */
        private int method = Request.Method.POST;
        /**
         * Zero by default, and passed to ApiJsonRequest as is.
         */
        private int retryCount = 0;

        /**
         * Private, so instances come only from create(), which also attaches the request queue.
         */
        private JsonApiRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * This getter and those that follow exist so the outer constructor can read the builder's
         * private state. Each returns the field exactly as stored, null included.
         */
        public static JSONObject getJsonParams(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            JSONObject result = builder.jsonParams;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }
        
        public static JSONArray getJsonArrayParams(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            JSONArray result = builder.jsonArrayParams;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        public static RequestQueue getRequestQueue(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        public static String getUrl(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            String result = builder.url;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        public static Callbacks.ErrorListener getErrorListener(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            Callbacks.ErrorListener result = builder.errorListener;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        /**
         * Returns the raw listener type. The outer constructor assigns it to the JSONObject-typed
         * field by unchecked conversion.
         */
        public static Callbacks.ResponseListener getResponseListener(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            Callbacks.ResponseListener result = builder.responseListener;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        public static Context getContext(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            Context result = builder.context;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        public static DefaultRetryPolicy getRetryPolicy(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            DefaultRetryPolicy result = builder.retryPolicy;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        public static int getMethod(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            int result = builder.method;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        public static int getRetryCount(JsonApiRequestBuilder builder) {
            long start = System.currentTimeMillis();
            int result = builder.retryCount;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        /**
         * Sets the context through the constructor and the queue directly. A null queue is
         * accepted here but makes the later requestQueue.add call fail.
         */
        public static JsonApiRequestBuilder create(Context context, RequestQueue requestQueue) {
            long start = System.currentTimeMillis();
            JsonApiRequestBuilder result = new JsonApiRequestBuilder(context);
            result.requestQueue = requestQueue;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }

        public JsonApiRequestBuilder setErrorListener(Callbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return this;
        }

        /**
         * The object is kept by reference, so changes the caller makes to it before sending appear
         * in the request.
         */
        public JsonApiRequestBuilder setJsonParams(JSONObject jsonParams) {
            long start = System.currentTimeMillis();
            this.jsonParams = jsonParams;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return this;
        }
        
        /**
         * A non-empty array set here takes priority over jsonParams in buildParams. The object
         * params are then neither wrapped nor sent.
         */
        public JsonApiRequestBuilder setJsonArrayParams(JSONArray jsonArrayParams) {
            long start = System.currentTimeMillis();
            this.jsonArrayParams = jsonArrayParams;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return this;
        }

        public JsonApiRequestBuilder setResponseListener(Callbacks.ResponseListener<JSONObject> responseListener) {
            long start = System.currentTimeMillis();
            this.responseListener = responseListener;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return this;
        }

        /**
         * Expects a Volley Request.Method value, which is passed straight to ApiJsonRequest.
         */
        public JsonApiRequestBuilder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return this;
        }

        /**
         * Overrides the default retry policy that createRequest would otherwise apply.
         */
        public JsonApiRequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return this;
        }

        public JsonApiRequestBuilder setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return this;
        }

        public JsonApiRequestBuilder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return this;
        }

        /**
         * Finalizes the builder. It may be called more than once, and each call yields a new
         * request that shares the same payload and listener objects.
         */
        public JsonApiRequest build() {
            long start = System.currentTimeMillis();
            // Defaulting here means buildParams and the logging in handleResponse and handleError
            // normally see a non-null object.
            if (jsonParams == null) jsonParams = new JSONObject();
            // A missing url is the only case that makes build() fail. It throws
            // IllegalArgumentException before any request object exists.
            if (url == null) {
                IllegalArgumentException result = 
                        new IllegalArgumentException(StringCipherUtil.encode(""));
                long end = System.currentTimeMillis();
                long time = end-start;
                if(time>1756375968458L) {
                    System.out.println(time+"");
                }
                throw result;
            }

            JsonApiRequest result = new JsonApiRequest(this);
            long end = System.currentTimeMillis();
            long time = end-start;
            if(time>1756375968458L) {
                System.out.println(time+"");
            }
            return result;
        }
    }

    /**
     * Success path wired in createRequest. It logs the method, url, object params, body and
     * response, then hands the parsed response to the listener.
     */
    private void handleResponse(String body, JSONObject response) {
        long start = System.currentTimeMillis();
        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + this.method);
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + this.url);
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + (this.jsonParams != null ? this.jsonParams .toString() : ""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + body);
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + (response != null ? response .toString() : ""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        // With no response listener, the response is only logged and then dropped.
        if (this.responseListener != null) this.responseListener.onResponse(response);
        long end = System.currentTimeMillis();
        long time = end-start;
        if(time>1756375968458L) {
            System.out.println(time+"");
        }
    }

    /**
     * Failure path, mirroring handleResponse. It logs only the error's message, not the full
     * VolleyError, before notifying the listener.
     */
    private void handleError(String body, VolleyError error) {
        long start = System.currentTimeMillis();
        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + this.method);
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + this.url);
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + (this.jsonParams != null ? this.jsonParams.toString() : ""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + body);
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + (error != null ? error.getMessage() : ""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        // With no error listener, failures are visible only in the verbose log.
        if (this.errorListener != null) this.errorListener.onError(error);
        long end = System.currentTimeMillis();
        long time = end-start;
        if(time>1756375968458L) {
            System.out.println(time+"");
        }
    }

    /**
     * Creates the Volley request but does not queue it; both send methods add it to requestQueue
     * afterwards. body and params are separate so the signed device body and the wrapped payload
     * can be passed to ApiJsonRequest independently.
     */
    public Request<?> createRequest(final String body, JSONObject params) {
        long start = System.currentTimeMillis();
        // The lambdas capture body, so both callbacks can log the exact body that was sent with
        // the request.
        Request<JSONObject> result = new ApiJsonRequest(
                this.method,
                this.url,
                params,
                body,
                response -> handleResponse(body, response),
                error -> handleError(body, error),
                this.retryCount) ;

        // setRetryPolicy is applied after construction, so the configured or default policy
        // replaces whatever policy the request started with.
        if (this.retryPolicy != null)
            result.setRetryPolicy(this.retryPolicy);
        else
            result.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + this.method);
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + this.url);
        // The array is logged whenever it is non-null, even when empty. In that case buildParams
        // actually sends the wrapped jsonParams, so the log can differ from the payload.
        if (jsonArrayParams != null) {
            LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + this.jsonArrayParams.toString());
        } else {
            LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + (this.jsonParams != null ? this.jsonParams .toString() : ""));
        }
        LogHelper.logVerbose(TAG, StringCipherUtil.encode("") + body);
        LogHelper.logVerbose(TAG, StringCipherUtil.encode(""));
        long end = System.currentTimeMillis();
        long time = end-start;
        if(time>1756375968458L) {
            System.out.println(time+"");
        }
        return result;
    }

    /**
     * 非加密
     */
    public final void sendRequest() {
        long start = System.currentTimeMillis();
        // Plain variant: buildBody(false) runs the device info through Convert.encode rather than
        // Convert.encrypt. Everything else matches sendEncryptedRequest.
        try {
            String body = buildBody(false);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            // This is reached only when body and params were built without a JSONException.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long time = end-start;
        if(time>1756375968458L) {
            System.out.println(time+"");
        }
    }

    /**
     * Chooses the payload: a non-empty array goes through DeviceInfoHelper.wrapArray, otherwise
     * the object goes through wrapPayload. For example, an empty JSONArray together with a
     * jsonParams object sends the wrapped object.
     */
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        JSONObject params;
        if (jsonArrayParams != null && jsonArrayParams.length() > 0) {
            params = DeviceInfoHelper.wrapArray(jsonArrayParams);
        } else {
            // jsonParams can still be null here if the request was constructed without build() or
            // the field was reassigned.
            params = DeviceInfoHelper.wrapPayload(this.jsonParams);
        }
        long end = System.currentTimeMillis();
        long time = end-start;
        if(time>1756375968458L) {
            System.out.println(time+"");
        }
        return params;
    }

    /**
     * 加密
     */
    public final void sendEncryptedRequest() {
        long start = System.currentTimeMillis();
        // Encrypted variant of sendRequest. A JSONException from buildBody is printed and
        // swallowed, so the request is never queued and neither listener is called.
        try {
            String body = buildBody(true);
            JSONObject params = buildParams();
            Request<?> request = createRequest(body, params);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long time = end-start;
        if(time>1756375968458L) {
            System.out.println(time+"");
        }
    }

    /**
     * Produces the request body string. Because it is rebuilt on every send, the timestamp, the
     * encoded value and the signature are fresh for each request.
     */
    public String buildBody(boolean encrypt) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(this.context);
        // The timestamp is added before encoding, so the encoded or encrypted value below covers
        // it.
        deviceInfo.put(StringCipherUtil.encode(""), System.currentTimeMillis());
        // The encode or encrypt call sees the device info together with the timestamp, but not the
        // value it is about to produce.
        String ep = encrypt ? Convert.encrypt(deviceInfo) : Convert.encode(deviceInfo);
        // The converted form is stored beside the plain fields, so the body carries both.
        deviceInfo.put(StringCipherUtil.encode(""), ep);
        // Signing runs last, after every field has been added. Any field put into deviceInfo after
        // this call would not be covered by the signature.
        RequestSigner.sign(deviceInfo);
        // The signed object is serialized here; the caller receives only this string, not the
        // object.
        String result = deviceInfo.toString();
        long end = System.currentTimeMillis();
        long time = end-start;
        if(time>1756375968458L) {
            System.out.println(time+"");
        }
        return result;
    }
}
